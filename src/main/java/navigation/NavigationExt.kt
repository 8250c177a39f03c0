package navigation

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation from a fragment that a destination without the action (a double tap, a screen already
 * left) can't crash: the failure is logged and the fragment stays where it is.
 */
fun Fragment.navigateSafely(directions: NavDirections) {
    try {
        NavHostFragment.findNavController(this).navigate(directions)
    } catch (e: Exception) {
        Log.e("Navigation", "navigateSafely: " + e.message)
    }
}

fun Fragment.navigateSafely(actionId: Int, options: NavOptions?) {
    try {
        NavHostFragment.findNavController(this).navigate(actionId, null, options)
    } catch (e: Exception) {
        Log.e("Navigation", "navigateSafely: " + e.message)
    }
}

fun Fragment.navigateTo(directions: NavDirections) = navigateSafely(directions)

fun Fragment.navigateWithOptions(directions: NavDirections, options: NavOptions) {
    try {
        NavHostFragment.findNavController(this).navigate(directions, options)
    } catch (e: Exception) {
        Log.e("Navigation", "navigateWithOptions: " + e.message)
    }
}

fun navControllerOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

fun NavController.navigateTo(destinationId: Int, args: Bundle?, options: NavOptions?) =
    navigate(destinationId, args, options)
