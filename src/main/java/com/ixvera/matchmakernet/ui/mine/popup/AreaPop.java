/*
 * Shows a popup that slides in from the bottom with up to three linked wheel pickers for a
 * province, city and district tree taken from areaList, and reports the chosen indices through
 * OnSelectListener when tv_confirm is tapped. The constructor binds the views, fills each wheel
 * from the first branch of the tree and attaches the item listeners. The province and city
 * listeners then refill the lower wheels and reset the lower indices. provinceIndex, cityPos and
 * districtPos are the shared state read on confirm, and passing "1" as the second title argument
 * hides the district wheel.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.AreaBean;
import com.ixvera.matchmakernet.utils.AnimationUtils;
import com.ixvera.matchmakernet.utils.Util;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.framwork.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AreaPop extends BasePopupWindow {
    /**
     * Holds the second title argument; only the exact value "1" selects two-level mode, where the
     * district wheel is hidden and gets no listener, so districtPos stays 0.
     */
    private String mIsTwoLevel;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wheel_province)
    WheelView wheel_province;
    @BindView(R.id.wheel_city)
    WheelView wheel_city;
    @BindView(R.id.wheel_district)
    WheelView wheel_district;

    private OnSelectListener listener;
    private List<AreaBean> areaList;
    /**
     * Selected positions all start at 0, matching the wheels' first rows, and each higher-level
     * change resets the lower ones to 0.
     */
    private int provinceIndex;
    private int cityPos, districtPos;

    public AreaPop(Context context, List<AreaBean> areaList, OnSelectListener listener, String... title) {
        super(context);
        this.areaList = areaList;
        this.listener = listener;
        // Binding has to come before any use of tvTitle or the wheels below, because those fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, getContentView());

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        Util.initWheel(wheel_province);
        Util.initWheel(wheel_city);
        // The title is optional: with no varargs or an empty first entry, the layout's own title
        // text is kept.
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

        wheel_province.setAdapter(new ArrayWheelAdapter<>(areaList));
        // The starting lists are read through get(0), so areaList and the first province's city
        // list must be non-empty here or get(0) throws.
        wheel_city.setAdapter(new ArrayWheelAdapter<>(areaList.get(0).getChild()));
        if (!"1".equals(mIsTwoLevel)) {
            wheel_district.setAdapter(new ArrayWheelAdapter<>(areaList.get(0).getChild().get(0).getChild()));
        }

        wheel_province.setOnItemSelectedListener(new MyProvinceOnItemSelectedListener(areaList));
        wheel_city.setOnItemSelectedListener(new MyCItyOnItemSelectedListener(areaList));
        if (!"1".equals(mIsTwoLevel)) {
            wheel_district.setOnItemSelectedListener(new MyDistrictOnItemSelectedListener());
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.area_pop);
    }

    /**
     * Cancel only dismisses, while confirm hands over the current indices before dismissing, for
     * example (2, 1, 0) after picking the third province and its second city.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onSelect(provinceIndex, cityPos, districtPos);
                }
                dismiss();
                break;
        }
    }

    private class MyProvinceOnItemSelectedListener implements OnItemSelectedListener {
        private final List<AreaBean> areaList;

        public MyProvinceOnItemSelectedListener(List<AreaBean> areaList) {
            this.areaList = areaList;
        }

        @Override
        public void onItemSelected(int index) {
            // With index 3, cityPos and districtPos become 0, the city wheel shows province 3's
            // cities and the district wheel shows the districts of its first city.
            provinceIndex = index;
            cityPos = 0;
            districtPos = 0;
            wheel_city.setCurrentItem(0);

            List<AreaBean.ChildBeanX> cities = areaList.get(index).getChild();

            // A province with no cities gets empty adapters on the lower wheels, so entries from
            // the previous province do not linger, and confirm then reports city 0.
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

                // Districts are taken from city 0 because the city wheel was just reset to its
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
                // The lookup goes through provinceIndex from the province listener, so the city
                // index is resolved inside the province currently on screen.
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
            districtPos = index;
        }
    }

    /**
     * The indices point into areaList, the chosen province's getChild() list and that city's
     * getChild() list.
     */
    public interface OnSelectListener {
        void onSelect(int provinceIndex, int cityIndex, int districtIndex);
    }

}
