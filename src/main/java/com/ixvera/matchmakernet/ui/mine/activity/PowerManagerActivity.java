/*
 * Shows whether the camera, microphone and fine-location permissions are granted, and sends the
 * user to this app's system settings page to change them. The status text is rebuilt in onResume,
 * so it also updates on return from settings. All three rows share one click handler that opens
 * the same page.
 */
package com.ixvera.matchmakernet.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.common.BaseTitleActivity;

/**
 * 权限管理：相机、麦克风、位置权限的开启状态，点击进入系统应用设置修改
 */
public class PowerManagerActivity extends BaseTitleActivity implements View.OnClickListener {
    private TextView tvCamera;
    private TextView tvAudio;
    private TextView tvLocation;

    @Override
    protected String getActionBarTitle() {
        return "权限管理";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_power_manager;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCamera = findViewById(R.id.tv_camera);
        tvAudio = findViewById(R.id.tv_audio);
        tvLocation = findViewById(R.id.tv_location);
        tvCamera.setOnClickListener(this);
        tvAudio.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在系统设置里改动后回到这里时重新读取
        show(tvCamera, "相机权限（开播、拍照）", Manifest.permission.CAMERA);
        show(tvAudio, "麦克风权限（连麦、语音）", Manifest.permission.RECORD_AUDIO);
        show(tvLocation, "位置权限（附近的人、同城）", Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Reads the current state with ContextCompat.checkSelfPermission; anything other than
     * PERMISSION_GRANTED shows the settings prompt, as in "相机权限（开播、拍照）：去设置" for a denied camera.
     */
    private void show(TextView textView, String name, String permission) {
        boolean granted = ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
        textView.setText(name + "：" + (granted ? "已开启" : "去设置"));
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not inspected, so every row opens the same page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details-settings action is pointed at this app through a package URI built from
        // getPackageName.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
