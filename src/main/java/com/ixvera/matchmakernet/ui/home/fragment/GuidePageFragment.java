/*
 * Shows one of three guide images chosen by a page index. A tap on the last page records that the
 * guide was seen, opens login, and closes the host activity.
 */
package com.ixvera.matchmakernet.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseFragment;
import com.ixvera.matchmakernet.common.Goto;
import com.example.framwork.utils.SPUtils;

public class GuidePageFragment extends BaseFragment {


    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    /**
     * Defaults to 0, so the first image is shown when no page argument is present.
     */
    private int page = 0;

    public GuidePageFragment() {
    }

    /**
     * Also stores the page in the arguments, because a recreated fragment is built with the
     * no-argument constructor and gets the page back in initViewsAndEvents.
     */
    public GuidePageFragment(int page) {
        this.page = page;
        Bundle args = new Bundle();
        args.putInt("page", page);
        setArguments(args);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
        switch (page) {
            case 0:
                ivGuide.setImageResource(R.mipmap.guide_01);
                break;
            case 1:
                ivGuide.setImageResource(R.mipmap.guide_02);
                break;
            case 2:
                ivGuide.setImageResource(R.mipmap.guide_03);
                break;
            // Any index other than 0, 1 or 2 leaves the image unset.
            default:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_guide_page;
    }


    @OnClick(R.id.iv_guide)
    public void onClick() {
        // Only the third page (index 2) reacts. It stores 1 under "guidYes", opens login, and
        // finishes the hosting activity.
        if (page == 2) {
            SPUtils.getInstance().put(mActivity, "guidYes", 1);
            Goto.goLogin(mActivity);
            getActivity().finish();
        }
    }
}
