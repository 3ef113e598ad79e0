// Stand-in for an obfuscated keep-alive helper (name kept as the app calls it): b(context, service,
// minutes) sets a repeating AlarmManager alarm that starts the service again every `minutes`
// minutes, so a killed service comes back. Starting a running service only calls onStartCommand.
package c.i.a;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class d_2 {
    private d_2() {
    }

    public static void b(Context context, Class<? extends Service> serviceClass, int minutes) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null || minutes <= 0) {
            return;
        }
        PendingIntent restart = PendingIntent.getService(app, serviceClass.getName().hashCode(),
                new Intent(app, serviceClass), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long interval = minutes * 60_000L;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + interval, interval, restart);
    }
}
