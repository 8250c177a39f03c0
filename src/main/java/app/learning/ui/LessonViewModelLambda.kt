/*
 * Supplies one of the two values a view model lookup needs from an owner that is resolved lazily:
 * its store or its creation extras, picked by the index fixed at construction. The owner is read
 * through ownerLazy only when invoke runs, so constructing the lambda does not force it. Every
 * later call reuses the same owner, since a Lazy computes its value once.
 */
package app.learning.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lazily resolves the owner and returns either its view model store (even indexes up to 18)
 * or its default creation extras (odd indexes and any other index).
 */
class LessonViewModelLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val caseIndex: Int
) : () -> Any {
    /**
     * The return type is Any, so the caller must cast to ViewModelStore or CreationExtras
     * according to its index. For example, index 7 yields extras, and index 20 or -1 falls through
     * to else and also yields extras.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> ownerLazy.value.viewModelStore
            // An owner that does not implement HasDefaultViewModelProviderFactory gets
            // CreationExtras.Empty, so this branch never returns null.
            1 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            2 -> ownerLazy.value.viewModelStore
            3 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            4 -> ownerLazy.value.viewModelStore
            5 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            6 -> ownerLazy.value.viewModelStore
            7 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            8 -> ownerLazy.value.viewModelStore
            9 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            10 -> ownerLazy.value.viewModelStore
            11 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            12 -> ownerLazy.value.viewModelStore
            13 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            14 -> ownerLazy.value.viewModelStore
            15 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            16 -> ownerLazy.value.viewModelStore
            17 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            18 -> ownerLazy.value.viewModelStore
            else -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
