/*
 * Binds a recipe to a one-argument callback so it can run as a no-argument action; every case
 * index passes the same recipe.
 */
package app.compose2

import com.example.compass.models.RamadanRecipe

internal class RecipeCallbackAction(
    private val callback: Function1<RamadanRecipe, Unit>,
    private val recipe: RamadanRecipe,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> callback.invoke(recipe)
            else -> callback.invoke(recipe)
        }
    }
}
