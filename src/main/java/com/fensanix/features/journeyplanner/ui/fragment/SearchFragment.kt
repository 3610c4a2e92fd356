/*
 * Fragment whose LocationRepository and JourneyPlannerViewModel factory are injected into lateinit
 * fields, so reading either before injection throws.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import androidx.fragment.app.Fragment
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.mapping.api.repository.LocationRepository
import javax.inject.Inject

class SearchFragment : Fragment() {
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var viewModelFactory: JourneyPlannerViewModel.Factory
}
