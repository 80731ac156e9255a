/*
 * Runs GameActivity under Robolectric, with engine and SDK calls logged under "UnityPlayer" and
 * "VivoUnionSDK". A splash image covers the player for 4 s. When it goes, the privacy float button
 * appears and the SDK is initialised with privacy already passed. Back during the splash exits at
 * once; after the splash it opens the SDK's exit dialog. The float button reopens a privacy popup
 * that a background tap dismisses.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.unity3d.player.UnityPlayer;
import com.yydm.jzmnq.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    GameActivity activity;

    @Before
    public void setUp() {
        VivoSdk.instance = new VivoSdk();
        // setup runs create, start and resume, so the splash is already in place when each test
        // begins.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void splashCoversPlayerFor4sThenFloatButtonAndSdkInitOnce() {
        ImageView splash = activity.imageView;
        // The splash is added to the player view itself rather than to the activity's content.
        assertTrue(splash.getParent() instanceof UnityPlayer);
        assertEquals(R.drawable.spp, shadowOf(splash.getDrawable()).getCreatedFromResId());
        // No SDK log before the 4 s mark shows that initialisation waits for the splash to end.
        assertEquals(0, ShadowLog.getLogsForTag("VivoUnionSDK").size());
        idle(4000);
        assertNull(activity.imageView);
        assertNull(splash.getParent());
        assertEquals(View.VISIBLE, GameActivity.mPrivacyPop.floatButton.getVisibility());
        assertEquals("initSdk appId=" + AppConst.AppId + " debug=false passPrivacy=true", ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg);

        // A second hideSplash leaves the count at 1, so the SDK is initialised only once.
        activity.hideSplash();
        assertEquals(1, ShadowLog.getLogsForTag("VivoUnionSDK").size());
    }

    @Test
    public void floatButtonReopensDismissablePopupAndAgreeKeepsGame() {
        idle(4000);
        AsideFloatButton button = GameActivity.mPrivacyPop.floatButton;
        button.performClick();
        PopupWindow popup = GameActivity.mPrivacyPop.popupWindow;
        assertTrue(popup.isShowing());
        assertEquals(View.GONE, button.getVisibility());
        popup.getContentView().findViewById(R.id.lv_all).performClick();
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_agree).performClick();
        assertFalse(popup.isShowing());
        assertFalse(activity.isFinishing());
        // Agreeing here neither finishes the activity nor starts another, unlike FirstActivity,
        // where it launches GameActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backDuringSplashExitsAtOnce() {
        // Before the 4 s mark, back skips the exit dialog and exits with status 0.
        ExitTrap.expectExit(this::back);
    }

    @Test
    public void backAfterInitAsksCancelKeepsGameConfirmExits() {
        idle(4000);
        back();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the button posted before the dialog and activity are checked.
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        back();
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The click and any task it posts both run inside the trap, because either one may call
        // System.exit.
        ExitTrap.expectExit(() -> {
            again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
        });
    }
}
