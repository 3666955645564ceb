package com.solvilin.client.helpers

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PreferenceHelper {

    fun defaultPrefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    // The stored value under key, or null when it is absent or of another type.
    inline fun <reified T> SharedPreferences.get(key: String): T? = all[key] as? T
}
