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

    /** The stand-in's data back at its seed, for a test that changes it. */
    public static BackendServer freshServer() {
        BackendServer server = server();
        server.data.reset();
        return server;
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

    /** Runs the main looper until the condition holds (network replies come from Volley's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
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
