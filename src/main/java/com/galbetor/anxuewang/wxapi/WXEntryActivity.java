/*
 * Receives WeChat's result for the app and turns a successful login into a broadcast inside the
 * app. onCreate and onNewIntent pass the incoming intent to the SDK's handleIntent with this
 * activity as the handler, and the result arrives in onResp.
 */
package com.galbetor.anxuewang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.utils.Config;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback screen: hands the code of an accepted login on to the login screens as the
 * "authlogin" broadcast, then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process may have been started just for this callback, so the shared api is created
        // here if the app has not made it yet.
        if (CApplication.api == null) {
            CApplication.api = WXAPIFactory.createWXAPI(this, Config.APP_ID, false);
        }
        CApplication.api.handleIntent(getIntent(), this);
        // Closes right after handing the intent over; the screen sets no layout of its own.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        CApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or failed logins, and responses other than SendAuth, send nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("authlogin");
            // Limits the broadcast to this app's own receivers.
            intent.setPackage(getPackageName());
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        }
    }
}
