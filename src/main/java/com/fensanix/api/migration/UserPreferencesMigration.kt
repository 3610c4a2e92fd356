/*
 * Runs one-time rewrites of stored user settings and returns the same SharedPreferences it was
 * given, so a caller can pass preferences through it before reading them. It has a single step,
 * which moves a saved starting screen from the lines list to the services screen.
 */
package com.fensanix.api.migration

import android.content.SharedPreferences
import com.fensanix.framework.frameworkComponent

class UserPreferencesMigration : (SharedPreferences) -> SharedPreferences {
    override fun invoke(from: SharedPreferences): SharedPreferences {
        migrateStartingScreenPreferenceFromLinesToServices(from)

        return from
    }

    /**
     * Runs once: when only the services list is enabled, a starting screen set to the
     * lines list is moved to the services screen.
     */
    fun migrateStartingScreenPreferenceFromLinesToServices(from: SharedPreferences) {
        // The marker key makes this run once, but it is written only inside the feature check
        // below, so on setups that fail that check the block is re-evaluated on every call.
        if (!from.contains("migrateStartingScreenPreferenceFromLinesToServices")) {
            val value = from.getString("initial_screen", null)
            val features = frameworkComponent().config().features

            if (!features.linesList && features.servicesList) {
                from.edit()
                    .putBoolean("migrateStartingScreenPreferenceFromLinesToServices", true)
                    .also {
                        // Only the exact value "LinesListActivity" is rewritten; a null or
                        // different stored screen stays as it is, while the marker is still set.
                        if (value == "LinesListActivity") {
                            it.putString(
                                "initial_screen",
                                "ServicesActivity"
                            )
                        }
                    }
                    .commit()
            }
        }
    }
}
