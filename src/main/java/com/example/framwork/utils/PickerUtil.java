package com.example.framwork.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerUtil {
    private static final int START_YEAR = 1900;
    private static PickerUtil instance;

    public static synchronized PickerUtil getInstance() {
        if (instance == null) {
            instance = new PickerUtil();
        }
        return instance;
    }

    /**
     * 年月日选择, 默认今天, 确定时回调 listener
     *
     * @param type     1 年月日
     * @param colorRes 确定按钮颜色
     */
    public Dialog initTimePicker(Activity activity, int type, int colorRes, final OnTimeSelectListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Calendar now = Calendar.getInstance();
        // 年, 月(0 起), 日
        final int[] selected = {now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)};

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button(activity, "取消", 0xFF999999);
        TextView confirm = button(activity, "确定", ContextCompat.getColor(activity, colorRes));
        LinearLayout.LayoutParams barItem = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        bar.addView(cancel, barItem);
        confirm.setGravity(Gravity.END);
        bar.addView(confirm, barItem);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        final WheelView year = new WheelView(activity);
        final WheelView month = new WheelView(activity);
        final WheelView day = new WheelView(activity);
        LinearLayout.LayoutParams wheelItem = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(year, wheelItem);
        wheels.addView(month, wheelItem);
        wheels.addView(day, wheelItem);
        root.addView(wheels);

        year.setAdapter(new NumericWheelAdapter(START_YEAR, now.get(Calendar.YEAR)));
        year.setCurrentItem(selected[0] - START_YEAR);
        month.setAdapter(new NumericWheelAdapter(1, 12));
        month.setCurrentItem(selected[1]);
        final Runnable resetDays = new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(selected[0], selected[1], 1);
                int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                selected[2] = Math.min(selected[2], max);
                day.setAdapter(new NumericWheelAdapter(1, max));
                day.setCurrentItem(selected[2] - 1);
            }
        };
        resetDays.run();
        year.setOnItemSelectedListener(index -> {
            selected[0] = START_YEAR + index;
            resetDays.run();
        });
        month.setOnItemSelectedListener(index -> {
            selected[1] = index;
            resetDays.run();
        });
        day.setOnItemSelectedListener(index -> selected[2] = index + 1);

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(selected[0], selected[1], selected[2]);
            dialog.dismiss();
            listener.onTimeSelect(c.getTime(), v);
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView button(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }
}
