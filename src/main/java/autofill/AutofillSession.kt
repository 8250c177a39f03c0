package autofill

import android.graphics.Rect
import android.view.View

/**
 * The platform autofill of one Compose view: the view, the platform manager it reports to, and a
 * shared bounds object reused for each request.
 */
class AutofillSession(val view: View, val platformManager: PlatformAutofill) {
    val bounds = Rect()

    /** Holds the platform's AutofillManager (null where the platform has none). */
    class PlatformAutofill(val manager: Any?)
}
