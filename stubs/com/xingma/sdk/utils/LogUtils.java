// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("XmSdk", msg);
    }
}
