/*
 * Fragment holding an injected ServicesViewModel factory; the field is lateinit, so reading it
 * before injection throws.
 */
package com.fensanix.features.services.ui.fragment

import androidx.fragment.app.Fragment
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel
import javax.inject.Inject

class ServicesFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ServicesViewModel.Factory
}
