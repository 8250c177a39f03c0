/*
 * Supplies a value chosen by index: for index 0, the fragment's arguments Bundle, or an
 * IllegalStateException when the fragment has none; for any other index, the fragment itself.
 */
package app.ui

import com.example.compass.fragments.AyatFragment

public class AyatFragmentArgsSupplier(val fragment: AyatFragment, val index:
    Int): Function0<Any> {
  override fun invoke(): Any {
    return when (index) {
      0 -> {
        val arguments = this.fragment.getArguments()
        if(arguments == null) {
          throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }

        arguments
      }

      else -> {
        fragment
      }
    }
  }
}
