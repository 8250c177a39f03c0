/*
 * Coroutine body that parses ayat JSON from a stream through the view model's AyatAndDuaRepo and
 * posts the list to ayatsLiveData; it never suspends, so the parse runs wherever the coroutine is
 * resumed.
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

public final class AyatListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AyatAndDuaViewModel viewModel;
    public final InputStream stream;

    public AyatListCoroutine(AyatAndDuaViewModel viewModel, InputStream stream, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.stream = stream;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new AyatListCoroutine(this.viewModel, this.stream, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AyatListCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.MutableLiveData liveData = viewModel.ayatsLiveData;
        // With no LiveData nothing is posted and the stream is left unread; with LiveData but no
        // repository, null is posted.
        if (liveData != null) {
            AyatAndDuaRepo repository = viewModel.ayatAndDuaRepo;
            // postValue may be called off the main thread; observers get the value later on the
            // main thread, and if several posts land before then only the last is delivered.
            liveData.postValue(repository != null ? repository.getAyatListFromJson(stream) : null);
        }
        return Unit.INSTANCE;
    }
}
