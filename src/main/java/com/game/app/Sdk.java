/*
 * Static facade over VivoSdk: constructing an Sdk stores the activity that init and exit pass on,
 * so one must be created before either static call.
 */
package com.game.app;

import android.app.Activity;

public class Sdk {
    public static Activity mActivity;
    public static VivoSdk mVivoSdk;
    public Sdk(Activity activity) {
        mActivity = activity;
    }

    public static void init() {
        VivoSdk.instance.init(mActivity);
    }

    public static void exit() {
        VivoSdk.instance.exit(mActivity);
    }

    public static void moreGame() {
        
    }
}
