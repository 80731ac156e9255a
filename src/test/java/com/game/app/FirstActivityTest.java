/*
 * Launches FirstActivity under Robolectric and follows the first-run privacy flow. The popup
 * appears 500 ms after launch. Agreeing stores consent under "first" and starts GameActivity,
 * cancelling exits the process, and the two terms links open WebViewActivity. Consent is read
 * straight from the preferences named AppConst.GameName_EN, so a second launch within one test
 * sees what the first stored.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.yydm.jzmnq.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    FirstActivity activity;

    @Before
    public void setUp() {
        // Each test gets a new VivoSdk, so a static instance left by an earlier test is not
        // reused.
        VivoSdk.instance = new VivoSdk();
    }

    void launch() {
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    boolean first() {
        // Defaults to true, so a missing key counts as not yet agreed.
        return activity.getSharedPreferences(AppConst.GameName_EN, Context.MODE_PRIVATE).getBoolean("first", true);
    }

    void assertStartsGame() {
        assertTrue(activity.isFinishing());
        // getNextStartedActivity removes the intent it returns, so each call checks only a start
        // made since the previous call.
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLaunchOpensPopupAfter500msThatBackgroundTapKeeps() {
        launch();
        // Before the 500 ms delay the popup window has not been created at all, not merely hidden.
        assertNull(FirstActivity.mPrivacyPop.popupWindow);
        idle(500);
        assertTrue(FirstActivity.mPrivacyPop.popupWindow.isShowing());
        // The background tap neither dismisses the popup nor finishes the activity here. In
        // GameActivityTest the same tap dismisses the reopened popup.
        FirstActivity.mPrivacyPop.popupWindow.getContentView().findViewById(R.id.lv_all).performClick();
        assertTrue(FirstActivity.mPrivacyPop.popupWindow.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndStartsGameThenLaterLaunchSkipsPopup() {
        launch();
        idle(500);
        FirstActivity.mPrivacyPop.popupWindow.getContentView().findViewById(R.id.tv_agree).performClick();
        assertFalse(first());
        assertFalse(FirstActivity.mPrivacyPop.popupWindow.isShowing());
        assertStartsGame();

        // With first now false, the game starts straight away. Even after 500 ms, the popup object
        // holds no window, so none was built.
        launch();
        assertStartsGame();
        idle(500);
        assertNull(FirstActivity.mPrivacyPop.popupWindow);
    }

    @Test
    public void cancelKeepsConsentUnsetClosesPopupAndExits() {
        launch();
        idle(500);
        // The click ends the process, so it runs inside the trap. The checks below show that
        // consent stays unset and that the popup was dismissed before exit was called.
        ExitTrap.expectExit(() -> FirstActivity.mPrivacyPop.popupWindow.getContentView().findViewById(R.id.tv_cancel).performClick());
        assertTrue(first());
        assertFalse(FirstActivity.mPrivacyPop.popupWindow.isShowing());
    }

    @Test
    public void termsLinksOpenWebViewWithTitleAndUrl() {
        launch();
        idle(500);
        TextView content = FirstActivity.mPrivacyPop.popupWindow.getContentView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The table expects the user agreement link first and the privacy policy second, each with
        // its title and AppConst URL.
        String[][] expected = {{"《用户协议》", "用户协议", AppConst.Useragreement}, {"《隐私政策》", "隐私政策", AppConst.Privacypolicy}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Calling onClick directly needs no layout or touch. The intent it produces is then
            // used to build a real WebViewActivity, which shows what the page receives.
            links[i].onClick(content);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(expected[i][1], page.getTitle().toString());
            assertEquals(expected[i][2], shadowOf(page.webView).getLastLoadedUrl());
        }
    }
}
