/*
 * Builds a three-wheel date picker whose wheels are rebuilt from the chosen year and month, and
 * passes the choice to a listener on confirm. The constructor binds the views, sets bottom slide
 * animations and reads today's date into both the current fields and the default fields. initStart
 * then fills the wheels. The default fields track what each wheel shows: a year or month change
 * rebuilds the lower wheels and resets their defaults, and setClick reads all three.
 */
package com.ixvera.matchmakernet.pop;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.utils.AnimationUtils;
import com.ixvera.matchmakernet.utils.Util;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import razerdp.basepopup.BasePopupWindow;

/**
 * Year, month and day picker whose latest selectable date is today. Confirm reports the value
 * shown on each wheel.
 */
public class BirthDatePop extends BasePopupWindow {
    @BindView(R.id.day)
    WheelView wh_day;
    @BindView(R.id.month)
    WheelView wh_month;
    @BindView(R.id.year)
    WheelView wh_year;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    // 监听回调
    private BirthDatePop.OnClickListener listener;
    /**
     * Today's date, read once in the constructor; these values cap the last selectable year, month
     * and day.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Only startYear and the month bounds feed adapters as written; the constructor replaces
     * endYear with currentYear and endMonth with currentMonth before any adapter uses them.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private int startMonth = 1;
    private int endMonth = 12;
    /**
     * What each wheel shows, updated by that wheel's listener and reset whenever a higher wheel
     * rebuilds the lower ones.
     */
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;

    public BirthDatePop(Activity context, OnClickListener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentYear = calendar.get(Calendar.YEAR);
        endYear = currentYear;
        defaultYear = currentYear;
        // Calendar.MONTH is zero-based, hence the + 1 that makes months run from 1 to 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        endMonth = currentMonth;
        defaultMonth = currentMonth;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        defaultDay = currentDay;
        initStart();
    }

    /**
     * The month wheel is built before the year wheel, while defaultYear still equals currentYear,
     * so it starts limited to 1..currentMonth.
     */
    private void initStart() {
        Util.initWheel(wh_year);
        Util.initWheel(wh_month);
        Util.initWheel(wh_day);
        initStartAdapter();
        initEndAdapter();
        initDay(currentYear, currentMonth);
    }

    /**
     * This only changes visibility; setClick still reports the defaultDay that initDay last set.
     */
    public void hideDay() {
        wh_day.setVisibility(View.GONE);
    }

    private void initEndAdapter() {
        final NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(startYear, endYear);
        wh_year.setAdapter(numericWheelAdapter);
        // Index currentYear - startYear is the adapter's last item, so the year wheel opens on the
        // current year.
        defaultYear = (int) numericWheelAdapter.getItem(currentYear - startYear); // 初始化时显示的数据
        wh_year.setCurrentItem(currentYear - startYear);
        wh_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                defaultYear = (int) numericWheelAdapter.getItem(index);
                Log.e("ywh", "wh_year ---defaultYear--" + defaultYear + " defaultMonth--" + defaultMonth);
                // A year change rebuilds the months first and then the days, because the month
                // range depends on whether the current year is chosen.
                initStartAdapter();
                initDay(defaultYear, defaultMonth);
            }
        });
    }

    /**
     * Example: with today in month 5, picking the current year gives months 1 to 5 with month 5
     * shown. Any earlier year gives months 1 to 12, shows month 1 and sets defaultMonth to 1. The
     * listener captures the adapter built in this call, so its indexes map to this call's range.
     */
    private void initStartAdapter() {
        final NumericWheelAdapter numericWheelAdapter2;
        if (defaultYear == currentYear) {
            numericWheelAdapter2 = new NumericWheelAdapter(startMonth, endMonth);
            wh_month.setCurrentItem(currentMonth - 1);
            defaultMonth = currentMonth;

        } else {
            numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
            wh_month.setCurrentItem(0);
            defaultMonth = 1;
        }
        wh_month.setAdapter(numericWheelAdapter2);
        wh_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                defaultMonth = (int) numericWheelAdapter2.getItem(index);
                Log.e("ywh", "wh_month-----defaultYear--" + defaultYear + " defaultMonth--" + defaultMonth);
                initDay(defaultYear, defaultMonth);
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_date_brith);
    }

    /**
     * Confirm dismisses even when no listener is set; cancel reports nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    Log.e("日期", defaultMonth + "====");
                    // These are the values the wheels currently show. A wheel never touched keeps
                    // today's year, month or day unless a change on another wheel reset it.
                    listener.confirm(defaultYear, defaultMonth, defaultDay);
                }
                dismiss();
                break;
        }
    }


    /**
     * 监听回调
     *
     */
    public interface OnClickListener {
        void confirm(int defaultYear, int defaultMonth, int defaultDay);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * arg1 is compared with currentYear and arg2 with currentMonth. In the current year and month
     * the last day is today's day; otherwise getDay supplies the month's length.
     */
    private void initDay(int arg1, int arg2) {
        int dayValue;
        if (arg1 == currentYear && arg2 == currentMonth) {
            dayValue = currentDay;
        } else {
            dayValue = getDay(arg1, arg2);
        }
        final NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, dayValue);
        wh_day.setAdapter(numericWheelAdapter2);
        // The shown day is today's day number clipped to the month length. Example: with today as
        // day 31, choosing month 4 gives 30 days, so day 30 is shown at index 29 and becomes
        // defaultDay.
        int shownDay = Math.min(currentDay, dayValue);
        wh_day.setCurrentItem(shownDay - 1);
        defaultDay = shownDay;
        wh_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                defaultDay = (int) numericWheelAdapter2.getItem(index);
                Log.e("ywh", "defaultDay--" + defaultDay);
            }
        });
    }

    /**
     * 获取每个月有多少天
     *
     * @param arg1 年
     * @param arg2 月
     */
    private int getDay(int arg1, int arg2) {
        // Example: in getDay(1900, 2), 1900 % 4 is 0, but 1900 % 100 is 0 and 1900 % 400 is 300,
        // so flag stays false and the result is 28.
        int iday = 0;
        boolean flag = false;
        // A year divisible by 4 counts as leap, except centuries not divisible by 400. Month 2
        // then gets 29 days, and otherwise 28.
        switch (arg1
                % 4) {
            case 0:
                flag = arg1 % 100 != 0 || arg1 % 400 == 0;
                break;
            default:
                flag = false;
                break;
        }
        switch (arg2) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                iday = 31;
                break;
            case 2:
                iday = flag ? 29 : 28;
                break;
            // Months 4, 6, 9 and 11 land here, and so would any value outside 1..12.
            default:
                iday = 30;
                break;
        }
        return iday;
    }
}
