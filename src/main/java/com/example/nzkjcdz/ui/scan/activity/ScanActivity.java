/*
 * Scans a charging gun's QR code from the camera preview, or takes a typed code, and opens that
 * gun's detail screen. The camera opens only once the preview surface exists and camera permission
 * is granted. Each preview frame is passed to ZXing's QRCodeReader while isScanning is true. A
 * decoded or typed text is split at its last hyphen into pile and gun numbers and checked against
 * the server with queryGun. Success starts TerminalDetailsActivity and finishes this one. Any
 * failure swaps to the fail panel, and the retry button swaps back, re-enables scanning and
 * reopens the camera if it is closed.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.ui.site.bean.GunDetailsInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫码充电: 相机预览的每一帧用ZXing识别二维码, 二维码内容为 "桩号-枪号", 识别后打开该枪的详情页
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    LinearLayout mContainer;
    SurfaceView surfaceView;
    RelativeLayout mCropLayout;
    TitleBarLayout titleBar;
    LinearLayout ll_capture_qh;
    LinearLayout ll_capture_qhs;
    Button mIvLight; //手电筒
    RelativeLayout rl_fail; //识别失败
    RelativeLayout rl_scavenging; //扫描中
    RadioButton rb_home;
    TextView tv_fail;

    private Camera camera;
    /**
     * Tracks whether the preview surface exists; openCamera needs it, so onResume and the
     * permission callback open only when it is true, and otherwise surfaceCreated does it.
     */
    private boolean hasSurface;
    private boolean isLightOn;
    private boolean isScanning = true; //识别出二维码后停止识别, 直到重试

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("扫码充电");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        mIvLight.setOnClickListener(this);
        rl_fail.setVisibility(View.GONE);
        rl_scavenging.setVisibility(View.VISIBLE);
        surfaceView.getHolder().addCallback(this);
        // The reply arrives in onRequestPermissionsResult, which opens the camera when access is
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released; on first launch the surface is usually not
        // ready yet, so surfaceCreated opens it instead.
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so it is free once the screen leaves.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                openCamera(surfaceView.getHolder());
            }
        } else {
            showFail("没有相机权限,无法扫码");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second open when the surface is recreated while hasSurface is still
        // true.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; the camera itself is released in onPause.
        hasSurface = false;
    }

    //打开相机并开始预览
    private void openCamera(SurfaceHolder holder) {
        // Returns quietly when a camera is already open, since surfaceCreated, onResume, the
        // permission callback and retry can all call here, or when permission is missing.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            closeCamera();
            showFail("无法打开相机,请稍后再试!");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The preview callback is cleared before stop and release, so no frame reaches a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // The torch flag and button label are reset so a reopened camera starts with the torch
            // marked off.
            isLightOn = false;
            mIvLight.setText("打开手电筒");
        }
    }

    //每一帧预览数据: 取亮度平面识别二维码
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Once a code is found, later frames return here until retry sets isScanning back to true.
        if (!isScanning || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop rectangle is the whole preview frame, and only its luminance bytes are read, so
        // the whole frame is searched.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Scanning stops before the lookup so the next frames do not start a second queryGun
            // while this one is pending.
            isScanning = false;
            onCode(result.getText());
        } catch (NotFoundException e) {
            //这一帧没有二维码, 等下一帧
        } catch (ChecksumException | FormatException e) {
            // A code that was found but could not be decoded stops scanning and shows the fail
            // panel.
            isScanning = false;
            showFail("无法识别该二维码,请重试");
        }
    }

    //二维码内容 "桩号-枪号"
    private void onCode(String text) {
        Utils.out("扫码结果", text);
        // lastIndexOf splits at the last hyphen: "A-12-3" gives pile "A-12" and gun "3". No hyphen
        // gives -1, and null text gives -1 without calling length().
        int index = text == null ? -1 : text.lastIndexOf('-');
        // Rejects a missing hyphen, a leading one such as "-3" (index 0) and a trailing one such
        // as "A12-" (the last index).
        if (index <= 0 || index == text.length() - 1) {
            showFail("不是充电桩的二维码,请扫描充电桩上的二维码");
            return;
        }
        queryGun(text.substring(0, index).trim(), text.substring(index + 1).trim());
    }

    //查询枪详情, 确认是本平台的充电枪后打开枪详情页
    private void queryGun(final String pileno, final String gunno) {
        LoadUtils.showWaitProgress(this, "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("pileno", pileno);
        json.addProperty("gunno", gunno);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryGunDatil)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showFail("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("扫码查询枪详情", response);
                        try {
                            GunDetailsInfo info = new Gson().fromJson(response, GunDetailsInfo.class);
                            if (info.failReason == 0) {
                                Intent intent = new Intent(ScanActivity.this, TerminalDetailsActivity.class);
                                intent.putExtra("pileno", pileno);
                                intent.putExtra("gunno", gunno);
                                // The gun's stationId from the reply is passed on as the siteId
                                // extra.
                                intent.putExtra("siteId", info.stationId);
                                startActivity(intent);
                                // Finishing takes the scanner off the back stack, and onPause
                                // releases the camera.
                                finish();
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(ScanActivity.this);
                            } else {
                                // Any failReason other than 0 or 40102 means the code did not
                                // match a known gun.
                                showFail("未找到该充电桩,请扫描本平台充电桩上的二维码");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showFail("连接失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }

    /**
     * Only swaps panels and sets the text; isScanning and the camera stay as they are.
     */
    private void showFail(String msg) {
        rl_scavenging.setVisibility(View.GONE);
        rl_fail.setVisibility(View.VISIBLE);
        tv_fail.setText(msg);
    }

    //开关手电筒
    private void switchLight() {
        if (camera == null) {
            showToast("相机未打开");
            return;
        }
        // The flag is flipped first, then its new value picks torch or off mode and the button
        // label.
        isLightOn = !isLightOn;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(isLightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        mIvLight.setText(isLightOn ? "关闭手电筒" : "打开手电筒");
    }

    //手动输入 "桩号-枪号"
    private void inputCode() {
        final EditText editText = new EditText(this);
        editText.setHint("请输入桩号-枪号");
        new AlertDialog.Builder(this).setTitle("输入桩号").setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops frame scanning so a QR code in view cannot start a second lookup
                        // while the typed code is being checked.
                        isScanning = false;
                        onCode(editText.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.rb_home:
                inputCode();
                break;
            case R.id.btn_capture_light:
                switchLight();
                break;
            case R.id.bt_retry:
                rl_fail.setVisibility(View.GONE);
                rl_scavenging.setVisibility(View.VISIBLE);
                isScanning = true;
                // Reopens the camera only if an earlier open failed or it was released, and the
                // surface still exists.
                if (camera == null && hasSurface) {
                    openCamera(surfaceView.getHolder());
                }
                break;
        }
    }
}
