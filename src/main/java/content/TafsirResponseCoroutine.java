/*
 * Coroutine body that takes the tafsir text out of a TafsirResponse, strips its HTML with
 * Html.fromHtml, and posts the plain text to the view model's default state in one resume.
 */
package content;

import com.example.compass.api.TafsirResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.text.Html;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TafsirResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuranSettingsViewModel viewModel;
    public final TafsirResponse response;

    public TafsirResponseCoroutine(QuranSettingsViewModel viewModel, TafsirResponse response, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new TafsirResponseCoroutine(this.viewModel, this.response, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TafsirResponseCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // If getTafsir() returns null this throws NullPointerException and nothing is posted.
        String text = response.getTafsir().getText();
        // Formatting flags are 0, and toString drops the styling spans, so only the bare text is
        // posted.
        viewModel.getDefaultState().postValue(Html.fromHtml(text, 0).toString());
        return Unit.INSTANCE;
    }
}
