package splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is a data-binding layout: layoutId, by default the layout named after the
 * fragment (SplashFragment -> fragment_splash). binding() is valid from onCreateView to
 * onDestroyView.
 */
abstract class AdUnit<B : ViewDataBinding> : Fragment() {

    private var viewBinding: B? = null

    protected open val layoutId: Int
        get() {
            val base = javaClass.simpleName.removeSuffix("Fragment")
            val name = "fragment_" + base.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
            return resources.getIdentifier(name, "layout", requireContext().packageName)
        }

    fun binding(): B = viewBinding ?: throw IllegalStateException("binding is read outside the view's lifetime")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
