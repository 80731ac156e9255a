/*
 * Launch screen that gates the game on privacy consent: on first run it shows the consent dialog
 * after half a second, otherwise it closes itself and starts GameActivity at once.
 */
package com.game.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class FirstActivity extends Activity {
    public Activity instance = null;
    public static PrivacyPop mPrivacyPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mPrivacyPop = new PrivacyPop(instance);
        if (mPrivacyPop.isFirstLogin()){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The "FirstActivity" name makes the agree button finish this activity and
                    // start the game, and false stops outside taps from closing the dialog.
                    mPrivacyPop.init(false, "FirstActivity");
                }
            }, 500);
        }else {
            finish();
            Intent intent = new Intent(this, GameActivity.class);
            startActivity(intent);
        }

    }
}
