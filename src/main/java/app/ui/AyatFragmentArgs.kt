/*
 * Holds the two navigation arguments of the ayat screen and rebuilds them from a Bundle. Each
 * missing key falls back to the same default the constructor declares: "ayat" for fragment and
 * false for hasAyatSelected.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AyatFragmentArgs(
  public val fragment: String = "ayat",
  public val hasAyatSelected: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AyatFragmentArgs {
      bundle.setClassLoader(AyatFragmentArgs::class.java.classLoader)
      val _fragment : String
      if (bundle.containsKey("fragment")) {
        // Only an absent key gives the default; a key that is present but holds null throws
        // IllegalArgumentException instead.
        _fragment = bundle.getString("fragment") ?: throw IllegalArgumentException("Argument \"fragment\" is marked as non-null but was passed a null value.")
      } else {
        _fragment = "ayat"
      }
      val _hasAyatSelected : Boolean
      if (bundle.containsKey("hasAyatSelected")) {
        // getBoolean is reached only when the key exists, so the false fallback comes solely from
        // the else branch.
        _hasAyatSelected = bundle.getBoolean("hasAyatSelected")
      } else {
        _hasAyatSelected = false
      }
      return AyatFragmentArgs(_fragment, _hasAyatSelected)
    }
  }
}
