/*
 * Empty view model with an injectable factory that ignores the requested class and returns a new
 * JourneyPlannerViewModel through an unchecked cast.
 */
package com.fensanix.features.journeyplanner.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class JourneyPlannerViewModel : ViewModel() {

    class Factory @Inject constructor() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = JourneyPlannerViewModel() as T
    }
}
