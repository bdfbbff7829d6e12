// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.EditText;

import com.xingma.sdk.bean.PayInfo;
import com.xingma.sdk.bean.User;
import com.xingma.sdk.callback.InitCallback;
import com.xingma.sdk.callback.PayCallBack;
import com.xingma.sdk.callback.UserCallBack;
import com.xingma.sdk.impl.PayImpl;
import com.xingma.sdk.utils.LogUtils;

/**
 * Login asks for an account in a dialog; there is no payment service here, so pay only logs the
 * order and keeps its callback for PayImpl.
 */
public class XmSdk {
    private static final XmSdk instance = new XmSdk();
    private UserCallBack userCallBack;

    public static XmSdk getInstance() {
        return instance;
    }

    public void init(Activity activity, InitCallback callback) {
        LogUtils.i("init");
        callback.onSuccess();
    }

    public void setLoginCallBack(UserCallBack callBack) {
        userCallBack = callBack;
    }

    public void login(final Activity activity) {
        LogUtils.i("login");
        activity.runOnUiThread(() -> {
            final EditText account = new EditText(activity);
            new AlertDialog.Builder(activity).setTitle("Login").setView(account)
                    .setPositiveButton("OK", (dialog, which) -> {
                        String userId = account.getText().toString();
                        if (userId.isEmpty()) {
                            userCallBack.onLoginFailed("empty account");
                        } else {
                            userCallBack.onLoginSuccess(new User(userId, System.currentTimeMillis()));
                        }
                    }).show();
        });
    }

    public void logout(Activity activity) {
        LogUtils.i("logout");
        userCallBack.onLogout();
    }

    public void pay(Activity activity, PayInfo payInfo, PayCallBack callBack) {
        LogUtils.i("pay " + activity + " " + payInfo);
        PayImpl.getInstance().setPayCallBack(callBack);
    }

    public void onCreate(Activity activity) {
        LogUtils.i("onCreate");
    }

    public void onStart(Activity activity) {
        LogUtils.i("onStart");
    }

    public void onRestart(Activity activity) {
        LogUtils.i("onRestart");
    }

    public void onResume(Activity activity) {
        LogUtils.i("onResume");
    }

    public void onPause(Activity activity) {
        LogUtils.i("onPause");
    }

    public void onStop(Activity activity) {
        LogUtils.i("onStop");
    }

    public void onDestroy(Activity activity) {
        LogUtils.i("onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("onActivityResult");
    }

    public void onNewIntent(Intent intent) {
        LogUtils.i("onNewIntent");
    }

    public void onSaveInstanceState(Bundle outState) {
        LogUtils.i("onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtils.i("onRestoreInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.i("onConfigurationChanged");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("onRequestPermissionsResult");
    }
}
