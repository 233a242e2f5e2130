package com.ixvera.matchmakernet.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.matchmakernet.AppRun;

/** Test support for the home tests: views by their text within one screen part, and list rows. */
final class Screens {

    private Screens() {
    }

    /** The shown text view under root whose text is the given one, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) under root that shows the given text. */
    static View row(View root, String text) {
        View v = text(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown: " + AppRun.screen());
        }
        return rowOf(v);
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the view with the given id in the row that shows the text. */
    static void clickIn(View root, String text, int id) {
        View row = row(root, text);
        View target = row.getId() == id ? row : row.findViewById(id);
        target.performClick();
        AppRun.idle();
    }

    /** Pulls the list up past its end, as a user does to load the next page. */
    static void pullUp(View refresh) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        AppRun.idle();
    }

    static void click(View view) {
        view.performClick();
        AppRun.idle();
    }
}
