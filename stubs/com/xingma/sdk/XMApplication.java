// Stand-in for the game SDK com.xingma.sdk (sign-in and billing), which no registry serves here.
package com.xingma.sdk;

import android.app.Application;

public class XMApplication extends Application {
}
