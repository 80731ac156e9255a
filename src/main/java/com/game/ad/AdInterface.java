/*
 * Bridges ad and item calls for the game through static methods that read the shared
 * GameActivity.mActivity. Interstitial requests are only logged, while a rewarded-video request
 * sends the reward type straight back into Unity on the UI thread. First-play state and unlocked
 * items are kept in the private "data" preferences. Items live in one shared JSON map that
 * readAllItem loads from the "itemDate" key and saveItemData rewrites whole, so readAllItem has to
 * run before readItem or saveItemData see any data.
 */
package com.game.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.app.GameActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

//网络广告接口
public class AdInterface {


    final private static String TAG = "AdInterface";
    /**
     * Cached item map from name to unlocked flag; it stays null until readAllItem succeeds and is
     * assigned nowhere else.
     */
    private static JSONObject jsonObject;
    //解锁所有道具
    private static boolean unLockAll = true;
    /**
     * Bound to the looper of the thread that first loads this class, so the delayed item writes
     * run on that thread.
     */
    private static Handler mHandler = new Handler(Looper.myLooper());
    public static boolean isUnLockAll() {
        return unLockAll;
    }

    /**
     * 显示插屏广告
     */
    public static void ShowInterstitial() {
        Log.i(TAG, "ShowInterstitial");
        return;
    }

    /**
     * 显示奖励视频广告
     *
     * @param str 奖励类型
     */

    public static void ShowRewardedVideo(String str) {
        Log.i(TAG, "ShowRewardedVideo " + str);
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No video is shown here; the reward type goes straight to the Unity receiver
                // named by the first two arguments.
                UnityPlayer.UnitySendMessage("InitAdsRewarded", "iicifiebiiibfch", str);
            }

        });

    }

    /**
     * 保存是否首次游戏
     */
    public static void saveFirstGame() {
        SharedPreferences.Editor editor = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FirstGame", false);
        // commit writes synchronously, so isFirstGame reads false as soon as this returns.
        editor.commit();
    }

    /**
     * 判断是否首次游戏
     */
    public static boolean isFirstGame() {
        // Reads true until saveFirstGame has stored false.
        return GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("FirstGame", true);
    }

    /**
     * 保存道具
     *
     * @param name 道具名称
     */
    public static void saveItemData(final String name) {
        Log.i(TAG, "saveItemData name: " + name);
        // The write runs 100 ms later on mHandler's thread and serializes the whole map each time,
        // so saving the same name twice just leaves it true.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no map (not loaded, or stored data that failed to parse) nothing is saved.
                    if (jsonObject != null) {
                        jsonObject.put(name, true);
                        SharedPreferences.Editor editor = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                        editor.putString("itemDate", jsonObject.toString());
                        editor.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, 100);


    }

    /**
     * 读取所有的道具
     */
    public static void readAllItem() {
        String itemData = GameActivity.mActivity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("itemDate", "");
        Log.i(TAG, "readAllItem itemData: " + itemData);
        if (jsonObject == null)
            try {
                // An empty string means nothing is stored yet and starts an empty map; malformed
                // stored JSON leaves jsonObject null, so a later call parses it again.
                if (itemData.isEmpty())
                    jsonObject = new JSONObject();
                else
                    jsonObject = new JSONObject(itemData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    /**
     * 读取道具是否可以使用
     *
     * @param name 道具名称
     */
    public static boolean readItem(String name) {
        Log.i(TAG, "readItem name: " + name);
        // readAllItem must have run first. Names not in the map, or any name when there is no map,
        // read as false, and optBoolean also gives false for non-boolean values.
        if (jsonObject == null || !jsonObject.has(name)) return false;
        return jsonObject.optBoolean(name);
    }
}
