package com.fensanix.framework

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.framework.di.UiModule

/**
 * The app's launcher: it fetches what the operator has published, then opens the starting screen.
 */
abstract class BaseFrameworkLaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchOperatorConfiguration()
        startLaunchActivity()
    }

    abstract fun fetchOperatorConfiguration()

    abstract fun startLaunchActivity()

    /**
     * The first registered module that has an entry screen.
     */
    fun getEntryUiModule(): UiModule? = frameworkComponent().uiModules().firstOrNull { it.entryClass != null }
}
