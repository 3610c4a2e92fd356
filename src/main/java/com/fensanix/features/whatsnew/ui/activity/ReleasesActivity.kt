/*
 * Screen that injects its fields and shows a list layout. In a coroutine tied to its lifecycle, it
 * then fetches the release notes and keeps this app's releases. It adds one TextView per release
 * and finally records the newest date.
 */
package com.fensanix.features.whatsnew.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fensanix.R
import com.fensanix.api.ApiResponse
import com.fensanix.di.appComponent
import com.fensanix.features.whatsnew.api.helper.ReleaseRepository
import com.fensanix.features.whatsnew.utils.WhatsNewPreferences
import com.fensanix.framework.util.asDateDisplay
import com.fensanix.locales.str
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * What's new: this app's releases, newest first. The newest shown is recorded as seen.
 */
class ReleasesActivity : AppCompatActivity() {

    @Inject lateinit var preferences: WhatsNewPreferences
    @Inject lateinit var releaseRepository: ReleaseRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the coroutine reads the lateinit fields, which would throw if they
        // were still unset.
        appComponent().whatsNewComponent().inject(this)
        setContentView(R.layout.activity_list)

        lifecycleScope.launch {
            val releaseNotes = releaseRepository.getReleaseNotes()
            // Any other response adds nothing to the list and leaves the stored date as it was.
            if (releaseNotes is ApiResponse.Success) {
                // The app's own app_name string is the name matched against each release's apps
                // list.
                val releases = releaseRepository.process(str(R.string.app_name), releaseNotes.data)
                val list = findViewById<LinearLayout>(R.id.list)
                releases.forEach { release ->
                    list.addView(TextView(this@ReleasesActivity).apply {
                        text = getString(
                            R.string.release_item,
                            release.version,
                            release.date.asDateDisplay(),
                            release.notes.joinToString("\n"),
                        )
                    })
                }
                // The list is sorted newest first, so the first release holds the latest date; an
                // empty list stores nothing.
                releases.firstOrNull()?.let { preferences.setLastReleaseSeen(it.date) }
            }
        }
    }
}
