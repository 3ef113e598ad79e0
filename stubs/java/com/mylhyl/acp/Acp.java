// Stand-in for Acp: checks the permissions with ContextCompat.checkSelfPermission; when some are
// missing it starts AcpActivity (declare it in the manifest, transparent theme), which asks the
// framework through ActivityCompat.requestPermissions and reports the answer to the listener.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Acp {
    private static Acp instance;

    private Context context;
    private final Map<Integer, AcpListener> pending = new HashMap<>();
    private int nextRequestId = 1;

    private Acp(Context context) {
        this.context = context;
    }

    public static synchronized Acp getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new Acp(app);
        }
        instance.context = app;
        return instance;
    }

    /**
     * This stub asks for the missing permissions at once and shows no dialog, unlike Acp, which
     * can show a rationale dialog before asking and, after a denial, a dialog leading to the app's
     * settings.
     */
    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        int requestId;
        synchronized (this) {
            requestId = nextRequestId++;
            pending.put(requestId, listener);
        }
        Intent intent = new Intent(context, AcpActivity.class)
                .putExtra(AcpActivity.EXTRA_REQUEST_ID, requestId)
                .putExtra(AcpActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** AcpActivity's report: the permissions asked and the framework's answers. */
    void onResult(int requestId, String[] permissions, int[] grantResults) {
        AcpListener listener;
        synchronized (this) {
            listener = pending.remove(requestId);
        }
        if (listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
