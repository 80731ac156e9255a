/*
 * Unity host activity that loads the native library, publishes itself as the shared mActivity, and
 * covers the player with a splash image for four seconds. Only when the splash is removed does it
 * show the privacy float button and initialise the SDK, so SDK start always waits for the splash.
 * The back key is routed to the SDK exit flow instead of the default handling.
 */
package com.game.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayerActivity;
import com.yydm.jzmnq.vivo.R;

public class GameActivity extends UnityPlayerActivity {
    static {
        System.loadLibrary("unity-core");
    }

    /*
        UnityActivity
        直接继承Unity的实现类

     */

    public static Activity mActivity;
    /**
     * Splash duration in milliseconds.
     */
    int splashTime = 4000;
    static final int HANDLER_MSG_CALLJAVA = 1000;
    ImageView imageView = null;
    public static Sdk mSdk = null;
    public static PrivacyPop mPrivacyPop = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        adNative(this);
        // AdInterface reads this static for preferences and the UI thread, so those calls work
        // only once this line has run.
        mActivity = this;
        mPrivacyPop = new PrivacyPop(this);
        // The constructor stores this activity in Sdk.mActivity, which Sdk.init and Sdk.exit pass
        // on.
        mSdk = new Sdk(this);
        showSplash();
    }

    public void initSdk() {
        mPrivacyPop.showFloatButton();
        Sdk.init();
    }

    public void showSplash() {
        imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.spp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mUnityPlayer.addViewToPlayer(imageView, false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hideSplash();
            }
        }, splashTime);
    }

    public void hideSplash() {
        // Guards against a second call after the splash is gone, which would also run initSdk
        // again.
        if (imageView == null) {
            return;
        }
        mUnityPlayer.removeViewFromPlayer(imageView);
        imageView = null;
        initSdk();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Sdk.exit();
                return false;
        }
        // The back key only starts the exit flow; other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //声明调用so中函数
    private native void adNative(Activity activity);
}
