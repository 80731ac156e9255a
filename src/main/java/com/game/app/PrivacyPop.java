/*
 * Shows the consent dialog as a popup over the activity and keeps the result in the "first" flag
 * of the app's own preferences file. Agreeing stores false and, when opened from FirstActivity,
 * hands over to GameActivity. Cancelling stores true and starts the SDK exit flow. While the popup
 * is up the side float button is hidden, and dismissing it brings the button back, whose click
 * reopens the dialog in dismissable mode.
 */
package com.game.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yydm.jzmnq.vivo.R;

public class PrivacyPop {
    public Activity instance = null;
    public String uiName = null;
    /**
     * Created on the first showFloatButton call and reused after that.
     */
    AsideFloatButton floatButton = null;

    public PrivacyPop(Activity instance)
    {
        this.instance = instance;
    }

    /**
     * uiName decides what agreeing does; isDissmiss decides whether outside taps or taps on the
     * backdrop close the popup.
     */
    public void init(boolean isDissmiss, String uiName)
    {
        this.uiName = uiName;
        showPrivacy(isDissmiss);
    }

    /**
     * One popup per PrivacyPop, shared by every showPrivacy call and by the click listeners.
     */
    PopupWindow popupWindow = null;

    /**
     * True until the agree button stores false; cancelling stores true again, so the dialog
     * returns on the next launch.
     */
    boolean isFirstLogin() {
        SharedPreferences preference = instance.getSharedPreferences(AppConst.GameName_EN,Context.MODE_PRIVATE);
        if(preference.getBoolean("first", true))
            return true;
        else
            return false;

    }

    public void showFloatButton()
    {
        if (floatButton == null){
            floatButton = new AsideFloatButton(instance);
            floatButton.setOnClickListener(floatClick);
        }

        floatButton.show();
    }

    public void hideFloatButton()
    {
        if (floatButton != null){
            floatButton.hide();
        }
    }

    View.OnClickListener floatClick= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (floatButton != null) {
                // Dialogs reopened from the float button can be closed by tapping outside or on
                // the backdrop.
                showPrivacy(true);
            }
        }
    };

    @SuppressLint("ResourceAsColor")
    public void showPrivacy(boolean isDissmiss){
        //获取页面
        View view = LayoutInflater.from(instance).inflate(R.layout.dialog_privacy_show, null);
        instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Created once and reused on later calls, each of which gives it the newly inflated view.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        }
        popupWindow.setContentView(view);
        popupWindow.setClippingEnabled(false);

        if (isDissmiss)
            popupWindow.setOutsideTouchable(true);
        else
            popupWindow.setOutsideTouchable(false);

        if (view != null) {
            //初始化控件
            TextView tvContent = view.findViewById(R.id.tv_content);
            // The root's background is made fully transparent with alpha 0; the root also serves
            // as the backdrop that closes dismissable popups.
            view.findViewById(R.id.lv_all).getBackground().setAlpha(0);

            view.findViewById(R.id.lv_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDissmiss)
                        popupWindow.dismiss();
                }
            });

            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvAgree = view.findViewById(R.id.tv_agree);

            //设置文本复杂样式
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("请仔细阅读《用户协议》和《隐私政策》全部内容。在您同意此政策后，首次启动会收集您的AndroidID、Mac地址、基站位置、IMEIIMSI和应用安装列表，以保障APP政策数据统计和安全管理。\n客服邮箱：service@support.example");

            // Indices 5 to 11 cover the six characters 《用户协议》, so that title opens the user
            // agreement page in WebViewActivity.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(instance, WebViewActivity.class);
                    intent.putExtra("url", AppConst.Useragreement);
                    intent.putExtra("title", "用户协议");
                    instance.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(instance.getResources().getColor(R.color.gaoqing));
                    ds.setUnderlineText(false);
                }

            }, 5, 11, 0);

            // Indices 12 to 18 cover 《隐私政策》 and skip the 和 at index 11, so that title opens the
            // privacy policy page.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(instance, WebViewActivity.class);
                    intent.putExtra("url", AppConst.Privacypolicy);
                    intent.putExtra("title", "隐私政策");
                    instance.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(instance.getResources().getColor(R.color.gaoqing));
                    ds.setUnderlineText(false);
                }

            }, 12, 18, 0);

            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

            //取消按钮点击监听
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before the SDK is initialised, as on the FirstActivity path, Sdk.exit ends
                    // the process at once.
                    instance.getSharedPreferences(AppConst.GameName_EN, Context.MODE_PRIVATE).edit().putBoolean("first", true).apply();
                    popupWindow.dismiss();
                    Sdk.exit();
                }
            });

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // apply writes in the background but updates the in-memory value at once, so
                    // isFirstLogin already sees false.
                    instance.getSharedPreferences(AppConst.GameName_EN, Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
                    popupWindow.dismiss();
                    // Only the FirstActivity path moves on to the game; from GameActivity the
                    // popup just closes.
                    if (uiName == "FirstActivity"){
                        instance.finish();
                        Intent intent = new Intent(instance, GameActivity.class);
                        instance.startActivity(intent);
                    }
                }
            });
        }
        // When the popup is already visible it is not shown again; the call just swaps in the new
        // content view.
        if(!popupWindow.isShowing()){
            hideFloatButton();

            popupWindow.showAtLocation(instance.getWindow().getDecorView(), Gravity.CENTER,0,0);
        }


        // Set again on every call, so any dismissal, by either button or by an outside tap, shows
        // the float button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showFloatButton();
            }
        });

    }
}
