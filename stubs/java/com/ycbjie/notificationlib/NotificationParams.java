// Stand-in for YCNotification (com.ycbjie.notificationlib), not served by any registry: only the members the app calls.
package com.ycbjie.notificationlib;

import android.app.PendingIntent;
import android.net.Uri;

public class NotificationParams {
    boolean ongoing;
    boolean onlyAlertOnce;
    long when;
    String ticker;
    Uri sound;
    PendingIntent contentIntent;
    int priority;
    int flags;

    public NotificationParams setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationParams setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    public NotificationParams setWhen(long when) {
        this.when = when;
        return this;
    }

    public NotificationParams setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationParams setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public NotificationParams setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public NotificationParams setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationParams setFlags(int flags) {
        this.flags = flags;
        return this;
    }
}
