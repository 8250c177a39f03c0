/*
 * Supplies one value per kind on each invoke: a counter bump, Unit results, image-loading defaults
 * for coil3 (equality delegate, preview handler, disk cache, cache strategy, network client,
 * service-loaded fetcher and decoder lists), network status streams, the current time, and ad
 * loaders. Each ad loader is built from pairs of unit id and placement name plus a loader name. It
 * then gets its enable flags from AdManagerProvider.config at the moment invoke runs, so later
 * config changes reach only loaders built afterwards. Builder cases create a new object on every
 * call, and nothing is cached here.
 */
package app.compose2;

import ads.AdRemoteConfig;

import ads.AdManagerProvider;

import app.ads.load.LoadMechanism;

import app.ads.load.AdLoader2;
import app.ads.load.BannerAdLoader;
import app.ads.load.NativeAdGroup;

import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.AsyncImagePreviewHandler;
import coil3.disk.DiskCache;
import coil3.network.CacheStrategy;
import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;

import com.example.compass.utility.NetworkConnectionManager;

import coroutine.states.NetworkClients;

import java.util.Collections;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import okio.FileSystem;

public final class AdSupplier implements Function0 {
    /**
     * Fixed at construction and picks the branch in invoke; values outside 0 to 28, negatives
     * included, fall to the compass banner loader.
     */
    public final int kind;

    public AdSupplier(int kind) {
        this.kind = kind;
    }

    @Override  // Kotlin interface: Function0
    public Object invoke() {
        switch(this.kind) {
            case 0:
                // Each invoke of kind 0 adds one to the static counter shared by all callers, then
                // returns Unit.
                ++AdManagerProvider.counter;
                return Unit.INSTANCE;
            // The defaults of the image composables' locals.
            case 1: {
                return AsyncImageModelEqualityDelegate.Default;
            }
            case 2:
                return AsyncImagePreviewHandler.Default;
            case 3:
                return Unit.INSTANCE;
            case 4: {
                // A new cache object is built on every call, each pointing at the same
                // coil3_disk_cache folder under the system temporary directory.
                DiskCache.Builder builder = new DiskCache.Builder();
                builder.directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache"));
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
                // Read at each invoke and returned boxed as a Long of milliseconds.
                return System.currentTimeMillis();
            case 10:
                return CacheStrategy.DEFAULT;
            case 11:
                return Integer.MAX_VALUE;
            case 12: {
                // Each invoke creates a separate OkHttpClient, so clients built by different calls
                // don't share a connection pool.
                OkHttpClient client = new OkHttpClient();
                return NetworkClients.asNetworkClient(client);
            }
            // The result is always null.
            case 13: {
                return null;
            }
            case 14: {
                Iterator iterator;
                try {
                    // Any throwable from ServiceLoader.load is rethrown as
                    // ServiceConfigurationError with the same message and cause; failures while
                    // iterating providers are not wrapped here.
                    iterator = ServiceLoader.load(FetcherServiceLoaderTarget.class, FetcherServiceLoaderTarget.class.getClassLoader()).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // Draining the iterator into a read-only list gives callers a fixed snapshot of
                // the fetcher providers.
                return Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            }
            case 15:
                // Providers are found with DecoderServiceLoaderTarget's own class loader. The list is
                // built at once, so provider errors surface during this call.
                return Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(DecoderServiceLoaderTarget.class, DecoderServiceLoaderTarget.class.getClassLoader()).iterator())));
            case 16: {
                // The inter_splash_high_new pair comes first, and the two flags passed to d below
                // follow the same order as the pairs.
                Pair[] pairs = {TuplesKt.to("ca-app-pub-0000000000000000/0000000001", "inter_splash_high_new"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000002", "inter_splash")};
                LoadMechanism mechanism = LoadMechanism.LoadAdTimeout;
                AdLoader2 loader = new AdLoader2(pairs, "inter_splash", mechanism);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.interSplashHighEnabled, config.interSplashEnabled);
                return loader;
            }
            case 17: {
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000003",
                        "native_permission_bottom")}, "native_permission_bottom", false);
                loader.d(AdManagerProvider.config.nativePermissionBottomEnabled);
                return loader;
            }
            case 18: {
                Pair[] pairs = {TuplesKt.to("ca-app-pub-0000000000000000/0000000001", "inter_splash_high_new"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000002", "inter_splash")};
                LoadMechanism mechanism = LoadMechanism.LoadAdTimeout;
                // Same two pairs as kind 16, but named inter_splash_return and switched by the
                // return flags, so the two loaders can be turned on separately.
                AdLoader2 loader = new AdLoader2(pairs, "inter_splash_return", mechanism);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.interSplashReturnHighEnabled, config.interSplashReturnEnabled);
                return loader;
            }
            case 19: {
                Pair[] pairs = {TuplesKt.to("ca-app-pub-0000000000000000/0000000004", "inter_menu")};
                LoadMechanism mechanism = LoadMechanism.LoadAdTimeout;
                AdLoader2 loader = new AdLoader2(pairs, "inter_menu", mechanism);
                loader.d(AdManagerProvider.config.interMenuEnabled);
                return loader;
            }
            case 20: {
                BannerAdLoader loader = new BannerAdLoader(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000005",
                        "banner_splash")}, "banner_splash");
                // Unlike AdLoader2 and NativeAdGroup, banner loaders take no load mechanism
                // argument.
                loader.d(AdManagerProvider.config.bannerSplashEnabled);
                return loader;
            }
            case 21: {
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000006",
                        "native_language")}, "native_language", false);
                loader.d(AdManagerProvider.config.nativeLanguageEnabled);
                return loader;
            }
            case 22: {
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000007",
                        "native_language_alternative_2"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000008", "native_language_alternative_2_2"),
                        TuplesKt.to("ca-app-pub-0000000000000000/0000000009", "native_language_alternative")},
                        "native_language_alternative", false);
                AdRemoteConfig config = AdManagerProvider.config;
                // Three flags for three pairs, given in pair order: alternative 2, alternative
                // 2_2, then alternative.
                loader.d(config.nativeLanguageAlternative2Enabled, config.nativeLanguageAlternative22Enabled, config.nativeLanguageAlternativeEnabled);
                return loader;
            }
            case 23: {
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000010",
                        "native_onboarding")}, "native_onboarding_1", false);
                AdRemoteConfig config = AdManagerProvider.config;
                // Both the shared onboarding flag and this screen's flag must be true; with
                // nativeOnboardingEnabled true and nativeOnboarding1Enabled false, the loader gets
                // false.
                loader.d(config.nativeOnboardingEnabled && config.nativeOnboarding1Enabled);
                return loader;
            }
            case 24: {
                // Same unit id and placement as kind 23, with only the loader name and the second
                // flag changed, so the three onboarding screens get separate loaders over one ad
                // unit.
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000010",
                        "native_onboarding")}, "native_onboarding_2", false);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.nativeOnboardingEnabled && config.nativeOnboarding2Enabled);
                return loader;
            }
            case 25: {
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000010",
                        "native_onboarding")}, "native_onboarding_3", false);
                AdRemoteConfig config = AdManagerProvider.config;
                loader.d(config.nativeOnboardingEnabled && config.nativeOnboarding3Enabled);
                return loader;
            }
            case 26: {
                // Kinds 26 and 28 prefer portrait native ads; the other native groups don't.
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000011",
                        "native_fullsc_onboard")}, "native_fullsc_onboard", true);
                loader.d(AdManagerProvider.config.nativeFullscreenOnboardEnabled);
                return loader;
            }
            case 27: {
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000012",
                        "native_permission")}, "native_permission", false);
                loader.d(AdManagerProvider.config.nativePermissionEnabled);
                return loader;
            }
            case 28: {
                NativeAdGroup loader = nativeGroup(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000013",
                        "native_fullsc_onboard1")}, "native_fullsc_onboard1", true);
                loader.d(AdManagerProvider.config.nativeFullscreenOnboard1Enabled);
                return loader;
            }
            // Catches kind 29 and every value not listed above.
            default: {
                BannerAdLoader loader = new BannerAdLoader(new Pair[]{TuplesKt.to("ca-app-pub-0000000000000000/0000000014",
                        "banner_compass_new")}, "banner_compass_new");
                loader.d(AdManagerProvider.config.bannerCompassEnabled);
                return loader;
            }
        }
    }

    /**
     * A native group with its constructor's defaults (no impression or click callbacks,
     * LoadAdTimeout, an IO scope), preferring portrait ads when asked.
     */
    private static NativeAdGroup nativeGroup(Pair[] ids, String name, boolean preferPortrait) {
        // CoroutineScope(Dispatchers.getIO()) builds a new scope on each call, so each group gets
        // its own scope rather than sharing one.
        return new NativeAdGroup(ids, name, (unit, ad) -> Unit.INSTANCE, (unit, ad) -> Unit.INSTANCE,
                LoadMechanism.LoadAdTimeout, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), preferPortrait);
    }
}
