/*
 * Keeps the compass design UI state for the screen. The constructor builds the first state
 * synchronously from the saved design index and the check-in flag, so any collector of design sees
 * a value at once. It then starts collectCompassDesign on the IO dispatcher, passing this view
 * model so that function can work with its flows.
 */
package app.compass.handlers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;

import app.core3.CompassSettings;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import com.example.compass.models.CompassDesign;

import compass.design.state.CompassDesignUiState;

public final class CompassViewModel extends ViewModel {

    /**
     * Writable backing flow; design is its read-only view, made with asStateFlow.
     */
    public final MutableStateFlow<CompassDesignUiState> designState;
    public final StateFlow<CompassDesignUiState> design;

    public CompassViewModel() {
        // Load design preference using coroutine
        // The saved design, read from the compass settings store.
        CompassDesign compassDesign = CompassDesign.values()[CompassSettings.INSTANCE.getSavedCompassIndex()];
        
        // Check check-in activation status
        boolean isCheckedIn = CompassSettings.INSTANCE.isCheckInActivated();
        
        // Initialize state with design and check-in status
        MutableStateFlow<CompassDesignUiState> mutableStateFlow = StateFlowKt.MutableStateFlow(new CompassDesignUiState(compassDesign, isCheckedIn));
        // Both flows are set before the launch below, so the coroutine that receives this view
        // model never sees them unset.
        this.designState = mutableStateFlow;
        this.design = FlowKt.asStateFlow(mutableStateFlow);
        
        // Launch coroutine in viewModelScope
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // viewModelScope is cancelled when the view model is cleared, which stops this coroutine
        // with it.
        BuildersKt.launch(
            scope,
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (coroutineScope, continuation) -> CompassDesignCollectorKt.collectCompassDesign(this, (Continuation<? super kotlin.Unit>) continuation)
        );
    }
}
