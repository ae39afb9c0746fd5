package com.zalmenex.client.android.ui.home

import a5.i_2

import android.content.ComponentCallbacks

import data.AppRepository

import fg.b_2

class DependencyLazy(private val callbacks: ComponentCallbacks) : () -> Any? {
    override fun invoke(): Any? {

        return (i_2.R(callbacks).n as b_2).a().a(null, AppRepository::class, null)

    }
}
