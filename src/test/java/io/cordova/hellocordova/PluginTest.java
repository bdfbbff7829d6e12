/*
 * Exercises the page-facing plugin "myPlugin" end to end through Cordova's prompt bridge. Each
 * test starts MainActivity, gets the bridge secret with gap_init and sends gap: calls with JSON
 * arguments as the prompt message. Answers come either straight back from the exec or later
 * through gap_poll. Login answers arrive only after the account dialog is confirmed, and pay
 * answers only after PayImpl reports. Those tests therefore drive the dialog or PayImpl first and
 * then poll. Answers are compared in Cordova's encoded queue form.
 */
package io.cordova.hellocordova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;

import com.xingma.sdk.impl.PayImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Calls the plugin as the page does: through Cordova's prompt bridge on MainActivity's web view. */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    private MainActivity main;
    private WebView webView;
    /**
     * The bridge secret that startPage gets from gap_init. Every gap: and gap_poll: prompt must
     * carry it or the bridge refuses the call.
     */
    private String secret;

    private String prompt(String message, String defaultValue) {
        // A no-op receiver is enough, because the answer is read back with getStringResult once
        // the client has confirmed the prompt.
        JsPromptResult result = new JsPromptResult(r -> { });
        // Calls the chrome client that MainActivity installed, the same path a page's prompt()
        // takes. The page URL is passed as origin because the bridge only initialises for allowed
        // origins such as file: pages.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "file:///android_asset/www/index.html",
                message, defaultValue, result);
        return result.getStringResult();
    }

    private String exec(String callbackId, String action, String args) {
        // The secret goes in unquoted as a number and the other three fields as JSON strings. For
        // example, secret 7 with action coolMethod gives gap:[7,"myPlugin","coolMethod","c1"].
        return prompt(args, "gap:[" + secret + ",\"myPlugin\",\"" + action + "\",\"" + callbackId + "\"]");
    }

    private static void assertResult(String expected, String encoded) {
        // An encoded reply starts with a message length and may hold earlier messages, so only the
        // tail is compared. In "S01 c1 shi", S means success, 0 means no kept callback and 1 is
        // status OK. Then come callback c1, s for a string and the string "hi".
        assertTrue(encoded, encoded.endsWith(" " + expected));
    }

    private String login(String account) {
        // The latest dialog is the account dialog opened by the login call behind loginMethod.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click runs the SDK login callback. Idling the main looper lets any work it posted
        // finish before the queue is polled.
        shadowOf(Looper.getMainLooper()).idle();
        // The login answer is queued rather than returned by an exec, so it is fetched with
        // gap_poll.
        return prompt("", "gap_poll:" + secret);
    }

    @Before
    public void startPage() {
        main = AppTest.start(new Intent());
        webView = main.findViewById(100);
        // The number after gap_init: selects the bridge mode. The reply is the secret that later
        // prompts must carry.
        secret = prompt("", "gap_init:0");
    }

    @Test
    public void coolMethodEchoes() {
        assertResult("S01 c1 shi", exec("c1", "coolMethod", "[\"hi\"]"));
    }

    @Test
    public void loginAnswersWithUid() {
        // The exec reply is ignored because the answer only comes after the dialog.
        exec("c1", "loginMethod", "[\"\"]");
        assertResult("S01 c1 su42", login("u42"));
        assertEquals("u42", MainApplication.getInstance().getUid());
    }

    @Test
    public void failedLoginAnswersZeroToNewestCaller() {
        exec("c1", "loginMethod", "[\"\"]");
        exec("c2", "loginMethod", "[\"\"]");
        // Exact equality shows that only c2, the newest loginMethod caller, is answered, and c1
        // gets nothing. A failed login is still reported with success status 1 and the number 0
        // (n0). The 9 is the length of "S01 c2 n0".
        assertEquals("9 S01 c2 n0", login(""));
    }

    @Test
    public void logoutClearsUidAndSucceeds() {
        MainApplication.getInstance().setUid("u42");
        assertResult("S01 c1 sOK", exec("c1", "logoutMethod", "[\"\"]"));
        assertNull(MainApplication.getInstance().getUid());
    }

    @Test
    public void payHandsOrderToSdkAndAnswersResult() {
        // The argument has seven &&-separated fields. The expected log maps them as amount,
        // productId, productName, extraInfo, roleId and zoneId, with the seventh used as both
        // roleName and zoneName. Count and roleLevel become 1, and productDesc copies productName.
        exec("c1", "payMethod", "[\"600&&p1&&Gems&&x&&r9&&z2&&S1\"]");
        assertEquals("pay " + main + " PayInfo{amount=600, productId=p1, productName=Gems, count=1, "
                + "productDesc=Gems, extraInfo=x, roleInfo=RoleInfo{roleId=r9, roleName=S1, roleLevel=1, "
                + "zoneId=z2, zoneName=S1, balance=0, vip=0, partyName=, createTime=0, levelTime=0}}",
                ShadowLog.getLogsForTag("XmSdk").stream().reduce((a, b) -> b).get().msg);
        // PayImpl answers whichever callback pay registered last, so the c2 pay below replaces
        // c1's.
        PayImpl.getInstance().paySuccess();
        assertResult("S01 c1 sOK", prompt("", "gap_poll:" + secret));
        exec("c2", "payMethod", "[\"600&&p1&&Gems&&x&&r9&&z2&&S1\"]");
        PayImpl.getInstance().payError("-1");
        // An error comes back as failure status 9, with the SDK's message as the string payload.
        assertResult("F09 c2 s-1", prompt("", "gap_poll:" + secret));
    }

    @Test
    public void badArgumentsAndUnknownActionsAreErrors() {
        assertResult("F09 c1 sExpected one non-empty string argument.", exec("c1", "coolMethod", "[\"\"]"));
        // An empty array fails when the first argument is read, giving status 8 with Cordova's
        // JSON error text.
        assertResult("F08 c2 sJSON error", exec("c2", "coolMethod", "[]"));
        // Too few fields here, and a non-numeric amount on the next line, are both rejected with
        // status 9. Only the status and callback id are checked.
        assertTrue(exec("c3", "payMethod", "[\"600&&p1&&Gems\"]").contains(" F09 c3 "));
        assertTrue(exec("c4", "payMethod", "[\"six&&p1&&Gems&&x&&r9&&z2&&S1\"]").contains(" F09 c4 "));
        // An action the plugin does not handle gives status 7, Invalid action.
        assertResult("F07 c5 sInvalid action", exec("c5", "refundMethod", "[]"));
    }
}
