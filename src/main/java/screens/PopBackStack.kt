package screens

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves this screen: pops it off its navigation back stack. */
fun Fragment.popBackStack(): Boolean = findNavController().popBackStack()
