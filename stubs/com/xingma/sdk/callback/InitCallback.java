// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk.callback;

public interface InitCallback {
    void onSuccess();
    void onError(String msg);
}
