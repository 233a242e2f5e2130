/*
 * A bottom sheet of live-room controls for microphone, camera, trans and manager, plus a close
 * area, laid out from pop_livedomore. The camera and microphone flags fixed at construction choose
 * the two icons during onCreate. Each control row then forwards its tap to the matching callback
 * of the listener stored by either setter. That listener must be set before any row is tapped.
 */
package com.ixvera.matchmakernet.ui.live.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.BottomPopupView;

public class LiveDoMorePop extends BottomPopupView {
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.lyMic)
    LinearLayout lyMic;
    @BindView(R.id.img_mic)
    ImageView img_mic;
    @BindView(R.id.img_camera)
    ImageView img_camera;
    @BindView(R.id.img_trans)
    ImageView img_trans;
    @BindView(R.id.lyCamer)
    LinearLayout lyCamer;
    @BindView(R.id.lyTrans)
    LinearLayout lyTrans;
    @BindView(R.id.lyManager)
    LinearLayout lyManager;
    /**
     * Captured once at construction; onCreate passes both to initData, and later initData calls
     * with other values leave these fields unchanged.
     */
    private final boolean camera;
    private final boolean microphone;
    OnMatchDoListenner onMatchDoListenner;

    public void setOnMatchDoListenner(OnMatchDoListenner onMatchDoListenner) {
        this.onMatchDoListenner = onMatchDoListenner;
    }

    public LiveDoMorePop(Context context, boolean camera, boolean microphone) {
        super(context);
        this.camera = camera;
        this.microphone = microphone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);
        // initData writes to the ImageViews, so it has to come after ButterKnife.bind.
        initData(camera,microphone);
        rlClose.setOnClickListener(view -> dismiss());
        lyMic.setOnClickListener(view -> {
            onMatchDoListenner.mic();
        });
        lyCamer.setOnClickListener(view -> {
            onMatchDoListenner.camer();
        });
        lyTrans.setOnClickListener(view -> {
            onMatchDoListenner.trans();
        });
        lyManager.setOnClickListener(view -> {
            onMatchDoListenner.manager();
        });
    }

    /**
     * Can be called again after onCreate to refresh the icons; before onCreate the ImageViews are
     * still null.
     */
    public void initData(boolean camera, boolean microphone) {
        if (camera){
            img_camera.setImageResource(R.mipmap.img_camer_dialog);
        }else{
            img_camera.setImageResource(R.mipmap.img_camer_dialog_no);
        }

        // The two flags map in opposite senses: camera true picks img_camer_dialog, while
        // microphone false picks img_maic_dialog and microphone true picks img_maic_dialog_no.
        if (!microphone){
            img_mic.setImageResource(R.mipmap.img_maic_dialog);
        }else{
            img_mic.setImageResource(R.mipmap.img_maic_dialog_no);

        }
    }

    /**
     * Same effect as setOnMatchDoListenner; both write the one field that the row lambdas read at
     * tap time.
     */
    public void setMatchListenner(OnMatchDoListenner onMatchDoListenner) {
        this.onMatchDoListenner = onMatchDoListenner;

    }

    public interface OnMatchDoListenner {
        void mic();

        void camer();

        void trans();

        void manager();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_livedomore;
    }
}
