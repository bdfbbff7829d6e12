// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.callback;

import com.xingma.sdk.bean.User;

public interface UserCallBack {
    void onLoginSuccess(User user);
    void onLoginFailed(String message);
    void onLogout();
}
