// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.bean;

public class User {
    private final String user_id;
    private final long timestamp;
    private String sign;
    private String sdk_flag;

    public User(String user_id, long timestamp) {
        this.user_id = user_id;
        this.timestamp = timestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSdk_flag() {
        return sdk_flag;
    }
}
