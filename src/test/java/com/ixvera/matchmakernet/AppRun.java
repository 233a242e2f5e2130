package com.ixvera.matchmakernet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.greenrobot.eventbus.EventBus;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.utils.SPUtils;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.model.UserInfo;

import backend.BackendServer;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the backend stand-in on the port the app's setting names, launching, idling, reading the screen. */
public final class AppRun {

    private AppRun() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in, seeded afresh, where R.string.service_path points (a free port if that one is taken). */
    public static BackendServer startBackend() throws Exception {
        resetClickGuards();
        int port = Uri.parse(context().getString(R.string.service_path)).getPort();
        try {
            return new BackendServer(Store.seeded()).start(port);
        } catch (java.net.BindException e) {
            BackendServer backend = new BackendServer(Store.seeded()).start(0);
            BaseAppConfig.SERVICE_PATH = backend.baseUrl();
            return backend;
        }
    }

    /**
     * Statics outlive a test: the EventBus subscribers of earlier tests' screens, and click guards whose fake clock
     * restarts with each test. Reset them as a new process would.
     */
    private static void resetClickGuards() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        String[][] fields = {{"butterknife.internal.DebouncingOnClickListener", "enabled"},
                {"com.ixvera.matchmakernet.utils.ClickUtils", "lastClickTime"}, {"com.example.framwork.utils.CommonUtil", "lastClickTime"},
                {"com.luck.picture.lib.utils.DoubleUtils", "lastClickTime"}};
        for (String[] f : fields) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) true : (Object) 0L);
        }
    }

    /** Signs the given user of the backend's store in, past the first-run consent and the guide, as a log-in and the next start leave it. */
    public static UserInfo signIn(BackendServer backend, String userId) {
        UserInfo user = JSON.toJavaObject(backend.store.find("users", "id", userId), UserInfo.class);
        SPUtils.getInstance().put(context(), "agreeYes", 1);
        SPUtils.getInstance().put(context(), "guidYes", 1);
        AccountManger.getInstance(context()).setUserInfo(user);
        return user;
    }

    /** The SMS code the backend last "sent" to the phone for the type, or null. */
    public static String smsCode(BackendServer backend, String mobile, String type) {
        synchronized (backend.store) {
            for (Object o : backend.store.table("sms_codes")) {
                JSONObject row = (JSONObject) o;
                if (mobile.equals(row.getString("mobile")) && type.equals(row.getString("type"))) {
                    return row.getString("code");
                }
            }
        }
        return null;
    }

    /** Starts the manifest's launcher activity as the host would. */
    public static Activity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the given one asked for last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, letting HTTP answers come back (5 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out; screen: " + screen());
    }

    /** Lets the answers of requests still in flight land (a second of idling). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Every shown window (activities, dialogs, popups), as the visible texts they show. */
    public static List<String> screen() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            if (root.isShown()) {
                collect(root, texts);
            }
        }
        return texts;
    }

    /** The root views of every window (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field views = g.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }

    /** The shown view with the given id in any window (activities, dialogs, popups), the topmost one. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(int id) {
        View found = null;
        for (View root : windows()) {
            View v = root.isShown() ? root.findViewById(id) : null;
            if (v != null && v.isShown()) {
                found = v;
            }
        }
        if (found == null) {
            throw new AssertionError("no view " + context().getResources().getResourceEntryName(id) + " on screen: " + screen());
        }
        return (T) found;
    }

    /** Clicks the shown view whose text is the given one (or the row that takes the tap). */
    public static void click(String text) {
        View found = find(text);
        // a tap on a text that takes no clicks reaches the row around it
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        idle();
    }

    /** The shown text view, in any window, whose text is the given one (the topmost if several). */
    public static TextView find(String text) {
        View found = null;
        for (View root : windows()) {
            ArrayList<View> out = new ArrayList<>();
            root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : out) {
                if (v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                    found = v;
                }
            }
        }
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + screen());
        }
        return (TextView) found;
    }

    /** Clicks the last shown view with the given id (a row or icon without its own text). */
    public static void clickId(int id) {
        view(id).performClick();
        idle();
    }
}
