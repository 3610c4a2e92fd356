/*
 * Empty view model whose injectable factory ignores the requested class and returns a new
 * ServicesViewModel on each call, through an unchecked cast.
 */
package com.fensanix.features.services.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ServicesViewModel : ViewModel() {

    class Factory @Inject constructor() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ServicesViewModel() as T
    }
}
