/*
 * Coroutine body that copies one or two strings from a list into three text views of the
 * fragment's binding. The runtime calls invoke, which builds a fresh copy through create with the
 * same list and fragment and runs invokeSuspend on it. That body never suspends and always returns
 * Unit, so each call is one synchronous view update.
 */
package app.compass.handlers;

import Ae.b_2;

import Be.a_2;

import Ce.i_2;

import Ue.C_2;

import app.ui.binding.PlayerPanelBinding;

import com.example.compass.ui.screen.compass.CompassFragment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompassLabelUpdater extends i_2 implements Function2 {

    public final List values;
    public final CompassFragment fragment;

    public CompassLabelUpdater(List values, CompassFragment fragment, b_2 continuation) {
        super(2, continuation);
        this.values = values;
        this.fragment = fragment;
    }

    @Override
    public final b_2 create(Object obj, b_2 continuation) {
        return new CompassLabelUpdater(values, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompassLabelUpdater) create((C_2) obj, (b_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ResultKt.a(result);
        // With one value, the total-time and title views both get it and the lyrics view gets
        // ".0". With two values, for example ["12", "5"], both views get "12" and lyrics gets " .
        // 5". A null list or any other size leaves the views unchanged.
        if (values != null && values.size() == 1) {
            ((PlayerPanelBinding) fragment.getBinding()).timeTotalText.setText((CharSequence) values.get(0));
            ((PlayerPanelBinding) fragment.getBinding()).titleText.setText((CharSequence) values.get(0));
            ((PlayerPanelBinding) fragment.getBinding()).lyricsText.setText(".0");
        } else if (values != null && values.size() == 2) {
            ((PlayerPanelBinding) fragment.getBinding()).timeTotalText.setText((CharSequence) values.get(0));
            ((PlayerPanelBinding) fragment.getBinding()).titleText.setText((CharSequence) values.get(0));
            ((PlayerPanelBinding) fragment.getBinding()).lyricsText.setText(" . " + values.get(1));
        }
        return Unit.a;
    }
}
