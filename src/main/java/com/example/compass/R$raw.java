/*
 * Declares one int id per raw resource, each a compile-time constant keyed by the resource's name.
 * The 39 values run consecutively from 2131951616 to 2131951654 in sorted name order. The class
 * only exposes these fields and cannot be instantiated.
 */
package com.example.compass;

/**
 * Declared final with only static fields, so it cannot be subclassed; each lookup is a plain field
 * read.
 */
public final class R$raw {
    public static final int animation_swipe_guide = 2131951616;
    public static final int applovin_consent_flow_unified_cmp = 2131951617;
    public static final int ayp_youtube_player = 2131951618;
    public static final int azaan_1 = 2131951619;
    public static final int azaan_2 = 2131951620;
    public static final int azaan_3 = 2131951621;
    public static final int beep = 2131951622;
    public static final int com_android_billingclient_heterodyne_info = 2131951623;
    public static final int com_android_billingclient_registration_info = 2131951624;
    public static final int daily_deen_1 = 2131951625;
    public static final int daily_deen_10 = 2131951626;
    public static final int daily_deen_2 = 2131951627;
    public static final int daily_deen_3 = 2131951628;
    public static final int daily_deen_4 = 2131951629;
    public static final int daily_deen_5 = 2131951630;
    public static final int daily_deen_6 = 2131951631;
    public static final int daily_deen_7 = 2131951632;
    public static final int daily_deen_8 = 2131951633;
    public static final int daily_deen_9 = 2131951634;
    public static final int download_anim = 2131951635;
    public static final int firebase_common_keep = 2131951636;
    public static final int firebase_crashlytics_keep = 2131951637;
    public static final int fold_back_fragment_shader = 2131951638;
    public static final int fold_back_vertex_shader = 2131951639;
    public static final int fragment_shader = 2131951640;
    public static final int ic_click = 2131951641;
    public static final int keep = 2131951642;
    public static final int keep_cronet_api = 2131951643;
    public static final int loading = 2131951644;
    public static final int lottie_lfo_finger = 2131951645;
    public static final int names_of_allah = 2131951646;
    public static final int omid_session_client_v1_5_3 = 2131951647;
    public static final int omsdk_v1_5_3 = 2131951648;
    public static final int ramadan_anim = 2131951649;
    public static final int resume_loading = 2131951650;
    public static final int shadow_fragment_shader = 2131951651;
    public static final int shadow_vertex_shader = 2131951652;
    public static final int splash_prog = 2131951653;
    public static final int vertex_shader = 2131951654;

    /**
     * The private constructor stops instances from being created, since the class only holds the
     * constants above.
     */
    private R$raw() {
    }
}
