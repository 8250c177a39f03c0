/*
 * Stateless checks against the given context that report only whether permissions are currently
 * granted.
 */
package com.example.compass.utility

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object PermissionUtil {

    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Returns false at the first permission that is not granted; with no permissions passed,
        // the loop is skipped and the result is true.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun isNotiEnabled(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }
}
