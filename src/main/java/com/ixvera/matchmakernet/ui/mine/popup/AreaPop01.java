/*
 * Offers the same province, city and district wheel picker as AreaPop, built on a bottom popup
 * view that looks its views up itself instead of using annotation binding. The constructor only
 * stores the data, listener and title arguments. onCreate then finds the views, applies the title
 * and two-level mode, fills the wheels from the first branch of areaList and attaches listeners.
 * Selection listeners update provinceIndex, cityPos and districtPos and refill the lower wheels,
 * and tv_confirm passes those indices to an AreaPop.OnSelectListener.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.utils.Util;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.framwork.utils.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class AreaPop01 extends BottomPopupView {
    /**
     * Only the exact string "1" turns on two-level mode, in which the district wheel is hidden and
     * districtPos is never changed from 0.
     */
    private String mIsTwoLevel;
    TextView tvTitle;
    WheelView wheel_province;
    WheelView wheel_city;
    WheelView wheel_district;
    TextView tvCancel;
    TextView tvConfirm;

    private AreaPop.OnSelectListener listener;
    private List<AreaBean> areaList;
    private int provinceIndex;
    private int cityPos, districtPos;
    /**
     * The title arguments are kept because no view exists when the constructor runs; they are
     * applied in onCreate.
     */
    private String[] title;

    public AreaPop01(Context context, List<AreaBean> areaList, AreaPop.OnSelectListener listener, String... title) {
        super(context);
        // No view is touched here, since the layout is only inflated and found later in onCreate.
        this.areaList = areaList;
        this.listener = listener;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All views come from R.layout.area_pop, and these lookups must precede the setup below,
        // which dereferences every one of them.
        tvTitle = findViewById(R.id.tv_title);
        wheel_province = findViewById(R.id.wheel_province);
        wheel_city = findViewById(R.id.wheel_city);
        wheel_district = findViewById(R.id.wheel_district);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        Util.initWheel(wheel_province);
        Util.initWheel(wheel_city);
        if (title != null && title.length > 0 && !StringUtils.isEmpty(title[0])) {
            tvTitle.setText(title[0]);
        }
        if (title != null && title.length > 1) {
            mIsTwoLevel = title[1];
        }

        if ("1".equals(mIsTwoLevel)) {
            wheel_district.setVisibility(View.GONE);
        }
        if (!"1".equals(mIsTwoLevel)) {
            Util.initWheel(wheel_district);
        }

        wheel_province.setAdapter(new ArrayWheelAdapter(areaList));
        // The initial lists come from get(0), so areaList and its first province's city list must
        // be non-empty or onCreate throws.
        wheel_city.setAdapter(new ArrayWheelAdapter(areaList.get(0).getChild()));
        if (!"1".equals(mIsTwoLevel)) {
            wheel_district.setAdapter(new ArrayWheelAdapter(areaList.get(0).getChild().get(0).getChild()));
        }

        wheel_province.setOnItemSelectedListener(new MyProvinceOnItemSelectedListener(areaList));
        wheel_city.setOnItemSelectedListener(new MyCItyOnItemSelectedListener(areaList));
        if (!"1".equals(mIsTwoLevel)) {
            wheel_district.setOnItemSelectedListener(new MyDistrictOnItemSelectedListener());
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm reports the selection before dismissing, for example (1, 0, 2) after picking the
        // second province, its first city and that city's third district.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(provinceIndex, cityPos, districtPos);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.area_pop;
    }

    private class MyProvinceOnItemSelectedListener implements OnItemSelectedListener {
        private final List<AreaBean> areaList;

        public MyProvinceOnItemSelectedListener(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        @Override
        public void onItemSelected(int index) {
            // Picking province 4 sets provinceIndex to 4, resets cityPos and districtPos to 0 and
            // shows province 4's cities plus its first city's districts.
            provinceIndex = index;
            cityPos = 0;
            districtPos = 0;
            wheel_city.setCurrentItem(0);

            List<AreaBean.ChildBeanX> cities = areaList.get(index).getChild();

            // For a province with no cities, the lower wheels are emptied rather than left showing
            // the previous province's items.
            if (Util.isEmpty(cities)) {
                wheel_city.setAdapter(new ArrayWheelAdapter(new ArrayList()));
                if (!"1".equals(mIsTwoLevel)) {
                    wheel_district.setAdapter(new ArrayWheelAdapter(new ArrayList()));
                }
                return;
            }

            wheel_city.setAdapter(new ArrayWheelAdapter(cities));
            if (!"1".equals(mIsTwoLevel)) {
                wheel_district.setCurrentItem(0);

                // The districts come from city 0 because the city wheel was just moved back to its
                // first row.
                List<AreaBean.ChildBeanX.ChildBean> districts = areaList.get(index).getChild().get(0).getChild();

                if (Util.isEmpty(districts)) {
                    wheel_district.setAdapter(new ArrayWheelAdapter(new ArrayList()));
                    return;
                }

                wheel_district.setAdapter(new ArrayWheelAdapter(districts));
            }

        }
    }

    private class MyCItyOnItemSelectedListener implements OnItemSelectedListener {
        private final List<AreaBean> areaList;

        public MyCItyOnItemSelectedListener(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        @Override
        public void onItemSelected(int index) {
            cityPos = index;
            districtPos = 0;
            if (!"1".equals(mIsTwoLevel)) {
                wheel_district.setCurrentItem(0);
                // The city index is looked up inside the province stored in provinceIndex, and an
                // empty district list clears the district wheel.
                List<AreaBean.ChildBeanX.ChildBean> districts = areaList.get(provinceIndex).getChild().get(index).getChild();

                if (Util.isEmpty(districts)) {
                    wheel_district.setAdapter(new ArrayWheelAdapter(new ArrayList()));
                    return;
                }

                wheel_district.setAdapter(new ArrayWheelAdapter(districts));
            }
        }
    }

    private class MyDistrictOnItemSelectedListener implements OnItemSelectedListener {

        @Override
        public void onItemSelected(int index) {
            // Registered only outside two-level mode, so it is the only place districtPos takes a
            // nonzero value.
            districtPos = index;
        }
    }

    public interface OnSelectListener {
        void onSelect(int provinceIndex, int cityIndex, int districtIndex);
    }
}
