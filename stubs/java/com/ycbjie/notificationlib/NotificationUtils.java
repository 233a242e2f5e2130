// Stand-in for YCNotification (com.ycbjie.notificationlib), not served by any registry: posts notifications on its channel through NotificationManager.
package com.ycbjie.notificationlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtils extends ContextWrapper {
    private final String channelId;
    private final NotificationManager manager;
    private NotificationParams params = new NotificationParams();

    public NotificationUtils(Context base, String channelId, String channelName) {
        super(base);
        this.channelId = channelId;
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public NotificationUtils setNotificationParams(NotificationParams params) {
        this.params = params;
        return this;
    }

    public void sendNotification(int notifyId, String title, String content, int icon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOngoing(params.ongoing)
                .setOnlyAlertOnce(params.onlyAlertOnce)
                .setTicker(params.ticker)
                .setContentIntent(params.contentIntent)
                .setPriority(params.priority);
        if (params.when != 0) {
            builder.setWhen(params.when);
        }
        if (params.sound != null) {
            builder.setSound(params.sound);
        }
        Notification notification = builder.build();
        notification.flags |= params.flags;
        manager.notify(notifyId, notification);
    }
}
