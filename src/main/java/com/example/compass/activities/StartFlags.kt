package com.example.compass.activities

import prefs.AppPreferences

/**
 * The settings store the start screens read their layout flags from (e.g. "use_low_ctr_layout",
 * which remote config writes there).
 */
internal val pref: AppPreferences get() = AppPreferences.getInstance()
