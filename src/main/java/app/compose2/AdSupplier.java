package app.compose2;

import adconfig.AdRemoteConfig;

import ads.AdManagerProvider;

import app.ads.load.LoadMechanism;

import app.ads.load.AdLoader2;
import app.ads.load.BannerAdLoader;
import app.ads.load.NativeAdGroup;

import app.network.response.ResponseDefaults;

import app.sync.SyncDefaults;
import app.sync.SyncLocals;
import app.sync.SyncState;

import com.example.compass.utility.NetworkConnectionManager;

import content.RamadanWishContent;

import coroutine.states.CallFactoryNetworkClient;
import coroutine.states.FetcherService;

import diskcache.DiskCacheBuilder;

import files.StoragePaths;

import http.HttpClient;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locals.Locals;

import runtime.LocalValue;

import sequences.Iterators;
import sequences.Sequences;

import services.ServiceTarget;

/**
 * Returns a value chosen by kind. Each case that builds an object creates a new one on every call.
 */
public final class AdSupplier implements Function0 {
    public final int kind;

    public AdSupplier(int kind) {
        this.kind = kind;
    }

    @Override  // Kotlin interface: Function0
    public Object invoke() {
        switch(this.kind) {
            // Side effect only: increments the shared counter and returns Unit.
            case 0:
                ++AdManagerProvider.counter;
                return Unit.INSTANCE;
            // Reading the local forces its class to initialise before the defaults are returned.
            case 1: {
                LocalValue local = SyncLocals.localValue;
                return SyncDefaults.INSTANCE;
            }
            case 2:
                return SyncState.INSTANCE;
            // Kinds 3, 5 and 6 do nothing and return Unit.
            case 3:
                return Unit.INSTANCE;
            case 4: {
                // A new cache builder on every call, rooted in the temporary directory under a
                // fixed folder name.
                DiskCacheBuilder builder = new DiskCacheBuilder();
                builder.directory = StoragePaths.tempDirectory.resolve("coil3_disk_cache");
                return builder.build();
            }
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return NetworkConnectionManager.connectionStatus();
            case 8:
                return NetworkConnectionManager.connectionEvents();
            case 9:
                // Wall-clock time in milliseconds, boxed as a Long.
                return System.currentTimeMillis();
            case 10:
                return ResponseDefaults.INSTANCE;
            case 11:
                return Integer.MAX_VALUE;
            case 12: {
                HttpClient client = new HttpClient();
                return new CallFactoryNetworkClient(client);
            }
            // Reads the local only so that its class is initialised; the result is always null.
            case 13: {
                LocalValue local = Locals.localValue;
                return null;
            }
            case 14: {
                Iterator iterator;
                // Any failure while building the service list is rethrown as
                // ServiceConfigurationError.
                try {
                    iterator = Arrays.asList(new FetcherService[]{new FetcherService()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return RamadanWishContent.fromList(Sequences.toList(Iterators.toSequence(iterator)));
            }
            case 15:
                // Providers are found with ServiceTarget's own class loader. The list is built at
                // once, so provider errors surface during this call.
                return RamadanWishContent.fromList(Sequences.toList(Iterators.toSequence(ServiceLoader.load(ServiceTarget.class, ServiceTarget.class.getClassLoader()).iterator())));
            case 16: {
                // The enabled flags passed to d follow the same order as these pairs.
                Pair[] pairs = {TuplesKt.to("ca-app-pub-0000000000000000/0000000001", "inter_splash_high_new"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000002", "inter_splash")};
                LoadMechanism mechanism = LoadMechanism.LoadAdTimeout;
                com.unity3d.scar.adapter.common.h_2 loader = new AdLoader2(pairs, "inter_splash", mechanism, 220);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.interSplashHighEnabled, config.interSplashEnabled);
                return loader;
            }
            case 17: {
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000003",
                        "native_permission_bottom")}, "native_permission_bottom", false, 252);
                loader.d(AdManagerProvider.config.nativePermissionBottomEnabled);
                return loader;
            }
            case 18: {
                // Same units as kind 16, but under a different placement name and with the return
                // flags.
                Pair[] pairs = {TuplesKt.to("ca-app-pub-0000000000000000/0000000001", "inter_splash_high_new"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000002", "inter_splash")};
                LoadMechanism mechanism = LoadMechanism.LoadAdTimeout;
                com.unity3d.scar.adapter.common.h_2 loader = new AdLoader2(pairs, "inter_splash_return", mechanism, 220);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.interSplashReturnHighEnabled, config.interSplashReturnEnabled);
                return loader;
            }
            case 19: {
                // A single unit, so a single flag is passed to d.
                Pair[] pairs = {TuplesKt.to("ca-app-pub-0000000000000000/0000000004", "inter_menu")};
                LoadMechanism mechanism = LoadMechanism.LoadAdTimeout;
                com.unity3d.scar.adapter.common.h_2 loader = new AdLoader2(pairs, "inter_menu", mechanism, 220);
                loader.d(AdManagerProvider.config.interMenuEnabled);
                return loader;
            }
            case 20: {
                // Banner loaders pass 508 where the native groups pass 252.
                com.unity3d.scar.adapter.common.h_2 loader = new BannerAdLoader(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000005",
                        "banner_splash")}, "banner_splash", false, 508);
                loader.d(AdManagerProvider.config.bannerSplashEnabled);
                return loader;
            }
            case 21: {
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000006",
                        "native_language")}, "native_language", false, 252);
                loader.d(AdManagerProvider.config.nativeLanguageEnabled);
                return loader;
            }
            case 22: {
                // Three units, with three flags in matching order.
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000007",
                        "native_language_alternative_2"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000008", "native_language_alternative_2_2"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000009", "native_language_alternative")},
                        "native_language_alternative", false, 252);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.nativeLanguageAlternative2Enabled, config.nativeLanguageAlternative22Enabled, config.nativeLanguageAlternativeEnabled);
                return loader;
            }
            case 23: {
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000010",
                        "native_onboarding")}, "native_onboarding_1", false, 252);
                AdRemoteConfig config = AdManagerProvider.config;
                // Kinds 23 to 25 share one unit. Each needs both the general onboarding flag and
                // its own numbered flag.
                loader.d(config.nativeOnboardingEnabled && config.nativeOnboarding1Enabled);
                return loader;
            }
            case 24: {
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000010",
                        "native_onboarding")}, "native_onboarding_2", false, 252);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.nativeOnboardingEnabled && config.nativeOnboarding2Enabled);
                return loader;
            }
            case 25: {
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000010",
                        "native_onboarding")}, "native_onboarding_3", false, 252);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.nativeOnboardingEnabled && config.nativeOnboarding3Enabled);
                return loader;
            }
            case 26: {
                // Kinds 26 and 28 pass true and 188 where the other native groups pass false and
                // 252.
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000011",
                        "native_fullsc_onboard")}, "native_fullsc_onboard", true, 188);
                loader.d(AdManagerProvider.config.nativeFullscreenOnboardEnabled);
                return loader;
            }
            case 27: {
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000012",
                        "native_permission")}, "native_permission", false, 252);
                loader.d(AdManagerProvider.config.nativePermissionEnabled);
                return loader;
            }
            case 28: {
                com.unity3d.scar.adapter.common.h_2 loader = new NativeAdGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000013",
                        "native_fullsc_onboard1")}, "native_fullsc_onboard1", true, 188);
                loader.d(AdManagerProvider.config.nativeFullscreenOnboard1Enabled);
                return loader;
            }
            default: {
                // The default branch also covers any kind above 28.
                com.unity3d.scar.adapter.common.h_2 loader = new BannerAdLoader(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000014",
                        "banner_compass_new")}, "banner_compass_new", false, 508);
                loader.d(AdManagerProvider.config.bannerCompassEnabled);
                return loader;
            }
        }
    }
}
