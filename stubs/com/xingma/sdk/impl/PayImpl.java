// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.impl;

import com.xingma.sdk.callback.PayCallBack;
import com.xingma.sdk.utils.LogUtils;

/**
 * Passes a pay result to the payment in progress, the PayCallBack that XmSdk.pay was given.
 */
public class PayImpl {
    private static final PayImpl instance = new PayImpl();
    private PayCallBack payCallBack;

    public static PayImpl getInstance() {
        return instance;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void paySuccess() {
        LogUtils.i("paySuccess");
        if (payCallBack != null) {
            payCallBack.onSuccess();
        }
    }

    public void payError(String msg) {
        LogUtils.i("payError " + msg);
        if (payCallBack != null) {
            payCallBack.onError(msg);
        }
    }
}
