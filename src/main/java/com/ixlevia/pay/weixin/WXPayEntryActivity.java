/*
 * Receives the WeChat SDK callback Intent, passes payment responses to the WXPay singleton and
 * closes without showing any UI.
 */
package com.ixlevia.pay.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信把支付结果发给应用包名下的 wxapi.WXPayEntryActivity（清单中的别名），转交给 {@link WXPay}
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches synchronously to onReq or onResp on this object; finish follows
        // right away because the Activity exists only to receive the result.
        WXAPIFactory.createWXAPI(getApplicationContext(), null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Ignores non-payment responses, and also payment responses when WXPay was never
        // initialized.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WXPay.getInstance() != null) {
            WXPay.getInstance().onResp(resp.errCode);
        }
    }
}
