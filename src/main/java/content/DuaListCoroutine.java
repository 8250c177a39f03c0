/*
 * Coroutine body that turns the dua JSON stream into a list through AyatAndDuaRepo and posts it to
 * duasLiveData; it has no suspension point and ends in a single resume.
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

public final class DuaListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AyatAndDuaViewModel viewModel;
    public final InputStream stream;

    public DuaListCoroutine(AyatAndDuaViewModel viewModel, InputStream stream, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.stream = stream;
    }

    @Override
    public final Continuation create(Object continuation, Continuation coroutineScope) {
        return new DuaListCoroutine(this.viewModel, this.stream, coroutineScope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DuaListCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.MutableLiveData liveData = viewModel.duasLiveData;
        // When duasLiveData is null nothing happens and the stream is not read; when only the
        // repository is null, observers receive null.
        if (liveData != null) {
            AyatAndDuaRepo repository = viewModel.ayatAndDuaRepo;
            // Parsing happens on the thread running this coroutine, and postValue then delivers
            // the value to observers on the main thread.
            liveData.postValue(repository != null ? repository.getDuaListFromJson(stream) : null);
        }
        return Unit.INSTANCE;
    }
}
