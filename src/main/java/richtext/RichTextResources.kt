package richtext

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import runtime.runComposable

/** A string resource as an annotated string (its text; spans of the resource are not carried). */
object RichTextResources {
    @JvmStatic
    fun annotatedString(id: Int, composer: Composer): AnnotatedString =
        runComposable(composer) { AnnotatedString(LocalContext.current.resources.getText(id).toString()) }
}
