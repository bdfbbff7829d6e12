/*
 * Receives WeChat payment results. It builds a WeChat API client with the SDK's app id and hands
 * it the launching intent and any later intent. The client calls onResp, which reports the outcome
 * to PayImpl and closes the activity.
 */
package io.cordova.hellocordova.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xingma.sdk.impl.PayImpl;
import com.xingma.sdk.other.WeChatPayHelper;
import com.xingma.sdk.utils.LogUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i("appId: " + WeChatPayHelper.APP_ID);
		api = WXAPIFactory.createWXAPI(this, WeChatPayHelper.APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so that later getIntent calls return the newest one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.i(resp.errStr + " onPayFinish, errCode = " + resp.errCode);

		// Maps the result code to PayImpl: ERR_OK means paySuccess, a user cancel gives the fixed
		// message "-2支付取消", and any other code is prefixed to the text, so errCode -1 gives
		// "-1支付失败".
		if(resp.errCode == BaseResp.ErrCode.ERR_OK) {
			PayImpl.getInstance().paySuccess();
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
			PayImpl.getInstance().payError("-2支付取消");
		} else {
			PayImpl.getInstance().payError(resp.errCode + "支付失败");
		}
		// Closes the activity whatever the outcome.
		finish();
	}
}
