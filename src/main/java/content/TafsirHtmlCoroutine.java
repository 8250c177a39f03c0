/*
 * Coroutine body that turns an HTML string into plain text with Html.fromHtml and posts it to the
 * view model's default state, finishing in one resume.
 */
package content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.text.Html;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TafsirHtmlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuranSettingsViewModel viewModel;
    /**
     * Raw HTML given at construction, parsed only when the body runs.
     */
    public final String html;

    public TafsirHtmlCoroutine(QuranSettingsViewModel viewModel, String html, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.html = html;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new TafsirHtmlCoroutine(this.viewModel, this.html, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TafsirHtmlCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown, so nothing is posted.
        ResultKt.throwOnFailure(result);
        // toString keeps only the text of the parsed Spanned and drops its styling; e.g.
        // "<b>Hi</b>" posts "Hi".
        viewModel.getDefaultState().postValue(Html.fromHtml(html, 0).toString());
        return Unit.INSTANCE;
    }
}
