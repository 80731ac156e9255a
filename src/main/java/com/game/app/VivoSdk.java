/*
 * Wraps the union SDK through one shared instance. init marks it ready and starts the SDK. exit
 * ends the process at once if init never ran, and otherwise shows the SDK's exit dialog and ends
 * the process only on confirm.
 */
package com.game.app;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoSdk {

    public static VivoSdk instance = new VivoSdk();
    private Boolean sdkIsReady = false;
    public void init(final Activity activity) {
        // Set first, so the privacy flag passed below is always true.
        sdkIsReady = true;
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo() ;
        vivoConfigInfo.setPassPrivacy(sdkIsReady == true);

        VivoUnionSDK.initSdk(activity, AppConst.AppId, AppConst.isDebug, vivoConfigInfo);
    }

    public void exit(final Activity activity){
        if (!sdkIsReady){
            System.exit(0);
            activity.finish();
            return;
        }
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                System.exit(0);
                activity.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
    }
}
