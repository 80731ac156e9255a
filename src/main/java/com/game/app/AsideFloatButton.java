/*
 * A right-edge, vertically centred label that attaches itself to the activity's content the first
 * time show is called. Later show and hide calls only switch its visibility.
 */
package com.game.app;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yydm.jzmnq.vivo.R;

/**
 * Floating button on the right side of the activity's screen. PrivacyPop uses it to reopen the
 * privacy popup.
 */
public class AsideFloatButton extends TextView {
    Activity instance;

    public AsideFloatButton(Activity instance) {
        super(instance);
        this.instance = instance;
        setText("隐私");
        setTextColor(Color.WHITE);
        setBackgroundColor(instance.getResources().getColor(R.color.gaoqing));
        setGravity(Gravity.CENTER);
        // These padding values are raw pixels, so the button's size does not scale with screen
        // density.
        setPadding(24, 16, 24, 16);
    }

    public void show() {
        // Adding only while there is no parent lets show be called repeatedly. Adding a view that
        // already has a parent would throw.
        if (getParent() == null) {
            instance.addContentView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE keeps the view attached, so the next show only makes it visible again.
        setVisibility(View.GONE);
    }
}
