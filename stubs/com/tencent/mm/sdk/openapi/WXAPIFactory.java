// WeChat SDK stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        // Ignores appId and builds the response from plain extras, skipping type 0.
        return (intent, handler) -> {
            BaseResp resp = new BaseResp();
            resp.type = intent.getIntExtra("wx_resp_type", 0);
            resp.errCode = intent.getIntExtra("wx_resp_code", 0);
            if (resp.type != 0) {
                handler.onResp(resp);
            }
        };
    }
}
