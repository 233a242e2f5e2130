package com.ixvera.matchmakernet.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到 DCIM/mfile/，完成后发送 EventBus 事件 "downLoad_done"
 */
public class DownloadUtils {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DownloadUtils(Context context) {
        mContext = context;
    }

    /**
     * @param showProgress 下载中是否在页面显示 title 进度框
     */
    public void downloadFile(final String url, final String name, final String title, final boolean showProgress) {
        if (showProgress && mContext instanceof QuickActivity) {
            ((QuickActivity) mContext).showProgress(title);
        }
        final File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/mfile/");
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(dir, name);
                boolean ok = false;
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    dir.mkdirs();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    in = conn.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    ok = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    closeQuietly(out);
                    closeQuietly(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                    file.delete();
                }
                final boolean success = ok;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext instanceof QuickActivity) {
                            ((QuickActivity) mContext).hideProgress();
                        }
                        if (success) {
                            EventBus.getDefault().post("downLoad_done");
                        } else {
                            ToastUtil.show(mContext, "下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
