/*
 * Receives payment results from the SDK: onCreate and onNewIntent both pass the launching intent
 * to api.handleIntent, which calls onResp back on this activity. On a pay response it shows a
 * toast. On success it also opens the order detail screen for WeiXinInfo.orderId and sends a local
 * PAY_FINISH broadcast.
 */
package cn.jalmetia.yl.app_1677.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.jalmetia.yilian.app.App;
import cn.jalmetia.yilian.app.templatetab.view.order.MyOrderDetailActivity;
import cn.jalmetia.yilian.app.utils.Const;
import cn.jalmetia.yilian.app.utils.ToastUtil;
import cn.jalmetia.yilian.app.utils.WeiXinInfo;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    LocalBroadcastManager mLocalBroadcastManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeiXinInfo.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest one; api was
        // created in onCreate and is reused here.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == 5) {//判断消息类型，5 为支付结果
            //判断返回码，0表示处理成功，-1表示错误，-2表示用户取消
            if (resp.errCode == 0) {
                ToastUtil.showToast(this, "支付成功");
                Intent intent=new Intent(this,MyOrderDetailActivity.class);
                // The order id comes from the shared static WeiXinInfo.orderId, so it must be set
                // before payment starts.
                intent.putExtra("orderId",WeiXinInfo.orderId);
                intent.putExtra("paySuccess",true);
                startActivity(intent);

                mLocalBroadcastManager=LocalBroadcastManager.getInstance(App.getContext().getCurrentActivity());
                // Receivers registered locally for PAY_FINISH learn that the payment succeeded.
                mLocalBroadcastManager.sendBroadcast(new Intent(Const.Action.PAY_FINISH.toString()));

            } else if (resp.errCode == -1) {
                ToastUtil.showToast(this, "支付失败");
            } else if (resp.errCode == -2) {
                ToastUtil.showToast(this, "支付已取消");
            }
            // Only pay-type responses close this activity; other response types leave it open.
            finish();
        }
    }

}
