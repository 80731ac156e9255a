/*
 * Stand-in for the engine's player view: an empty frame that other views can be laid over.
 * UnitySendMessage logs what it was sent, since no engine scripts run here.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public void addViewToPlayer(View view, boolean behind) {
        if (behind)
            addView(view, 0);
        else
            addView(view);
    }

    public void removeViewFromPlayer(View view) {
        removeView(view);
    }

    public static void UnitySendMessage(String object, String method, String arg) {
        Log.i("UnityPlayer", "UnitySendMessage " + object + " " + method + " " + arg);
    }
}
