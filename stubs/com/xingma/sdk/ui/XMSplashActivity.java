// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows its window in getBackgroundColor(), then calls onLoadingFinish() once, after it is shown.
 */
public abstract class XMSplashActivity extends Activity {

    public abstract int getBackgroundColor();

    public abstract void onLoadingFinish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
        new Handler(Looper.getMainLooper()).post(this::onLoadingFinish);
    }
}
