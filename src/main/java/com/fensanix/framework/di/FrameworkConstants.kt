package com.fensanix.framework.di

object FrameworkConstants {
    /**
     * Read by the navigation drawer: set while a release newer than the last one seen exists.
     */
    var isMenuIconHighlighted = false
        private set

    fun setHighlightMenuIcon(highlight: Boolean) {
        isMenuIconHighlighted = highlight
    }
}
