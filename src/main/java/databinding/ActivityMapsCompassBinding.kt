package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.example.compass.R
import com.google.android.gms.maps.MapView

/** View binding of activity_maps_compass, the qibla map screen. */
class ActivityMapsCompassBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val mapView: MapView,
    @JvmField val backButton: ImageView,
    @JvmField val compassDial: ImageView,
    @JvmField val panelToggle: ImageView,
    @JvmField val panel: FrameLayout,
    @JvmField val leftControls: LinearLayout,
    @JvmField val rightControls: LinearLayout,
    @JvmField val bottomBar: LinearLayout,
    @JvmField val zoomIn: ImageView,
    @JvmField val zoomOut: ImageView,
    @JvmField val compassButton: ImageView,
    @JvmField val myLocationButton: ImageView,
    @JvmField val optionsButton: ImageView,
    @JvmField val qiblaText: TextView,
    @JvmField val mapTypeOptions: LinearLayout,
    @JvmField val mapTypeNormal: TextView,
    @JvmField val mapTypeSatellite: TextView,
    @JvmField val mapTypeTerrain: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMapsCompassBinding {
            val root = inflater.inflate(R.layout.activity_maps_compass, null, false) as FrameLayout
            return ActivityMapsCompassBinding(
                root, root.findViewById(R.id.mapView), root.findViewById(R.id.backArrowImage),
                root.findViewById(R.id.mapsCompassDial), root.findViewById(R.id.mapsPanelToggle),
                root.findViewById(R.id.panel), root.findViewById(R.id.mapsLeftControls),
                root.findViewById(R.id.mapsRightControls), root.findViewById(R.id.mapsBottomBar),
                root.findViewById(R.id.mapsZoomIn), root.findViewById(R.id.mapsZoomOut),
                root.findViewById(R.id.mapsCompassButton), root.findViewById(R.id.mapsMyLocation),
                root.findViewById(R.id.moreOptionsButton), root.findViewById(R.id.mapsQiblaText),
                root.findViewById(R.id.mapsTypeOptions), root.findViewById(R.id.normal),
                root.findViewById(R.id.satellite), root.findViewById(R.id.terrain)
            )
        }
    }
}
