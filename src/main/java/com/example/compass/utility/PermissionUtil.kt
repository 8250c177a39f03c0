package com.example.compass.utility

import I1.d_2
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object PermissionUtil {

    /**
     * Stops at the first permission that is not granted, and returns true when no permissions are
     * passed.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (d_2.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun isNotiEnabled(context: Context): Boolean {
        return d_2.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }
}
