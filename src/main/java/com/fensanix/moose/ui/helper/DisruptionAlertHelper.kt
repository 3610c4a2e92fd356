package com.fensanix.moose.ui.helper

import android.view.View
import com.fensanix.features.disruptions.api.DisruptionAlert
import com.fensanix.moose.databinding.StubDisruptionBannerBinding

object DisruptionAlertHelper {
    /**
     * Fills a disruption banner with the alerts' titles, one a line.
     */
    fun populateAlert(view: View, alerts: List<DisruptionAlert>) {
        StubDisruptionBannerBinding.bind(view).detailsText.text = alerts.joinToString("\n") { it.title }
    }
}
