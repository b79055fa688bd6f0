package com.ixratia.ucar.pilot.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.ShareConfig;
import unnamed.WeChatShareChannel;

/**
 * WeChat's answer screen for shares (WXPayEntryActivity takes the payments): WeChat starts it with
 * its answer, which goes on to the share channel waiting for it (WeChatShareChannel's
 * ACTION_WECHAT_RESULT, extra "errCode").
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, ShareConfig.getWxAppId(this));
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        sendBroadcast(new Intent(WeChatShareChannel.ACTION_WECHAT_RESULT).setPackage(getPackageName())
                .putExtra("errCode", resp.errCode));
    }
}
