/*
 * Receives the WeChat callback after an authorization request. onCreate passes the launching
 * intent to the WeChat API and then finishes the activity. A successful auth response becomes a
 * WECHAT_LOGIN_SUCCESS event carrying the code, which LoginFirstActivity consumes. Any other
 * result posts WECHAT_LOGIN_FAIL and, for some error codes, also shows a toast.
 */
package com.torvolio.user.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.utils.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.logger.Logger;

public class WXEntryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWechatLogin();
        // Finished right away because the activity only relays the result and never sets a content
        // view.
        finish();
    }

    private void handleWechatLogin() {
        IWXAPI wxapi = Utils.getWechatApi(this);
        // handleIntent decodes the intent and calls onReq for requests from WeChat or onResp for
        // responses to this app's own requests.
        wxapi.handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                Logger.w("微信登录:" + req);
                finish();
            }

            @Override
            public void onResp(BaseResp resp) {
                // Only authorization responses are handled; other response types are ignored.
                if (resp instanceof SendAuth.Resp) {
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        String code = ((SendAuth.Resp) resp).code;
                        Logger.w("微信登录成功");
                        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.WECHAT_LOGIN_SUCCESS, code));
                        finish();
                    } else {
                        // The fail event is posted for every non-OK code before any toast is
                        // chosen.
                        EventBusManager.getInstance().post(new MessageEvent(MessageEvent.Type.WECHAT_LOGIN_FAIL));
                        //errCode	int	值含义说明
                        // 0正常
                        // -1普通错误
                        // -2用户取消
                        // -3发送失败
                        // -4授权失败
                        // -5微信不支持
                        switch (resp.errCode) {
                            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                                BlackToast.show("您拒绝了微信登录授权");
                                finish();
                                break;
                            }
                            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                                BlackToast.show("取消登录");
                                finish();
                                break;
                            }
                            case BaseResp.ErrCode.ERR_OK:
                            case BaseResp.ErrCode.ERR_UNSUPPORT:
                                BlackToast.show("微信登录失败");
                                finish();
                                break;
                            // Other codes, such as a common error or a send failure, post the fail
                            // event but show no toast.
                            default:
                                break;
                        }
                    }

                }
            }
        });
    }
}
