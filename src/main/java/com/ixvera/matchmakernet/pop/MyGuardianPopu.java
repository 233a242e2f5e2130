/*
 * Popup window that shows MyGuardianBean rows in a vertical RecyclerView, with a close icon. The
 * constructor runs onInit, onMonitor and onInitData in that order. The adapter must exist before
 * onInitData hands it the list. All three steps use ivClose and rlvList, so they rely on
 * ButterKnife having bound those fields in onCreateContentView by the time super(context) returns.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.pop.adapter.MyGuardianAdapter;
import com.ixvera.matchmakernet.pop.bean.MyGuardianBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MyGuardianPopu extends BasePopupWindow {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    private MyGuardianAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter through setList.
     */
    List<MyGuardianBean> beanList = new ArrayList<>();

    Context context;

    public MyGuardianPopu(Context context) {
        super(context);
        this.context = context;
        onInit();
        onMonitor();
        onInitData();
    }

    private void onInitData() {
        // Adds three default-constructed beans on each call without clearing the list first, so
        // the adapter always shows three rows with default field values.
        for(int i=0;i<3;i++){
            beanList.add(new MyGuardianBean());
        }
        mAdapter.setList(beanList);
    }

    private void onMonitor() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only interaction wired here; the rows themselves get no click
                // handling in this class.
                dismiss();
            }
        });
    }

    private void onInit() {
        rlvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyGuardianAdapter();
        rlvList.setAdapter(mAdapter);

    }


    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.popu_myguardian_layout);
        // Binds ivClose and rlvList through MyGuardianPopu_ViewBinding; both fields are null until
        // this runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }
}
