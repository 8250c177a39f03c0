package app.compass.handlers;

import Ue.F_2;

import Xe.c0_2;
import Xe.i0_2;
import Xe.v0_2;

import app.core3.CompassSettings;
import app.core3.DesignPreferenceReader;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.n0_2;

import com.example.compass.models.CompassDesign;

import compass.design.state.CompassDesignUiState;

public final class CompassViewModel extends n0_2 {

    public final v0_2 designState;
    public final c0_2 design;

    public CompassViewModel() {
        // Load design preference using coroutine
        Object design = F_2.w(kotlin.coroutines.h_2.a, new DesignPreferenceReader(2, null));
        // The cast is unchecked, so the reader must yield a CompassDesign.
        CompassDesign compassDesign = (CompassDesign) design;
        
        // Check check-in activation status
        boolean isCheckedIn = CompassSettings.isCheckInActivated();
        
        // Initialize state with design and check-in status
        v0_2 mutableStateFlow = i0_2.c(new CompassDesignUiState(compassDesign, isCheckedIn));
        // design is built from this same flow object.
        this.designState = mutableStateFlow;
        this.design = new c0_2(mutableStateFlow);
        
        // Launch coroutine in viewModelScope
        t2.a_2 scope = h0_2.k(this);
        // Launched last so that the collector, which receives this, finds both fields already
        // assigned.
        F_2.u(
            scope,
            bf.d_2.b,
            null,
            new CompassDesignCollector(this, null),
            2
        );
    }
}
