/*
 * Holds the non-ad settings that ConfigRefresher builds in one pass and publishes as a single
 * immutable snapshot. Each property is named exactly like the remote key it is read from, so a
 * value can be traced to its key by name. Only meta_prevent_accidental_clicks is nullable; it is
 * null when its JSON is absent or cannot be parsed.
 */
package app.remoteconfig

import com.example.compass.monetization.PreventClicksModel

/**
 * As a data class, two snapshots built from identical values compare equal.
 */
data class CommonConfig(
    val fast_reload_banner: Boolean,
    val fast_reload_banner_period: Int,
    val inter_back_step: Int,
    val in_app_update: String,
    val in_app_update_show_times: Int,
    val no_internet_dialog: Boolean,
    val disable_ads: Boolean,
    val banner_iap: Boolean,
    val event_exclusive: Boolean,
    val remove_ad_pop_up: Boolean,
    val session_start_scr_continue_button_delay: Int,
    val force_admob_layout_language: Boolean,
    val force_meta_layout_language: Boolean,
    val force_admob_layout_language_dup: Boolean,
    val force_meta_layout_language_dup: Boolean,
    val force_admob_layout_open: Boolean,
    val force_meta_layout_open: Boolean,
    val force_admob_layout_onboard: Boolean,
    val force_meta_layout_onboard: Boolean,
    val force_admob_layout_welcome: Boolean,
    val force_meta_layout_welcome: Boolean,
    val force_admob_layout_welcome_dup: Boolean,
    val force_meta_layout_welcome_dup: Boolean,
    val force_admob_layout_onboard_fullscr: Boolean,
    val force_meta_layout_onboard_fullscr: Boolean,
    val delay_show_close_fullscr: Int,
    val enable_two_native_onboard_fullscreen: Boolean,
    val meta_prevent_accidental_clicks: PreventClicksModel?,
    val enable_learning_feature: Boolean,
    val inter_menu_time: Int
)
