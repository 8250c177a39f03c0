package com.example.compass.utility

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Runs the block and logs, instead of throwing, any exception it raises, so the caller needs no
 * catch of its own.
 */
fun tryWithoutCatch(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("tryWithoutCatch", e.toString(), e)
    }
}

/** True when fine or coarse location is granted. */
fun Context.isLocationPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

@JvmName("isLocationPermissionGrantedIn")
fun isLocationPermissionGranted(context: Context): Boolean = context.isLocationPermissionGranted()

/** Collects the latest value of the flow while the fragment's view is resumed. */
fun <T> Fragment.collectLatestOnResume(flow: Flow<T>, action: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            flow.collectLatest(action)
        }
    }
}
