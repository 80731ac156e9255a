/*
 * Shared constants: the preferences file name, the SDK app id and debug flag, and the two document
 * pages that the privacy dialog opens.
 */
package com.game.app;

public class AppConst {

    public static String GameName_EN = "HuangYeQiuShengDaShi_Vivo";

    public static Boolean isDebug = false;

    //渠道信息
    public static String AppId = "YOUR_VIVO_APP_ID";


    public static String Privacypolicy = "https://static.example/privacypolicy/HuangYeQiuShengDaShi/index.html";
    public static String Useragreement = "https://static.example/useragreement/index.html";
}
