/*
 * Exposes four Cordova actions to JavaScript. coolMethod echoes a non-empty string. loginMethod
 * parks its callback in MainApplication, and MainActivity's login listener resolves it later.
 * payMethod builds PayInfo and RoleInfo from one "&&"-separated string and resolves through the
 * SDK's PayCallBack. logoutMethod resolves at once. An unknown action returns false, which Cordova
 * reports to the page as an invalid action.
 */
package plugin_id;

import com.xingma.sdk.XmSdk;
import com.xingma.sdk.bean.PayInfo;
import com.xingma.sdk.bean.RoleInfo;
import com.xingma.sdk.callback.PayCallBack;

import io.cordova.hellocordova.MainApplication;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class myPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action){
            case  "coolMethod":
                // args.getString(0) throws JSONException when the array has no first element, so
                // these three actions need at least one argument, and the exception leaves
                // execute.
                coolMethod(args.getString(0), callbackContext);
                return true;
            case  "payMethod":
                payMethod(args.getString(0), callbackContext);
                return true;
            case  "loginMethod":
                loginMethod(args.getString(0), callbackContext);
                return true;
            case  "logoutMethod":
                System.out.println("payMethodonlogoutMethod");
                // Uses the activity that MainActivity registered, and resolves the callback
                // straight away without waiting for the SDK to confirm the logout.
                XmSdk.getInstance().logout(MainApplication.getInstance().getCurrentActivity());
                callbackContext.success();
                return true;
        }
        return false;
    }

    private void coolMethod(String message, CallbackContext callbackContext) {
        if (message != null && message.length() > 0) {
            callbackContext.success(message);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }
    private void loginMethod(String option, CallbackContext callbackContext) {
        // Returns without resolving the callback. MainActivity's UserCallBack resolves it once the
        // SDK reports a result, with the uid on success or 0 on failure.
        MainApplication.getInstance().setLoginCallbackContext(callbackContext);
        XmSdk.getInstance().login( MainApplication.getInstance().getCurrentActivity() );
    }

    private void payMethod(String option, CallbackContext callbackContext) {
        System.out.println("payMethod" + option);
        // Needs at least seven fields: amount, product id, product name, extra info, role id, zone
        // id and name. For "600&&p1&&Gems&&x&&r9&&z2&&Hero" the amount is 600, p1 is named and
        // described "Gems", x is the extra info, and r9 is the role in zone z2. Field 6, "Hero",
        // becomes both the role name and the zone name. With fewer fields, or an empty last field
        // that split drops, an index error is thrown; a non-numeric amount throws
        // NumberFormatException.
        String [] args = option.split("&&");
        // 构造玩家充值档期对象
        PayInfo payInfo = new PayInfo();
        payInfo.setAmount(Integer.parseInt(args[0]));
        payInfo.setProductId(args[1]);
        payInfo.setProductName(args[2]);
        payInfo.setCount(1);
        payInfo.setProductDesc(args[2]);
        payInfo.setExtraInfo(args[3]);

        // 构造玩家角色信息对象
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(args[4]);
        roleInfo.setRoleName(args[6]);
        roleInfo.setRoleLevel(1);
        roleInfo.setZoneId(args[5]);
        roleInfo.setZoneName(args[6]);
        roleInfo.setBalance(0);
        roleInfo.setVip(0);
        roleInfo.setPartyName("");
        roleInfo.setCreateTime(0L);
        roleInfo.setLevelTime(0L);

        payInfo.setRoleInfo(roleInfo);
        // 调用支付接口
        XmSdk.getInstance().pay(MainApplication.getInstance().getCurrentActivity(), payInfo, new PayCallBack(){
            @Override
            public void onSuccess() {
                callbackContext.success();
            }
            @Override
            public void onError(String msg) {
                callbackContext.error(msg);
            }
        });

    }
}
