/*
 * Maps a view inflated from one of this module's layouts to its generated data-binding object. A
 * layout resource id is first turned into a small index through the static layoutIds table, then
 * the view's plain tag is checked against the exact "layout/<name>_0" string expected for that
 * layout before a binding class is built for it. Most layouts are bound by a one-argument
 * constructor, while four (indices 6, 12, 21 and 25) are assembled inline by collecting child
 * views with ViewDataBinding.mapBindings, registering the binding on the root view and requesting
 * a first rebind. collectDependencies adds the base adapters mapper from the data binding library
 * alongside this one.
 */
package com.example.compass;

import util.LogUtil;

import app.ui.binding.ButtonPairBinding;
import app.ui.binding.ComposeLayoutBinding;
import app.ui.binding.ComposeRowBinding;
import app.ui.binding.ConstraintRecyclerBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.DualComposeBinding;
import app.ui.binding.GridBinding;
import app.ui.binding.HeaderSectionBindingImpl;
import app.ui.binding.ListItemBindingImpl;
import app.ui.binding.LottieItemBinding;
import app.ui.binding.PlayerPanelBindingImpl;
import app.ui.binding.ProfileHeaderBinding;
import app.ui.binding.ProfileSectionBindingImpl;
import app.ui.binding.ProgressScreenBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.ScreenBinding;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.SettingsExtendedBinding;
import app.ui.binding.SettingsMainBinding;
import app.ui.binding.SimpleBindingImpl;
import app.ui.binding.SingleRecyclerBinding;
import app.ui.binding.TabsBinding;
import app.ui.binding.TextListBinding;
import app.ui.binding.TwoTextComposeBinding;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance fields; the only shared state is the static layoutIds table, which every
 * getDataBinder call reads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout resource id -> internal binding index used by the switch below
    public static final SparseIntArray layoutIds = new SparseIntArray(25);

    static {
        // Each put pairs one layout id with a distinct index from 1 to 25, and that index must
        // equal a case label in getDataBinder. Adding a layout therefore needs both a put here and
        // a matching case, or the view falls through to default and gets no binding. Some keys are
        // written as R.layout constants and some as literal ints; both are plain int keys to the
        // table.
        layoutIds.put(2131558467, 1);
        layoutIds.put(2131558708, 2);
        layoutIds.put(R.layout.fragment_all_dua, 3);
        layoutIds.put(R.layout.fragment_ayat, 4);
        layoutIds.put(R.layout.fragment_calendar, 5);
        layoutIds.put(R.layout.fragment_compass, 6);
        layoutIds.put(2131558713, 7);
        layoutIds.put(2131558714, 8);
        layoutIds.put(R.layout.fragment_home, 9);
        layoutIds.put(2131558720, 10);
        layoutIds.put(2131558721, 11);
        layoutIds.put(R.layout.fragment_kalmas, 12);
        layoutIds.put(R.layout.fragment_language, 13);
        layoutIds.put(2131558725, 14);
        layoutIds.put(2131558726, 15);
        layoutIds.put(R.layout.fragment_onboard_location, 16);
        layoutIds.put(R.layout.fragment_onboard_prayer_time, 17);
        layoutIds.put(R.layout.fragment_onboard_tos, 18);
        layoutIds.put(R.layout.fragment_prayer_methods, 19);
        layoutIds.put(R.layout.fragment_prayer_time_alert, 20);
        layoutIds.put(R.layout.fragment_prayer_times, 21);
        layoutIds.put(R.layout.fragment_quran, 22);
        layoutIds.put(R.layout.fragment_session_start, 23);
        layoutIds.put(R.layout.fragment_settings, 24);
        layoutIds.put(R.layout.fragment_splash, 25);
    }

    /**
     * Resolves the binding for a view inflated from layoutId, or returns null when this mapper
     * does not know that layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and no layout is stored under 0, so 0
        // means an unknown layout. For example, R.layout.fragment_kalmas yields 12, while an
        // unregistered layout id yields 0 and the method returns null at the end.
        int bindingIndex = layoutIds.get(layoutId);
        if (bindingIndex > 0) {
            // The tag checked is the view's unkeyed tag. A null tag on a registered layout is
            // treated as an error rather than a miss, so it throws instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same rule: the tag must equal the exact string for that
            // layout, or an IllegalArgumentException is thrown with a message built by
            // LogUtil.concat from the tag and a prefix. A view whose tag names a different layout
            // fails here rather than being bound to the wrong class. Case 1 writes the test
            // positively and the rest negate it, with the same effect.
            switch (bindingIndex) {
                case 1:
                    if ("layout/activity_test_lockscreen_0".equals(tag)) {
                        return new ButtonPairBinding(view);
                    }
                    throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for activity_test_lockscreen is invalid. Received: "));
                case 2:
                    if (!"layout/fragment_all_ayat_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_all_ayat is invalid. Received: "));
                    }
                    return new ConstraintRecyclerBinding(view);
                case 3:
                    if (!"layout/fragment_all_dua_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_all_dua is invalid. Received: "));
                    }
                    return new SingleRecyclerBinding(view);
                case 4:
                    if (!"layout/fragment_ayat_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_ayat is invalid. Received: "));
                    }
                    return new DetailBinding2(view);
                case 5:
                    if (!"layout/fragment_calendar_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_calendar is invalid. Received: "));
                    }
                    return new TabsBinding(view);
                case 6:
                    if (!"layout/fragment_compass_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_compass is invalid. Received: "));
                    }
                    // mapBindings walks the inflated tree and fills an array of 34 slots, placing
                    // each view at the index that PlayerPanelBindingImpl.viewIdIndex gives for its
                    // id. Slot 0 is the root ConstraintLayout and slot 2 holds the root of an
                    // included layout. The count must cover the highest index read, here 33.
                    Object[] compassViews = ViewDataBinding.mapBindings(view, 34, PlayerPanelBindingImpl.viewIdIndex);
                    TextView textView = (TextView) compassViews[10];
                    ComposeView composeView = (ComposeView) compassViews[33];
                    // The included header can be absent from the tree, leaving its slot null. It
                    // is therefore bound through ProfileHeaderBinding.bind only when present and
                    // passed on as null otherwise.
                    Object includedView = compassViews[2];
                    ProfileHeaderBinding profileHeaderBinding = includedView != null ? ProfileHeaderBinding.bind((View) includedView) : null;
                    LinearLayout linearLayout = (LinearLayout) compassViews[1];
                    LinearLayout linearLayout2 = (LinearLayout) compassViews[23];
                    LinearLayout linearLayout3 = (LinearLayout) compassViews[24];
                    LinearLayout linearLayout4 = (LinearLayout) compassViews[27];
                    ImageButton imageButton = (ImageButton) compassViews[6];
                    ImageButton imageButton2 = (ImageButton) compassViews[7];
                    ConstraintLayout constraintLayout = (ConstraintLayout) compassViews[0];
                    LinearLayout linearLayout5 = (LinearLayout) compassViews[25];
                    TextView textView2 = (TextView) compassViews[31];
                    TextView textView3 = (TextView) compassViews[29];
                    TextView textView4 = (TextView) compassViews[26];
                    ImageView imageView = (ImageView) compassViews[15];
                    TextView textView5 = (TextView) compassViews[28];
                    ImageButton imageButton3 = (ImageButton) compassViews[5];
                    ImageView imageView2 = (ImageView) compassViews[9];
                    ImageView imageView3 = (ImageView) compassViews[11];
                    ImageView imageView4 = (ImageView) compassViews[13];
                    LinearLayout linearLayout6 = (LinearLayout) compassViews[22];
                    ImageView imageView5 = (ImageView) compassViews[19];
                    ImageView imageView6 = (ImageView) compassViews[32];
                    ImageView imageView7 = (ImageView) compassViews[17];
                    ImageView imageView8 = (ImageView) compassViews[16];
                    TextView textView6 = (TextView) compassViews[30];
                    ImageView imageView9 = (ImageView) compassViews[18];
                    TextView textView7 = (TextView) compassViews[20];
                    TextView textView8 = (TextView) compassViews[21];
                    TextView textView9 = (TextView) compassViews[12];
                    TextView textView10 = (TextView) compassViews[14];
                    TextView textView11 = (TextView) compassViews[4];
                    LinearLayout linearLayout7 = (LinearLayout) compassViews[3];
                    ComposeView composeView2 = (ComposeView) compassViews[8];
                    // Arguments are matched to the constructor purely by position, and many share
                    // a type (several TextView, ImageView and LinearLayout values). Reordering
                    // them would still compile yet wire the wrong views, so the order must follow
                    // PlayerPanelBindingImpl's parameter list.
                    PlayerPanelBindingImpl panelBinding = new PlayerPanelBindingImpl(view, textView, composeView, profileHeaderBinding, linearLayout, linearLayout2, linearLayout3, linearLayout4, imageButton, imageButton2, constraintLayout, linearLayout5, textView2, textView3, textView4, imageView, textView5, imageButton3, imageView5, imageView7, imageView8, textView6, imageView9, textView7, textView8, textView9, textView10, composeView2);
                    // The same setup order is repeated in cases 12, 21 and 25. First the dirty
                    // mask is set to -1L, which has all 64 bits on, and the tags of the listed
                    // views are cleared. The binding is then attached to the root, the mask is
                    // replaced with 1L, and requestRebind schedules the first evaluation.
                    panelBinding.mDirtyFlags = -1L;
                    // Only leftContainer and rootLayout have their plain tags reset in this case,
                    // after mapBindings has already used the tags to locate views.
                    panelBinding.leftContainer.setTag(null);
                    panelBinding.rootLayout.setTag(null);
                    // This attaches the binding to the root view under resource key R.id.dataBindingTag, so
                    // the binding can be found again from the view.
                    view.setTag(R.id.dataBindingTag, panelBinding);
                    // The mask is written while holding the binding's own monitor, so the write
                    // cannot interleave with other code that synchronizes on the same binding
                    // object. The later requestRebind call runs outside the lock.
                    synchronized (panelBinding) {
                        panelBinding.mDirtyFlags = 1L;
                    }
                    panelBinding.requestRebind();
                    // The returned object is the same instance now stored on the root view under
                    // R.id.dataBindingTag.
                    return panelBinding;
                case 7:
                    if (!"layout/fragment_evening_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_evening is invalid. Received: "));
                    }
                    return new ListItemBindingImpl(view);
                case 8:
                    if (!"layout/fragment_fasting_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_fasting is invalid. Received: "));
                    }
                    return new SimpleBindingImpl(view);
                case 9:
                    if (!"layout/fragment_home_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_home is invalid. Received: "));
                    }
                    return new ScreenBinding(view);
                case 10:
                    if (!"layout/fragment_host_learning_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_host_learning is invalid. Received: "));
                    }
                    return new ComposeRowBinding(view);
                case 11:
                    if (!"layout/fragment_islamic_events_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_islamic_events is invalid. Received: "));
                    }
                    return new RecyclerListBinding(view);
                case 12:
                    if (!"layout/fragment_kalmas_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_kalmas is invalid. Received: "));
                    }
                    // Three slots are mapped here: slot 0 is the root ConstraintLayout, and slots
                    // 1 and 2 are ComposeViews.
                    Object[] kalmasViews = ViewDataBinding.mapBindings(view, 3, DualComposeBinding.sViewIdToIndex);
                    // DualComposeBinding takes slot 2 before slot 1, following its constructor's
                    // parameter order. Both slots are ComposeView, so swapping them would still
                    // compile but exchange the two views.
                    DualComposeBinding composeBinding = new DualComposeBinding(view, (ComposeView) kalmasViews[2], (ComposeView) kalmasViews[1], (ConstraintLayout) kalmasViews[0]);
                    // This follows the same mask, tag, registration and rebind sequence as case 6,
                    // with only rootLayout's tag cleared.
                    composeBinding.mDirtyFlags = -1L;
                    composeBinding.rootLayout.setTag(null);
                    // As in case 6, storing the binding under R.id.dataBindingTag lets it be found
                    // again from the root view.
                    view.setTag(R.id.dataBindingTag, composeBinding);
                    synchronized (composeBinding) {
                        composeBinding.mDirtyFlags = 1L;
                    }
                    composeBinding.requestRebind();
                    return composeBinding;
                case 13:
                    if (!"layout/fragment_language_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_language is invalid. Received: "));
                    }
                    return new TextListBinding(view);
                case 14:
                    if (!"layout/fragment_month_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_month is invalid. Received: "));
                    }
                    return new GridBinding(view);
                case 15:
                    if (!"layout/fragment_morning_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_morning is invalid. Received: "));
                    }
                    return new RecyclerBinding(view);
                case 16:
                    if (!"layout/fragment_onboard_location_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_onboard_location is invalid. Received: "));
                    }
                    return new TwoTextComposeBinding(view);
                case 17:
                    if (!"layout/fragment_onboard_prayer_time_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_onboard_prayer_time is invalid. Received: "));
                    }
                    return new SettingsMainBinding(view);
                case 18:
                    if (!"layout/fragment_onboard_tos_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_onboard_tos is invalid. Received: "));
                    }
                    return new LottieItemBinding(view);
                case 19:
                    if (!"layout/fragment_prayer_methods_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_prayer_methods is invalid. Received: "));
                    }
                    return new RecyclerListBinding2(view);
                case 20:
                    if (!"layout/fragment_prayer_time_alert_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_prayer_time_alert is invalid. Received: "));
                    }
                    return new SettingsExtendedBinding(view);
                case 21:
                    if (!"layout/fragment_prayer_times_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_prayer_times is invalid. Received: "));
                    }
                    // 35 slots are mapped through ProgressScreenBinding.viewIndexes, so the
                    // highest slot read is 34. As in case 6, slot 2 holds an included header that
                    // is bound only when present.
                    Object[] prayerTimesViews = ViewDataBinding.mapBindings(view, 35, ProgressScreenBinding.viewIndexes);
                    ComposeView composeView3 = (ComposeView) prayerTimesViews[34];
                    Object includedView2 = prayerTimesViews[2];
                    ProfileHeaderBinding profileHeaderBinding2 = includedView2 != null ? ProfileHeaderBinding.bind((View) includedView2) : null;
                    LinearLayout linearLayout8 = (LinearLayout) prayerTimesViews[1];
                    RecyclerView recyclerView = (RecyclerView) prayerTimesViews[24];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) prayerTimesViews[0];
                    TextView textView12 = (TextView) prayerTimesViews[23];
                    TextView textView13 = (TextView) prayerTimesViews[18];
                    TextView textView14 = (TextView) prayerTimesViews[11];
                    ComposeView composeView4 = (ComposeView) prayerTimesViews[33];
                    TextView textView15 = (TextView) prayerTimesViews[30];
                    TextView textView16 = (TextView) prayerTimesViews[13];
                    Guideline guideline = (Guideline) prayerTimesViews[19];
                    ImageView imageView10 = (ImageView) prayerTimesViews[8];
                    ImageView imageView11 = (ImageView) prayerTimesViews[10];
                    ImageView imageView12 = (ImageView) prayerTimesViews[12];
                    TextView textView17 = (TextView) prayerTimesViews[9];
                    CircleProgressBar circleProgressBar = (CircleProgressBar) prayerTimesViews[15];
                    LinearLayout linearLayout9 = (LinearLayout) prayerTimesViews[14];
                    NestedScrollView nestedScrollView = (NestedScrollView) prayerTimesViews[20];
                    ImageView imageView13 = (ImageView) prayerTimesViews[22];
                    ProgressBar progressBar = (ProgressBar) prayerTimesViews[27];
                    LinearLayout linearLayout10 = (LinearLayout) prayerTimesViews[31];
                    RecyclerView recyclerView2 = (RecyclerView) prayerTimesViews[28];
                    TextView textView18 = (TextView) prayerTimesViews[6];
                    ImageView imageView14 = (ImageView) prayerTimesViews[21];
                    ProgressBar progressBar2 = (ProgressBar) prayerTimesViews[29];
                    AppCompatButton appCompatButton = (AppCompatButton) prayerTimesViews[32];
                    TextView textView19 = (TextView) prayerTimesViews[17];
                    ImageButton imageButton4 = (ImageButton) prayerTimesViews[7];
                    TextView textView20 = (TextView) prayerTimesViews[5];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) prayerTimesViews[4];
                    TextView textView21 = (TextView) prayerTimesViews[25];
                    TextView textView22 = (TextView) prayerTimesViews[26];
                    TextView textView23 = (TextView) prayerTimesViews[16];
                    View view2 = (View) prayerTimesViews[3];
                    // Positional arguments again must follow ProgressScreenBinding's parameter
                    // list, because many of them share a type such as TextView, ProgressBar or
                    // RecyclerView.
                    ProgressScreenBinding progressScreenBinding = new ProgressScreenBinding(view, profileHeaderBinding2, linearLayout8, recyclerView, constraintLayout2, textView12, textView13, textView14, textView15, textView16, textView17, circleProgressBar, linearLayout9, imageView13, progressBar, linearLayout10, recyclerView2, textView18, imageView14, progressBar2, appCompatButton, imageButton4, textView22, textView23, view2);
                    // This binding names its mask dirtyFlags rather than mDirtyFlags, but the
                    // sequence is the same: all bits on, clear the panel and container tags,
                    // register, narrow the mask to 1L under the binding's lock, then request a
                    // rebind.
                    progressScreenBinding.dirtyFlags = -1L;
                    progressScreenBinding.panel.setTag(null);
                    progressScreenBinding.container.setTag(null);
                    view.setTag(R.id.dataBindingTag, progressScreenBinding);
                    synchronized (progressScreenBinding) {
                        progressScreenBinding.dirtyFlags = 1L;
                    }
                    progressScreenBinding.requestRebind();
                    return progressScreenBinding;
                case 22:
                    if (!"layout/fragment_quran_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_quran is invalid. Received: "));
                    }
                    return new ProfileSectionBindingImpl(view);
                case 23:
                    if (!"layout/fragment_session_start_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_session_start is invalid. Received: "));
                    }
                    return new HeaderSectionBindingImpl(view);
                case 24:
                    if (!"layout/fragment_settings_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_settings is invalid. Received: "));
                    }
                    return new SettingsBindingImpl(view);
                case 25:
                    if (!"layout/fragment_splash_0".equals(tag)) {
                        throw new IllegalArgumentException(LogUtil.concat(tag, "The tag for fragment_splash is invalid. Received: "));
                    }
                    // 12 slots are mapped through ComposeLayoutBinding.viewIdIndex; slot 0 is the
                    // root ConstraintLayout and slot 11 is a ComposeView.
                    Object[] splashViews = ViewDataBinding.mapBindings(view, 12, ComposeLayoutBinding.viewIdIndex);
                    TextView textView24 = (TextView) splashViews[6];
                    Guideline guideline2 = (Guideline) splashViews[7];
                    LinearLayout linearLayout11 = (LinearLayout) splashViews[4];
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) splashViews[8];
                    TextView textView25 = (TextView) splashViews[9];
                    TextView textView26 = (TextView) splashViews[5];
                    // The constructor receives slots 10, 1, 11, 0, 3 and 2 directly, in that
                    // order. As in the other cases, ComposeLayoutBinding's parameter list fixes
                    // that order.
                    ComposeLayoutBinding composeLayoutBinding = new ComposeLayoutBinding(view, (TextView) splashViews[10], (ImageView) splashViews[1], (ComposeView) splashViews[11], (ConstraintLayout) splashViews[0], (TextView) splashViews[3], (ImageView) splashViews[2]);
                    // The mask field here is pendingFlags. Only composeView's tag is cleared
                    // before the binding is registered and the rebind requested.
                    composeLayoutBinding.pendingFlags = -1L;
                    composeLayoutBinding.composeView.setTag(null);
                    view.setTag(R.id.dataBindingTag, composeLayoutBinding);
                    synchronized (composeLayoutBinding) {
                        composeLayoutBinding.pendingFlags = 1L;
                    }
                    composeLayoutBinding.requestRebind();
                    return composeLayoutBinding;
                // Reached only if layoutIds holds an index with no matching case, for example
                // after a put is added without one. The view then gets no binding from this
                // mapper.
                default:
                    return null;
            }
        }
        // Layout ids missing from layoutIds end here with null, which signals that this mapper has
        // no binding for them.
        return null;
    }

    /**
     * Returns a new list on each call, sized for its single entry. The entry is the mapper from
     * the data binding library's base adapters package, so its bindings are consulted alongside
     * this module's.
     */
    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
