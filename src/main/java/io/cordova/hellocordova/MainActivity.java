/*
 * Hosts the Cordova web app. It starts the X5 web engine, loads the configured launch page,
 * registers itself with MainApplication and connects the XmSdk login flow to the JavaScript side.
 * A login started by myPlugin.loginMethod stores a CallbackContext in MainApplication, and the
 * UserCallBack set here later resolves it with the uid or with 0. Every lifecycle, result, intent,
 * state and permission callback after onCreate is passed to XmSdk before the superclass handles
 * it, and the back key does nothing.
 */
package io.cordova.hellocordova;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.smtt.sdk.QbSdk;
import com.xingma.sdk.XmSdk;
import com.xingma.sdk.bean.User;
import com.xingma.sdk.callback.InitCallback;
import com.xingma.sdk.callback.UserCallBack;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启用X5内核，无特殊需求直接复制此行
        QbSdk.initX5Environment(this, null);
        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        // Only a launch intent carrying cdvStartInBackground set to true sends the task to the
        // back; with no extras or with the flag false, the app stays in front.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);
        // Keeps the screen from dimming while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registers this activity in the shared application object; myPlugin hands it to XmSdk for
        // login, logout and pay.
        MainApplication.getInstance().setCurrentActivity(this);
        XmSdk.getInstance().onCreate(this);
        // 设置登录回调
        UserCallBack userCallBack = new UserCallBack() {
            public void onLoginFailed(String message) {
                // A failed login still resolves the pending JavaScript callback through success,
                // but with the value 0 in place of a uid string, so the page tells failure from
                // success by the value. When no login call has stored a context, nothing is
                // reported.
                CallbackContext callbackContext = MainApplication.getInstance().getLoginCallbackContext();
                if(null != callbackContext) {
                    callbackContext.success(0);
                }
            }
            public void onLoginSuccess(User user) {
                // 从user对象获取token,使用时将其转为string类型
                String uid = user.getUser_id();
                user.getSign();
                user.getTimestamp();
                user.getSdk_flag();
                // 游戏开始
                MainApplication.getInstance().setUid(uid);
                // The uid is stored before the callback is resolved, so MainApplication.getUid
                // already returns it by the time the page learns of the login.
                CallbackContext callbackContext = MainApplication.getInstance().getLoginCallbackContext();
                if(null != callbackContext) {
                    callbackContext.success(uid);
                }
            }
            // Logout only clears the stored uid; no JavaScript callback is invoked and the stored
            // login context is kept.
            public void onLogout() {
                // 游戏退出 1.重新登陆,或2.回到游戏初始界面
                MainApplication.getInstance().setUid(null);
            }
        };
        XmSdk.getInstance().setLoginCallBack(userCallBack);

        XmSdk.getInstance().init(this, new InitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void onStart() {
        XmSdk.getInstance().onStart(this);
        super.onStart();
    }

    @Override
    protected void onRestart() {
        XmSdk.getInstance().onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        XmSdk.getInstance().onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        XmSdk.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop(){
        XmSdk.getInstance().onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        XmSdk.getInstance().onDestroy(this);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results reach XmSdk first and then CordovaActivity, which passes them on to the
        // Cordova plugin that started the activity.
        XmSdk.getInstance().onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        XmSdk.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        XmSdk.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        XmSdk.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        XmSdk.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Permission results also go to both XmSdk and Cordova, so a request made by either side gets
     * its answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XmSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Back key is ignored
    @Override
    public void onBackPressed() {
    }

}
