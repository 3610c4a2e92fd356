package com.fensanix.api.model

import androidx.annotation.StringRes

/**
 * A row of the About screen: a titled value.
 */
class AboutItem(@StringRes val title: Int, val value: String)
