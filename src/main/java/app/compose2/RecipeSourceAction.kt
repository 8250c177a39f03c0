/*
 * Opens a recipe's source link in an external viewer, with case 0 as the entry point that logs the
 * click first.
 */
package app.compose2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.compass.models.RamadanRecipe
import com.example.compass.utility.tryWithoutCatch
import app.compass.analytics.AppComposeUtils

// Case 0 logs the click and opens the source through tryWithoutCatch; other cases open it directly.
internal class RecipeSourceAction(
    private val context: Context,
    private val recipe: RamadanRecipe,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                AppComposeUtils.trackEvent(null, "ramadan_recipe_scr_source_click")
                // Re-wraps itself with case 1, which falls to the else branch, so the launch runs
                // inside tryWithoutCatch without recursing again.
                tryWithoutCatch(RecipeSourceAction(context, recipe, 1))
            }
            else -> {
                // sourceId is a string resource id that resolves to the link text, which is parsed
                // as a URI and sent as an ACTION_VIEW intent.
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(context.getString(recipe.sourceId))))
            }
        }
    }
}
