/*
 * Checks that WeChat pay answers reach the registered payment callback through WXPayEntryActivity.
 * Setup installs a com.tencent.mm package signed with the certificate the WeChat SDK expects. It
 * then starts a payment through XmSdk, so that a PayCallBack records each outcome. Each answer is
 * sent with the WeChat SDK's own MMessageActV2 from a com.tencent.mm context. The intent that
 * Robolectric records is then launched into the activity, either at creation or through
 * onNewIntent.
 */
package io.cordova.hellocordova.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xingma.sdk.XmSdk;
import com.xingma.sdk.bean.PayInfo;
import com.xingma.sdk.callback.PayCallBack;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays WeChat's part with the WeChat SDK's own sender, from a com.tencent.mm context with its certificate. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Outcomes in arrival order: "paid" for success, otherwise the error message passed to
     * onError.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void installWeChatAndStartPayment() throws Exception {
        // The certificate is read from the SDK's own constant, so the installed package carries
        // exactly the signature the SDK compares against.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) cert.get(null))};
        // Without this package, createPackageContext for com.tencent.mm in answer would throw
        // NameNotFoundException.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // A null activity and an empty PayInfo are enough here, because only the callback
        // registration is needed.
        XmSdk.getInstance().pay(null, new PayInfo(), new PayCallBack() {
            public void onSuccess() {
                results.add("paid");
            }

            public void onError(String msg) {
                results.add(msg);
            }
        });
    }

    private Intent answer(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        // The response is written into the bundle, so the activity can rebuild a PayResp from the
        // intent extras.
        resp.toBundle(args.bundle);
        // Sending from WeChat's package context makes WeChat the sender. The send must succeed, or
        // no intent would be recorded below.
        assertTrue(MMessageActV2.send(app.createPackageContext("com.tencent.mm", 0), args));
        // Robolectric only records the started intent, so the test takes it back and launches it
        // itself.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
    }

    @Test
    public void paidAnswerReachesPaymentAndFinishes() throws Exception {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, answer(0)).setup().get();
        // A single "paid" entry shows that errCode 0 reached onSuccess exactly once.
        assertEquals(List.of("paid"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelThenFailureThroughNewIntent() throws Exception {
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, answer(-2)).setup();
        // The second answer reaches the same activity through onNewIntent. The list shows each
        // outcome as the error code followed by its message, in the order sent.
        controller.newIntent(answer(-1));
        assertEquals(List.of("-2支付取消", "-1支付失败"), results);
    }
}
