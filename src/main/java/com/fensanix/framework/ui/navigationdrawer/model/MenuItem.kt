package com.fensanix.framework.ui.navigationdrawer.model

/**
 * An item of the navigation drawer.
 */
open class MenuItem

/**
 * A navigation item that opens a feature's screen.
 */
class FeatureMenuItem(val activity: Class<*>) : MenuItem()
