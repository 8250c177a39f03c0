/*
 * Runs in one of two modes chosen by kind. Kind 0 asks the fragment to compose its content, and
 * any other kind calls d0_2.a with content built from a new kind-0 instance for the same fragment,
 * so the outer call nests the fragment's content inside d0_2.a. Both modes skip to the group end
 * when the change mask and the composer allow it.
 */
package compose.content;

import androidx.compose.runtime.Composer;

import app.compass.ui.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int kind;
    public final ComposeFragment fragment;

    public ContentLambda2(ComposeFragment composeFragment, int kind) {
        this.kind = kind;
        this.fragment = composeFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)composerObject;
                int changed = ((Number)changedObject).intValue();
                if (!((changed & 0xB) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // Creates a fresh kind-0 instance on every run that does not skip and hands
                    // it, with the composer, to n0.d_2.e.
                    d0_2.a(null, null, null, n0.d_2.e(552744297, new ContentLambda2(this.fragment, 0), composer), composer, 3072);
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if (!((changed & 0xB) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            ComposeFragment composeFragment = this.fragment;
            composeFragment.composeContent(8, composer);
        }
        return Unit.INSTANCE;
    }
}
