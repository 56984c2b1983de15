/*
 * A Robolectric test that drives the pay screen with stub intents. It checks the toast, broadcast
 * and navigation that follow each result type and code.
 */
package cn.jalmetia.yl.app_1677.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.*;
import android.support.v4.content.LocalBroadcastManager;
import cn.jalmetia.yilian.app.App;
import cn.jalmetia.yilian.app.utils.WeiXinInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Counts PAY_FINISH broadcasts; an instance field so the anonymous receiver can update it.
     */
    int received;

    /**
     * Carries the extras that the stub WXAPIFactory reads as the response type and errCode.
     */
    static Intent result(int type, int code) {
        return new Intent().putExtra("wx_resp_type", type).putExtra("wx_resp_code", code);
    }

    static WXPayEntryActivity open(int type, int code) {
        return Robolectric.buildActivity(WXPayEntryActivity.class, result(type, code)).setup().get();
    }

    @Test
    public void resultsReachingThePayScreen() {
        // Type 1 shows the screen stays open, and this instance is later reused for onNewIntent.
        WXPayEntryActivity screen = open(1, 0);
        assertFalse(screen.isFinishing());
        // Registered after the first open, so only later payment results can add to the count.
        LocalBroadcastManager.getInstance(App.getContext().getCurrentActivity()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                received++;
            }
        }, new IntentFilter("PAY_FINISH"));
        // Set before the successful open, because the detail intent takes its orderId extra from
        // this static.
        WeiXinInfo.orderId = "A42";
        Intent order = Shadows.shadowOf(open(5, 0)).getNextStartedActivity();
        assertEquals("支付成功", getTextOfLatestToast());
        assertTrue(order.getComponent().getClassName().endsWith("MyOrderDetailActivity"));
        assertEquals("A42", order.getStringExtra("orderId"));
        assertTrue(order.getBooleanExtra("paySuccess", false));
        // Exactly one PAY_FINISH broadcast followed the type 5, code 0 result.
        assertEquals(1, received);
        screen.onNewIntent(result(5, -1));
        assertEquals("支付失败", getTextOfLatestToast());
        // Code -2 finishes the screen and shows the cancelled toast.
        assertTrue(open(5, -2).isFinishing());
        assertEquals("支付已取消", getTextOfLatestToast());
    }
}
