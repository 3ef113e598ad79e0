package com.norvenia.driver;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.AppPrefs;
import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: the backend stand-in, waiting for replies that arrive on the main looper, and
 * reading what a screen shows.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static BackendServer server() {
        return BackendServer.start();
    }

    /** The stand-in's data back at its seed, and the app's singletons as a new process has them. */
    public static BackendServer freshServer() {
        BackendServer server = server();
        server.data.reset();
        dropRequester();
        dropRequestQueue();
        dropEventBus();
        dropVoice();
        forgetFileProviderPaths();
        return server;
    }

    /** The voice singleton and its one engine, both kept from an earlier test's Application: a new process has neither. */
    static void dropVoice() {
        try {
            app.util.VoicePlayer player = app.util.VoicePlayer.getInstance(RuntimeEnvironment.getApplication());
            java.lang.reflect.Field synthesizer = field(app.util.VoicePlayer.class, "synthesizer");
            synthesizer.set(player, null);
            java.lang.reflect.Field initialized = field(app.util.VoicePlayer.class, "initialized");
            initialized.setBoolean(player, false);
            java.lang.reflect.Field queue = field(app.util.VoicePlayer.class, "queue");
            ((java.util.List<?>) queue.get(player)).clear();
            java.lang.reflect.Field engine = field(com.iflytek.cloud.SpeechSynthesizer.class, "synthesizer");
            engine.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric drops the main looper's messages between tests, among them Volley's deliveries, which finish their
     * requests: the queue would then hold back every later request to the same URL. A new queue, as a new process has.
     */
    static void dropRequestQueue() {
        try {
            app.net.request.RequestManager manager = app.net.request.RequestManager.getInstance(RuntimeEnvironment.getApplication());
            java.lang.reflect.Field queue = field(app.net.request.RequestManager.class, "requestQueue");
            ((com.android.volley.RequestQueue) queue.get(manager)).stop();
            queue.set(manager, com.android.volley.toolbox.Volley.newRequestQueue(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the app's or a library's class, made accessible. */
    private static java.lang.reflect.Field field(Class<?> owner, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Every request that the app's queue took has had its reply delivered (Volley then drops it from its current set). */
    public static boolean requestsDone() {
        try {
            app.net.request.RequestManager manager = app.net.request.RequestManager.getInstance(RuntimeEnvironment.getApplication());
            java.lang.reflect.Field queue = field(app.net.request.RequestManager.class, "requestQueue");
            java.lang.reflect.Field current = field(com.android.volley.RequestQueue.class, "mCurrentRequests");
            java.util.Set<?> requests = (java.util.Set<?>) current.get(queue.get(manager));
            synchronized (requests) {
                return requests.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The state that a login leaves: a session on the stand-in, and its token and driver id saved. */
    public static String loginAs(String driverId) {
        Context context = RuntimeEnvironment.getApplication();
        String session = server().data.openSession(driverId);
        ConfigUtils.putValue(context, ConfigKey.TOKEN, session);
        ConfigUtils.putValue(context, ConfigKey.DRIVERID, driverId);
        ConfigUtils.putValue(context, ConfigKey.ISLOGIN, "true");
        AppPrefs.setDriverRegState(context, server().data.driver(driverId).get("driver_reg_state").getAsInt());
        return session;
    }

    /**
     * Robolectric makes a new Application for each test: the request singleton, which keeps the first one it saw (and
     * reads the session from its settings), is dropped as a new process would start without it.
     */
    public static void dropRequester() {
        try {
            java.lang.reflect.Field instance = field(app.driver.request.DriverRequester.class, "instance");
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screens of earlier tests stay alive under Robolectric and stay subscribed to the default bus, where they
     * would answer this test's posts with requests of their own: a new default bus leaves them behind, as a new
     * process would.
     */
    public static void dropEventBus() {
        try {
            java.lang.reflect.Field instance = field(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The driver's current orders fetched from the stand-in into OrderCache, as MainActivity does after login. */
    public static void cacheOrders() {
        final boolean[] done = {false};
        app.driver.request.DriverRequester.getInstance(RuntimeEnvironment.getApplication()).getOrderList(
                new app.net.request.ResultCallback<com.norvenia.driver.bean.JsonResultDataBaseBean<List<com.norvenia.driver.bean.OrderInfoBean>>>() {
                    public void onSuccess(android.os.Bundle b, String u, com.norvenia.driver.bean.JsonResultDataBaseBean<List<com.norvenia.driver.bean.OrderInfoBean>> r) {
                        app.order.OrderCache.refreshOrders(RuntimeEnvironment.getApplication(), 5, r.getData());
                    }

                    public void onError(android.os.Bundle b, String u, int c, String m, String raw, Exception e) {
                        throw new AssertionError("order list: " + m);
                    }

                    public void onFinish(android.os.Bundle b, String u, boolean ok) {
                        done[0] = true;
                    }
                }, 1, 100, 5);
        waitFor(() -> done[0]);
    }

    /** A camera's or picker's answer: the bytes written to a file in the app's files dir, given as the result's data. */
    public static android.content.Intent photoResult(String name, byte[] content) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        java.nio.file.Files.write(file.toPath(), content);
        return new android.content.Intent().setData(android.net.Uri.fromFile(file));
    }

    /** The pushes the stand-in queued for the driver and not yet delivered, as the text the push services hand on. */
    public static List<String> takePushes(String driverId) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonObject push : server().data.takePushes(driverId)) {
            out.add(push.toString());
        }
        return out;
    }

    /** The host's part for a service: each start of it that the app asked for runs (other starts are passed over). */
    public static <T extends android.app.Service> List<T> runStartedServices(Class<T> service) {
        List<T> run = new ArrayList<>();
        android.content.Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && service.getName().equals(intent.getComponent().getClassName())) {
                run.add(org.robolectric.Robolectric.buildService(service, intent).create().startCommand(0, run.size() + 1).get());
            }
        }
        return run;
    }

    /** The engine under the app's voice (iFlytek stand-in over TextToSpeech), made and started if need be; sounds play. */
    public static org.robolectric.shadows.ShadowTextToSpeech voice() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10, 0));
        app.util.VoicePlayer player = app.util.VoicePlayer.getInstance(RuntimeEnvironment.getApplication());
        try {
            java.lang.reflect.Field synthesizer = field(app.util.VoicePlayer.class, "synthesizer");
            if (synthesizer.get(player) == null) {
                player.speak("");
            }
            Object engine = synthesizer.get(player);
            java.lang.reflect.Field tts = field(engine.getClass(), "tts");
            org.robolectric.shadows.ShadowTextToSpeech shadow = shadowOf((android.speech.tts.TextToSpeech) tts.get(engine));
            shadow.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
            shadowOf(Looper.getMainLooper()).idle();
            return shadow;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Call before a test opens the camera: the FileProvider keeps the first test's folders in a static cache. */
    public static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field cache = field(android.support.v4.content.FileProvider.class, "sCache");
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static android.app.Application locatedApp;

    /** A GPS fix given to the host's location service (31 s after the last one, the tracking interval), once AMAPLocationService has saved it as the last location. */
    public static void fix(double latitude, double longitude) {
        fix(latitude, longitude, 0);
    }

    /** A moving fix (speed in metres a second). */
    public static void fix(double latitude, double longitude, float speed) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (locatedApp != app) {
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            org.robolectric.Robolectric.buildService(com.norvenia.driver.service.AMAPLocationService.class).create();
            locatedApp = app;
        }
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(31));
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitFor(() -> {
            com.norvenia.driver.bean.LocationInfo last = ConfigUtils.getLastLocation(app);
            return last != null && Math.abs(last.getLatitude() - latitude) < 0.01 && Math.abs(last.getLongitude() - longitude) < 0.01;
        });
    }

    /** Runs the main looper until the condition holds (network replies come from Volley's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One of the logged-in driver's finished or cancelled orders, as the history list receives it. */
    public static com.norvenia.driver.bean.OrderInfoBean historyOrder(String orderId) {
        java.util.List<com.norvenia.driver.bean.OrderInfoBean> found = new ArrayList<>();
        app.driver.request.DriverRequester.getInstance(RuntimeEnvironment.getApplication()).getOrderList(
                new app.net.request.ResultCallback<com.norvenia.driver.bean.JsonResultDataBaseBean<List<com.norvenia.driver.bean.OrderInfoBean>>>() {
                    public void onSuccess(android.os.Bundle b, String t, com.norvenia.driver.bean.JsonResultDataBaseBean<List<com.norvenia.driver.bean.OrderInfoBean>> r) {
                        found.addAll(r.getData());
                    }

                    public void onError(android.os.Bundle b, String t, int c, String m, String body, Exception e) {
                        throw new AssertionError(m);
                    }

                    public void onFinish(android.os.Bundle b, String t, boolean ok) {
                    }
                }, 1, 20, 3);
        waitFor(() -> !found.isEmpty());
        return found.stream().filter(o -> orderId.equals(o.getOrderId())).findFirst().get();
    }

    /** The texts of the visible text views under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
