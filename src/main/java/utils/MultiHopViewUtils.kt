package utils

import androidx.fragment.app.Fragment

/** The fragments of type [T] among this fragment's children (the multi-hop tab's pages). */
inline fun <reified T : Fragment> Fragment.getAllFragment(): List<T> = childFragmentManager.fragments.filterIsInstance<T>()
