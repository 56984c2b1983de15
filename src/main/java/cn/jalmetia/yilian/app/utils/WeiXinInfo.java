/*
 * Holds the app id and order id, shared statically across screens.
 */
package cn.jalmetia.yilian.app.utils;

public class WeiXinInfo {

    public static final String APP_ID = "wx_app_1677";
    public static String orderId;
}
