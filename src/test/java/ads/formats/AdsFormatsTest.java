/*
 * Robolectric unit tests for ad-related classes. They cover a parcel round-trip, listener
 * forwarding, typed flags read from JSON, preferences and bundles, and request keyword parsing.
 * They also cover an initialization callback delivered through a binder, a cached settings file
 * and a native image adapter with failing calls. Each test builds its object directly, feeds it
 * fixed input and compares the result against exact expected values.
 */
package ads.formats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.mediation.MediationListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Robolectric supplies working Parcel, Bundle, SharedPreferences and Uri, so these classes run on
 * the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFormatsTest {
    /**
     * Gives the settings test its own directory, which is deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void versionInfoReadsBackWhatItWrote() {
        Parcel parcel = Parcel.obtain();
        new VersionInfo("v", 3, 1, false, true).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first written field instead of at its end.
        parcel.setDataPosition(0);
        VersionInfo version = VersionInfo.CREATOR.createFromParcel(parcel);
        // Compares all five fields as one list, so a field read out of order, e.g. 3 and 1
        // swapped, shows up as a mismatch.
        assertEquals(Arrays.asList("v", 3, 1, false, true), Arrays.asList(version.versionName, version.major, version.minor, version.enabled, version.forced));
    }

    @Test
    public void fullScreenWrapperForwardsTheFiveEventsWithItsListenerAndDropsTheRest() {
        // An empty anonymous listener serves only as an identity, used to check that each
        // forwarded event carries it.
        MediationListener listener = new MediationListener() {};
        List<Object> got = new ArrayList<>();
        FullScreenListenerWrapper wrapper = new FullScreenListenerWrapper(listener, new FullScreenCallback() {
            public void onAdFailed(IObjectWrapper l, int code) { got.add(code); got.add(ObjectWrapper.unwrap(l)); }
            public void onAdClicked(IObjectWrapper l) { got.add("clicked"); got.add(ObjectWrapper.unwrap(l)); }
            public void onAdClosed(IObjectWrapper l) { got.add("closed"); got.add(ObjectWrapper.unwrap(l)); }
            public void onAdImpression(IObjectWrapper l) { got.add("impression"); got.add(ObjectWrapper.unwrap(l)); }
            public void onAdLeftApplication(IObjectWrapper l) { got.add("left"); got.add(ObjectWrapper.unwrap(l)); }
        });
        // These five calls are expected to add nothing to got.
        wrapper.onAdFailedToLoad(null, "x");
        wrapper.onAdLoaded();
        wrapper.onAppEvent("a", "b");
        wrapper.onUserEarnedReward(null);
        wrapper.onError(1, "e");
        // Only these five reach the callback; each records its tag, or the code 3, followed by the
        // unwrapped listener.
        wrapper.onAdFailed(3);
        wrapper.onAdClicked();
        wrapper.onAdClosed();
        wrapper.onAdImpression();
        wrapper.onAdLeftApplication();
        assertEquals(Arrays.asList(3, listener, "clicked", listener, "closed", listener, "impression", listener, "left", listener), got);
        // With a null callback the event must be dropped without throwing, or the test fails.
        new FullScreenListenerWrapper(listener, null).onAdClicked();
    }

    @Test
    public void flagsReadJsonPreferencesAndPrefixedBundleKeysWithDefaults() throws Exception {
        // Each flag pairs a key with its default, here 1.5 and "none".
        FloatFlag scale = new FloatFlag("scale", 1.5f);
        StringFlag name = new StringFlag("name", "none");
        JSONObject json = new JSONObject("{\"scale\": 2.25, \"name\": \"json\"}");
        assertEquals(2.25f, scale.readFromJson(json));
        assertEquals("json", name.readFromJson(json));
        // An empty JSON object yields the defaults.
        assertEquals(1.5f, scale.readFromJson(new JSONObject()));
        assertEquals("none", name.readFromJson(new JSONObject()));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0);
        prefs.edit().putFloat("scale", 3f).commit();
        assertEquals(3f, scale.readFromPreferences(prefs));
        // Only scale was written to the preferences, so name falls back to "none".
        assertEquals("none", name.readFromPreferences(prefs));
        Bundle bundle = new Bundle();
        // A bare "scale" key does not count in a bundle; only keys with the flag prefix do, so 9
        // gives way to the default 1.5.
        bundle.putFloat("scale", 9f);
        bundle.putString("com.google.android.gms.ads.flag.name", null);
        assertEquals(1.5f, scale.readFromBundle(bundle));
        // A prefixed key that is present but holds null yields null, not the default.
        assertNull(name.readFromBundle(bundle));
        bundle.putFloat("com.google.android.gms.ads.flag.scale", 4f);
        // Once the prefixed key holds 4, it wins over the default.
        assertEquals(4f, scale.readFromBundle(bundle));
    }

    @Test
    public void requestParamsTurnWellFormedCustomEntriesIntoTargetingAndKeepTheRestAsKeywords() {
        // Only custom:key:true and custom:key:false become targeting; "maybe", a missing value and
        // an extra segment are dropped from both the targeting and the keywords.
        AdRequestParams params = new AdRequestParams(null, 0, null, null, false, 0, null, Arrays.asList(
                "anime", "custom:a:true", "custom:b:false", "custom:c:maybe", "custom:bad", "custom:a:b:c", "dating"), false);
        assertEquals(Arrays.asList("anime", "dating"), params.keywordList);
        assertEquals(Map.of("a", true, "b", false), params.customTargeting);
    }

    @Test
    public void initializationCallbackThroughTheBinderNotifiesAndClearsTheWaitingListeners() {
        InitializationManager manager = InitializationManager.getInstance();
        List<InitializationStatus> states = new ArrayList<>();
        // states::add registers a listener that records each status it receives.
        manager.listeners.add(states::add);
        InitializationNotifier notifier = new InitializationNotifier(manager);
        // Wraps the notifier as a binder under the callback descriptor, so delivery goes through a
        // real transaction.
        BinderProxy proxy = new BinderProxy(notifier, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        Parcel data = proxy.obtainData();
        // Two status parcels are sent; the listener later sees one status wrapping a list of these
        // two.
        data.writeTypedList(Arrays.asList(new InitializationStatusParcel(), new InitializationStatusParcel()));
        // Transaction code 1 delivers the statuses; the reply parcel is recycled at once.
        proxy.transactWithReply(1, data).recycle();
        assertEquals(1, states.size());
        assertEquals(2, ((List<?>) ((SettingsLoader) states.get(0)).target).size());
        // After delivery the manager is initialized, no longer initializing, and its listener list
        // is empty.
        assertTrue(manager.initialized && !manager.initializing && manager.listeners.isEmpty());
        // Any other transaction code, here 2, is expected to go unhandled.
        assertFalse(notifier.onTransact(2, Parcel.obtain(), Parcel.obtain()));
    }

    @Test
    public void settingsCacheReadsJsonAndGivesNullForAMissingOrBrokenFile() throws Exception {
        File dir = tmp.newFolder();
        // The lambda maps each requested file name into the temporary folder, so the loader reads
        // only from there.
        SettingsLoader loader = new SettingsLoader((FileStore) fileName -> new File(dir, fileName));
        // No file exists yet, so the result is null.
        assertNull(loader.readCachedSettings());
        File file = new File(dir, "com.crashlytics.settings.json");
        Files.write(file.toPath(), "{\"cache_duration\": 3600}".getBytes());
        assertEquals(3600, loader.readCachedSettings().getInt("cache_duration"));
        // Malformed JSON also gives null rather than an exception.
        Files.write(file.toPath(), "{broken".getBytes());
        assertNull(loader.readCachedSettings());
    }

    @Test
    public void nativeImageKeepsTheDelegateValuesOrFallsBackWhenCallsFail() {
        Drawable drawable = new ColorDrawable();
        // Maps each NativeImage method name to the value the proxy returns for it.
        Map<String, Object> values = Map.of("getUri", Uri.parse("file:/icon.png"), "getWidth", 20, "getHeight", 10,
                "getScale", 2.0, "getDrawableWrapper", ObjectWrapper.wrap(drawable));
        NativeImageAdapter image = new NativeImageAdapter(image(values));
        assertSame(drawable, image.getDrawable());
        // Checked in the order uri, scale, width, height, against 2.0, 20 and 10 from the map.
        assertEquals(Arrays.asList(Uri.parse("file:/icon.png"), 2.0, 20, 10), Arrays.asList(image.getUri(), image.getScale(), image.getWidth(), image.getHeight()));
        NativeImageAdapter failed = new NativeImageAdapter(image(null));
        assertNull(failed.getDrawable());
        // The fallbacks when every call fails are a null uri, scale 1.0, and width and height -1.
        assertEquals(Arrays.asList(null, 1.0, -1, -1), Arrays.asList(failed.getUri(), failed.getScale(), failed.getWidth(), failed.getHeight()));
    }

    private static NativeImage image(Map<String, Object> values) {
        // A dynamic proxy answers any NativeImage call by method name and ignores the arguments.
        return (NativeImage) Proxy.newProxyInstance(NativeImage.class.getClassLoader(), new Class<?>[]{NativeImage.class}, (p, method, args) -> {
            // With a null map every call throws RemoteException, which the failing adapter above
            // depends on.
            if (values == null) throw new RemoteException();
            // A method name missing from the map returns null.
            return values.get(method.getName());
        });
    }
}
