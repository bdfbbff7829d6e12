/*
 * Shares state between MainActivity and myPlugin through one static instance: the current
 * activity, the pending login CallbackContext and the logged-in uid. The instance is set in
 * onCreate, so getInstance returns null until the application has been created.
 */
package io.cordova.hellocordova;

import com.xingma.sdk.XMApplication;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;

public class MainApplication extends XMApplication {
    private String uid;
    private static MainApplication mApp;
    private CordovaActivity currentActivity;
    /**
     * Holds one login callback at a time; each loginMethod call replaces the previous one, and it
     * is not cleared after being resolved.
     */
    private CallbackContext loginCallbackContext;

    public static MainApplication getInstance() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        uid = null;
    }

    public void setCurrentActivity(CordovaActivity _currentActivity) {
        currentActivity = _currentActivity;
    }

    public CordovaActivity getCurrentActivity() {
        return currentActivity;
    }
    public void setLoginCallbackContext(CallbackContext _callbackContext) {
        System.out.println("payMethodSetLoginCallbackContext");
        loginCallbackContext = _callbackContext;
    }

    public CallbackContext getLoginCallbackContext() {
        return loginCallbackContext;
    }
    public void setUid(String _uid) {
        uid = _uid;
    }

    public String getUid() {
        return uid;
    }

}
