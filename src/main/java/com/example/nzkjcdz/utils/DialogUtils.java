/*
 * Builds its dialogs from the shared dialog_common layout. Text views given null or empty text are
 * hidden, and the button row is hidden when both button texts are null. Each instance keeps its
 * most recently built dialog in mDialog, which dismiss and dialogdismiss close. Both buttons first
 * dismiss, then call whatever listener is set at click time. show20Dialog is a static helper for
 * an expired login that creates its own instance.
 */
package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;

/**
 * 对话框: 确定按钮回调 onSave, 取消按钮回调 onCancel
 */
public class DialogUtils {

    /**
     * Only the latest dialog built by this instance; building another replaces the reference, so
     * earlier dialogs can no longer be dismissed through it.
     */
    private Dialog mDialog;
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onSave();

        void onCancel();
    }

    /**
     * The listener is read when a button is clicked, so setting it after show still works, as
     * show20Dialog does.
     */
    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /** 标题, 内容, 确定, 取消 */
    public void showDialog(Context context, String title, String msg, String ok, String cancel) {
        build(context, title, null, msg, null, ok, cancel).show();
    }

    /** 同 showDialog; cancel 为 null 时只有确定按钮 */
    public void showDialog2(Context context, String title, String msg, String ok, String cancel) {
        build(context, title, null, msg, null, ok, cancel).show();
    }

    /** 退款提示: 只有确定按钮 */
    public void showRefundMsg(Context context, String title, String msg, String ok) {
        build(context, title, null, msg, null, ok, null).show();
    }

    /** 消息: 标题, 副标题, 内容, 时间, 按钮 */
    public void showMsg(Context context, String title, String subtitle, String content, String time, String ok) {
        build(context, title, subtitle, content, time, ok, null).show();
    }

    /** 无按钮的提示框, 由调用者 show(), 用 dialogdismiss() 关闭 */
    public Dialog showDialogToast(Context context, String title, String msg, String extra) {
        return build(context, title, null, msg, extra, null, null);
    }

    /** 版本更新; cancel 为 null 时强制更新 */
    public void showUpdateVersion(Activity activity, String version, String depict, String ok, String cancel) {
        build(activity, "发现新版本", "V" + version, depict, null, ok, cancel);
        // Back and outside taps can close the dialog only when a cancel text is given; without one
        // the update cannot be waved away.
        mDialog.setCancelable(cancel != null);
        mDialog.show();
    }

    /** 下载进度框, 返回的View含 horizontalProgressBar 与 bt_install */
    public View showUpdateDialog(Activity activity) {
        // Uses its own layout with no listener wiring, and it cannot be cancelled; the caller
        // drives the returned views and must dismiss it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.show();
        return view;
    }

    public void dismiss() {
        // Guards against a dialog that was never built or is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void dialogdismiss() {
        dismiss();
    }

    /** 登录过期(40102): 提示并去登录 */
    public static void show20Dialog(Context context) {
        // A non-Activity context cannot host the dialog, so a centered toast is shown and login is
        // started with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity
        // from outside an Activity.
        if (!(context instanceof Activity)) {
            Context app = App.getContext();
            Toast toast = Toast.makeText(app, "登录已过期,请重新登录", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            app.startActivity(new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        final Activity activity = (Activity) context;
        DialogUtils dialogUtils = new DialogUtils();
        // The null cancel text hides the cancel button, leaving only "重新登录".
        dialogUtils.showDialog2(activity, "温馨提示", "登录已过期,请重新登录", "重新登录", null);
        dialogUtils.setListener(new OnDialogClickListener() {
            @Override
            public void onSave() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private Dialog build(Context context, String title, String subtitle, String msg, String extra, String ok, String cancel) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        setText(view.findViewById(R.id.dialog_tv_title), title);
        setText(view.findViewById(R.id.dialog_tv_subtitle), subtitle);
        setText(view.findViewById(R.id.dialog_tv_msg), msg);
        setText(view.findViewById(R.id.dialog_tv_extra), extra);
        TextView btOk = view.findViewById(R.id.dialog_bt_ok);
        TextView btCancel = view.findViewById(R.id.dialog_bt_cancel);
        setText(btOk, ok);
        setText(btCancel, cancel);
        // Both buttons hidden means the row itself is hidden; their click listeners are still
        // attached below.
        if (ok == null && cancel == null) {
            view.findViewById(R.id.dialog_ll_buttons).setVisibility(View.GONE);
        }
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // Stored before returning so dismiss and the button handlers close this dialog.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        return mDialog;
    }

    private static void setText(TextView textView, String text) {
        // Null and empty text both hide the view, so optional parts such as subtitle or extra need
        // no layout changes.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
