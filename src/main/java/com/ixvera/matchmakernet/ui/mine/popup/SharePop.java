/*
 * A bottom popup that shows a QR code for a share link and sends that link to WeChat as a web-page
 * message. The owner first calls setShareContent with a ShareBean, which draws the QR code and
 * keeps the bean. A tap on either share row then passes the bean's URL, title, description and
 * downloaded thumbnail to the WeChat SDK on a background thread, and the popup closes at once. The
 * cancel icon only closes it. The stored bean is the only state shared between setting content and
 * sharing.
 */
package com.ixvera.matchmakernet.ui.mine.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.ui.mine.bean.ShareBean;
import com.ixvera.matchmakernet.utils.AnimationUtils;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.utils.ZXingUtils;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import razerdp.basepopup.BasePopupWindow;

public class SharePop extends BasePopupWindow {

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_select)
    RoundedImageView ivSelect;
    private Activity mContext;
    /**
     * Holds the last bean passed to setShareContent and stays null until then; shareToPlatform
     * reads it when a share row is tapped.
     */
    private ShareBean mShareBean;

    public SharePop(Activity context) {
        super(context);
        mContext = context;
        // Binding comes after super(context) so that getContentView returns the inflated layout;
        // setShareContent writes to ivSelect, so it needs this binding first.
        ButterKnife.bind(this, getContentView());

        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    /**
     * The bean is stored before the null check, so passing null also clears earlier content and
     * later share taps send nothing. The QR side is 190dp converted to pixels for the current
     * screen.
     */
    public void setShareContent(ShareBean shareBean) {
        mShareBean = shareBean;
        if (shareBean == null) {
            return;
        }
        String url = shareBean.getShare_url();
        try {
            Bitmap qrCode = ZXingUtils.createQRCode(url, DensityUtil.dip2px(mContext, 190.0F));
            ivSelect.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share);
    }


    @OnClick({R.id.ll_wechat, R.id.ll_circle, R.id.iv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat://分享给微信
                // The value becomes the request scene; in the WeChat SDK, 0 and 1 are the
                // chat-session and moments-timeline scenes.
                shareToPlatform(0);
                // Dismissal does not wait for the request, which is still being built on its own
                // thread.
                dismiss();
                break;
            case R.id.ll_circle://分享给朋友圈
                shareToPlatform(1);
                dismiss();
                break;
            case R.id.iv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * 分享
     *
     * @param type 0 是分享给微信 1分享给朋友圈
     */
    private void shareToPlatform(int type) {

        if (mShareBean == null) {
            return;
        }
        // 初始化一个 WXWebpageObject 对象，填写URL
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mShareBean.getShare_url();

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mShareBean.getShare_title();
        msg.description = mShareBean.getShare_des();
        // The thumbnail is fetched off the main thread because Android forbids network access
        // there; the request below is built and sent on that thread once the fetch has finished.
        final String shareImage = mShareBean.getShare_image();
        final int scene = type;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getHtmlByteArray returns null on any failure, and the message is then sent
                // without a thumbnail.
                msg.thumbData = getHtmlByteArray(shareImage);

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The value is the prefix plus the current millisecond clock; for example, at 1234
                // ms it gives webpage1234. A null prefix gives the digits alone.
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = scene;
                // 调用api接口，发送数据到微信
                WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID").sendReq(req);
            }
        }).start();

    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns the response body only for HTTP 200, and null for any other status, a malformed URL
     * or an I/O error. The finally block also runs after the return inside try, so the stream is
     * closed and the connection dropped on every path.
     */
    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl = null;
        InputStream inStream = null;
        HttpURLConnection connection = null;
        try {
            htmlUrl = new URL(url);
            connection = (HttpURLConnection) htmlUrl.openConnection();
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
                return inputStreamToByte(inStream);
            } else {
                inStream = null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return null;
    }

    /**
     * Copies the stream byte by byte until read returns -1. An empty stream gives an empty array,
     * and any exception gives null. The stream is left open for the caller to close.
     */
    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
