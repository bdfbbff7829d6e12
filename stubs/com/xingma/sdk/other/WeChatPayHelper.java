// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.other;

public class WeChatPayHelper {
    // The game's WeChat app id, given by WeChat's open platform; set it here.
    public static final String APP_ID = "wx0000000000000000";
}
