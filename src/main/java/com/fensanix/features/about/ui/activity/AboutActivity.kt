/*
 * Shows the About rows as plain TextViews in the activity_list layout, each filled from the
 * about_item string with the resolved title and the value as arguments.
 */
package com.fensanix.features.about.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.di.appComponent

/**
 * Lists the About items: the app's own, then those that setupAboutItems added.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setContentView; appComponent() requires the application to be
        // MainApplication.
        appComponent().aboutComponent().inject(this)
        setContentView(R.layout.activity_list)

        val list = findViewById<LinearLayout>(R.id.list)
        appComponent().aboutItems().forEach { item ->
            list.addView(TextView(this).apply { text = getString(R.string.about_item, getString(item.title), item.value) })
        }
    }
}
