/*
 * Shows a black splash screen. When the SDK reports that loading has finished, it opens
 * MainActivity and finishes itself, so the back stack no longer holds the splash.
 */
package io.cordova.hellocordova;

import android.content.Intent;
import android.graphics.Color;

import com.xingma.sdk.ui.XMSplashActivity;

public class SplashActivity extends XMSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public void onLoadingFinish() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
