package com.zalmenex.client.android.ui.home

import app.home.collect.HomeViewModel
import app.ui.binding.HomeBinding2

// The home code reads its binding and view model through getters (the Java forms of BaseFragment's properties).
fun HomeFragment.getBinding(): HomeBinding2 = binding

fun HomeFragment.getViewModel(): HomeViewModel = viewModel
