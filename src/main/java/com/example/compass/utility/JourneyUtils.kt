/*
 * Holds a fixed, ordered table of twelve journey steps and returns one by its numeric id. Each
 * step bundles a title and a description as string resource ids, an icon drawable id, map
 * coordinates and a map link string. That lets UI code render a step and place or open it on a map
 * from one object. getStepById is the only public entry point: it searches the private list and,
 * when no id matches, builds a placeholder step rather than returning null or throwing.
 */
package com.example.compass.utility

import com.example.compass.R
import com.google.android.gms.maps.model.LatLng
import app.journey.JourneyStep

/**
 * As a Kotlin object this is a single shared instance, and the list below is built once on first
 * access and never changed afterward.
 */
object JourneyUtils {
    /**
     * Private, so callers reach steps only through getStepById. Ids run 1 to 12 in list order, but
     * lookup matches the id field and not the position, so entries can be reordered freely. A
     * repeated id would make only its first entry reachable.
     */
    private val steps = listOf(
         JourneyStep(1, R.string.miqat, R.drawable.step_icon_miqat, R.string.miqat_desc, LatLng(21.6325385, 40.427989), "https://www.google.com/maps/place/Miqat+Qarn+Al+Manazil+(Al+Sail+Al+Kabir+Miqat)/@21.6324836,40.4236865,1057m/data=!3m1!1e3!4m6!3m5!1s0x15ea38f69a3937f1:0x8f23490c7f3ca5dd!8m2!3d21.6325385!4d40.427989!16s%2Fg%2F1tdj7cz0?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(2, R.string.tawaf, R.drawable.step_icon_tawaf, R.string.tawaf_desc, LatLng(21.4222486, 39.8262813), "https://www.google.com/maps/place/Al+Kaaba/@21.4222486,39.8262813,529m/data=!3m1!1e3!4m6!3m5!1s0x15c204b74c28d467:0xb2f543a618225767!8m2!3d21.4225453!4d39.8261901!16zL20vMDFsaDJq?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(3, R.string.sai, R.drawable.step_icon_sai, R.string.sai_desc, LatLng(21.422395, 39.826957), "https://www.google.com/maps/place/Safaa+and+Marwah+(Saee)/@21.422395,39.826957,265m/data=!3m1!1e3!4m6!3m5!1s0x15c204ba0ba36411:0x940fbc7c22bd5246!8m2!3d21.4220759!4d39.8275312!16zL20vMDR2OTVu?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(4, R.string.mina, R.drawable.step_icon_mina, R.string.mina_desc, LatLng(21.4146051, 39.894564), "https://www.google.com/maps/place/%D8%AD%D9%85%D9%84%D8%A9+%D8%A7%D9%84%D8%AA%D8%B1%D8%A7%D8%A8%D8%B7+%D8%A7%D9%84%D9%85%D8%AA%D9%83%D8%A7%D9%85%D9%84%D8%A9%E2%80%AD/@21.4114591,39.8911547,2517m/data=!3m1!1e3!4m15!1m8!3m7!1s0x15c2040f36853503:0xd6a3cb46f2b797b4!2sMina,+Al+Mashair,+Makkah+Saudi+Arabia!3b1!8m2!3d21.4146051!4d39.894564!16zL20vMDl3Nm5o!3m5!1s0x15c20401250e5feb:0xa933f31e1d2e578b!8m2!3d21.4151804!4d39.8946552!16s%2Fg%2F11gb403nb0?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(5, R.string.arafat, R.drawable.step_icon_arafat, R.string.arafat_desc, LatLng(21.354588, 39.983854), "https://www.google.com/maps/place/Arafat+-+Ground/@21.3539847,39.982625,529m/data=!3m1!1e3!4m15!1m8!3m7!1s0x15c2077fa173daab:0xee381000c202701f!2sArafat+-+Ground!8m2!3d21.3542644!4d39.9830363!10e5!16s%2Fg%2F1td9b3t8!3m5!1s0x15c2077fa173daab:0xee381000c202701f!8m2!3d21.3542644!4d39.9830363!16s%2Fg%2F1td9b3t8?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(6, R.string.muzdalifah, R.drawable.step_icon_muzdalifah, R.string.muzdalifah_desc, LatLng(21.3878387, 39.914466), "https://www.google.com/maps/place/Muzdalifa/@21.3852131,39.904618,4235m/data=!3m1!1e3!4m15!1m8!3m7!1s0x15c206bb0a7b931b:0xd8605df1962f286b!2sMuzdalifa,+Al+Mashair,+Makkah+Saudi+Arabia!3b1!8m2!3d21.3878387!4d39.914466!16s%2Fg%2F1hc0sxnnh!3m5!1s0x15c207972a43f63b:0xb8ac1c5230191b26!8m2!3d21.3914765!4d39.9121358!16s%2Fg%2F11kqlttrfy?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(7, R.string.jamarah_aqabah, R.drawable.step_icon_jamrah, R.string.jamarah_aqabah_desc, LatLng(21.4211505, 39.868216), "https://www.google.com/maps/place/Jamrah+Al+Aqabah+Al-Kubra/@21.4211505,39.868216,1058m/data=!3m1!1e3!4m6!3m5!1s0x15c2047702822363:0x95dd991615c0e3e1!8m2!3d21.4220494!4d39.8711289!16s%2Fg%2F1q5bl8cg6?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(8, R.string.hady, R.drawable.step_icon_hady, R.string.hady_desc, LatLng(21.4242723, 39.9099693), "https://www.google.com/maps/place/Slaughter+House/@21.4242648,39.9088106,529m/data=!3m1!1e3!4m6!3m5!1s0x15c2014545555555:0x4a5361718c1487cb!8m2!3d21.4242723!4d39.9099693!16s%2Fg%2F11kj8_zk20?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(9, R.string.halq, R.drawable.step_icon_halq, R.string.halq_desc, LatLng(21.4171126, 39.8232091), "https://www.google.com/maps/place/%D8%AD%D9%85%D9%84%D8%A9+%D8%A7%D9%84%D8%AA%D8%B1%D8%A7%D8%A8%D8%B7+%D8%A7%D9%84%D9%85%D8%AA%D9%83%D8%A7%D9%85%D9%84%D8%A9%E2%80%AD/@21.4110247,39.8977518,2994m/data=!3m1!1e3!4m15!1m8!3m7!1s0x15c21b4ced818775:0x98ab2469cf70c9ce!2sMakkah+Saudi+Arabia!3b1!8m2!3d21.4240968!4d39.8173364!16zL20vMDU4d3A!3m5!1s0x15c20401250e5feb:0xa933f31e1d2e578b!8m2!3d21.4151804!4d39.8946552!16s%2Fg%2F11gb403nb0?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(10, R.string.tawaf_ifaada, R.drawable.step_icon_tawaf_ifaada, R.string.tawaf_ifaada_desc, LatLng(21.4224094, 39.8258776), "https://www.google.com/maps/place/Al+Kaaba/@21.4224094,39.8258776,374m/data=!3m1!1e3!4m15!1m8!3m7!1s0x15c204820a1872fd:0xfff627f2a789b23b!2sTawaf,+Ar+Rawdah,+Makkah+24236,+Saudi+Arabia!3b1!8m2!3d21.430246!4d39.8517687!16s%2Fg%2F11rhwffpyq!3m5!1s0x15c204b74c28d467:0xb2f543a618225767!8m2!3d21.4225453!4d39.8261901!16zL20vMDFsaDJq?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
         JourneyStep(11, R.string.rami_jamarat, R.drawable.step_icon_rami_jamarat, R.string.rami_jamarat_desc, LatLng(21.4201808, 39.86992), "https://www.google.com/maps/place/Jamarat/@21.4201808,39.86992,1058m/data=!3m1!1e3!4m6!3m5!1s0x15c205ce5dac29fb:0xbf25e8c1c6ff583f!8m2!3d21.4215841!4d39.872216!16s%2Fg%2F11svwxg2h7?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D"),
        JourneyStep(12, R.string.tawaf_wadaa, R.drawable.step_icon_tawaf_wadaa, R.string.tawaf_wadaa_desc, LatLng(21.4224804, 39.8249901), "https://www.google.com/maps/place/Al+Kaaba/@21.4224804,39.8249901,529m/data=!3m1!1e3!4m14!1m7!3m6!1s0x15c204b74c28d467:0xb2f543a618225767!2sAl+Kaaba!8m2!3d21.4225453!4d39.8261901!16zL20vMDFsaDJq!3m5!1s0x15c204b74c28d467:0xb2f543a618225767!8m2!3d21.4225453!4d39.8261901!16zL20vMDFsaDJq?entry=ttu&g_ep=EgoyMDI1MDUxMi4wIKXMDSoASAFQAw%3D%3D")
    )

     /**
      * Returns the step whose id equals stepId by scanning the twelve entries in order. For
      * example, stepId 3 yields the third entry, while 0, 13 or any negative value yields the
      * placeholder.
      */
     fun getStepById(stepId: Int): JourneyStep {
        // The placeholder has id -1, the default icon, the first step's title and description,
        // coordinates 0,0 and an empty link. Because its text matches a real step, id -1 is the
        // one field that tells it apart before centring a map or opening the link. A new
        // placeholder object is built on every miss.
        return steps.find { it.id == stepId } ?: JourneyStep(
            id = -1,
            title = R.string.miqat,
            imageRes = R.drawable.step_icon_default,
            description = R.string.miqat_desc,
            location = LatLng(0.0, 0.0),
            locationLink = ""
        )
    }
}
