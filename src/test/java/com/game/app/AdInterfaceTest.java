/*
 * Drives AdInterface's static methods against a running GameActivity under Robolectric. It checks
 * what is sent to the engine under the "UnityPlayer" log tag and what is written to the "data"
 * preferences. AdInterface keeps its item map in a static field, so setUp clears it by reflection
 * before each test. Main-looper time is advanced by hand so that posted or delayed work runs only
 * when a test asks for it.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.game.ad.AdInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/** AdInterface as the engine's scripts call it, with GameActivity running. */
@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {
    @Before
    public void setUp() throws Exception {
        // The activity must exist first, because the item test reads preferences through
        // GameActivity.mActivity.
        Robolectric.buildActivity(GameActivity.class).setup();
        reload();
    }

    /** Forgets the in-memory item map, as a new process would. */
    void reload() throws Exception {
        // The field is static, so set passes null as the receiver. Renaming jsonObject in
        // AdInterface makes every test here fail with NoSuchFieldException.
        Field items = AdInterface.class.getDeclaredField("jsonObject");
        items.setAccessible(true);
        items.set(null, null);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rewardedVideoSendsTypeToEngineOnUiThread() {
        AdInterface.ShowRewardedVideo("coin_2");
        // Zero time still runs tasks already posted to the main looper, which is where the message
        // is sent from.
        idle(0);
        assertEquals("UnitySendMessage InitAdsRewarded iicifiebiiibfch coin_2", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
    }

    @Test
    public void firstGameUntilSaved() {
        assertTrue(AdInterface.isFirstGame());
        AdInterface.saveFirstGame();
        assertFalse(AdInterface.isFirstGame());
    }

    @Test
    public void savedItemsAreWritten100msLaterAndSurviveReload() throws Exception {
        SharedPreferences data = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        AdInterface.readAllItem();
        assertFalse(AdInterface.readItem("axe"));
        AdInterface.saveItemData("axe");
        // At 99 ms even readItem still sees nothing, so the in-memory map changes only when the
        // delayed task runs. One more millisecond reaches the 100 ms mark.
        idle(99);
        assertFalse(AdInterface.readItem("axe"));
        assertEquals("", data.getString("itemDate", ""));
        idle(1);
        assertTrue(AdInterface.readItem("axe"));
        assertFalse(AdInterface.readItem("rope"));
        assertEquals("{\"axe\":true}", data.getString("itemDate", ""));

        reload();
        AdInterface.readAllItem();
        assertTrue(AdInterface.readItem("axe"));
        assertFalse(AdInterface.readItem("rope"));

        // Stored data that fails to parse leaves no map: reads are false and saves leave it be.
        data.edit().putString("itemDate", "{axe").commit();
        reload();
        AdInterface.readAllItem();
        assertFalse(AdInterface.readItem("axe"));
        AdInterface.saveItemData("rope");
        idle(100);
        assertEquals("{axe", data.getString("itemDate", ""));
    }
}
