/*
 * Coroutine body that parses azkar JSON from a stream through AyatAndDuaRepo and posts the result
 * to messageLiveData, finishing in one resume since nothing suspends.
 */
package content;

import com.example.compass.utility.AyatAndDuaRepo;

import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AzkarListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AyatAndDuaViewModel viewModel;
    public final InputStream stream;

    public AzkarListCoroutine(AyatAndDuaViewModel viewModel, InputStream stream, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.stream = stream;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new AzkarListCoroutine(this.viewModel, this.stream, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AzkarListCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.MutableLiveData liveData = viewModel.messageLiveData;
        // A null messageLiveData means nothing is posted and the repository is never called; a
        // null repository posts null instead of a list.
        if (liveData != null) {
            AyatAndDuaRepo repository = viewModel.ayatAndDuaRepo;
            // postValue hands the value to the main thread, so this may run on a background
            // thread; several posts made before delivery collapse to the last one.
            liveData.postValue(repository != null ? repository.getAzkarListFromJson(stream) : null);
        }
        return Unit.INSTANCE;
    }
}
