package app.multihop

import app.ui.binding.BaseMainBinding

// The multi-hop layout's binding fields under the names of the layout's view ids, which the screen uses.
val BaseMainBinding.buttonConnect get() = titleText
val BaseMainBinding.imageFlagEntry get() = backIcon
val BaseMainBinding.imageFlagExit get() = iconOne
val BaseMainBinding.imageQuestion get() = iconTwo
val BaseMainBinding.layoutEntryLocation get() = layoutTop
val BaseMainBinding.layoutExitLocation get() = layoutBottom
val BaseMainBinding.recyclerRecentConnect get() = recyclerList
val BaseMainBinding.textRecentConnections get() = textThree
val BaseMainBinding.textWhatIsMultihop get() = textFour
