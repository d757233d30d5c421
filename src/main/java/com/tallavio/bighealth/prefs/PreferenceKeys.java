/*
 * Preference key names plus save helpers. saveUserInfo writes the profile fields into the myHome
 * file in one commit. Each other saver writes one value into a file named after its own key, so
 * token, account number, login state, alias and report flag each live in a separate file. Readers
 * must use the same file and key pair; for example, AnnouncementActivity reads the token from the
 * token file under the token key.
 */
package com.tallavio.bighealth.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceKeys {

    public static String openId = "openid";
    /**
     * Same string as wechatUnionId, so within one file both names address one entry.
     */
    public static String unionId = "unionid";
    public static String headImgUrl = "headimgurl";
    public static String wechatBind = "wechatBind";
    public static String productType = "productType";
    public static String fundProduct = "fundProduct";
    public static String estimatedMonthlyEarnings = "estimatedMonthlyEarnings";

    public static String score = "score";
    public static String valid = "valid";
    public static String updateTime = "update_time";
    public static String bindSign = "bind_sign";
    public static String alias = "alias";
    public static String userIsAutograph = "user_is_autograph";

    public static String examiningReport = "examining_report";
    public static String token = "token";
    public static String accountNumber = "account_number";
    public static String isLogin = "is_login";

    public static String wxHeadUrl = "wx_head_url";



    /**
     * Holds the same value as unionId, so within one file it reads and writes the entry that
     * saveUserInfo stores under unionId.
     */
    public static String wechatUnionId = "unionid";
    //我的页
    public static String myHomePrefs = "myHome";
    //我的信息页
    public static String myInfoPrefs = "myInfo";


    /**
     * The stored key is the short string id, not userId.
     */
    public static String userId = "id";
    public static String userName = "userName";
    public static String phone = "phone";
    public static String salesmanId = "salesmanId";
    public static String salesmanName = "salesmanName";
    public static String nickname = "nickname";
    public static String status = "status";
    /**
     * saveUserInfo only removes this entry and never writes it.
     */
    public static String userPassword = "userPassword";
    public static String createTime = "createTime";
    public static String totalAssets = "totalAssets";
    public static String principal = "principal";
    public static String interest = "interest";
    public static String yellerAssets = "yellerAssets";
    public static String totalIncome = "totalIncome";
    public static String salesmanPhone = "salesmanPhone";

    public static String fundSalesmanList = "fundSalesmanList";
    public static String factoringTotalMoney = "factoringTotalMoney";
    public static String fundTotalMoney = "fundTotalMoney";
    public static String unreadMessage = "unreadMessage";



    /**
     * Takes 26 string values, each paired with the key of matching name. Because all are strings,
     * swapped arguments still compile and land under the wrong key. A null value makes putString
     * remove that key, and _userPassword is accepted but not stored.
     */
    public static void saveUserInfo(Context context,
                                    String _userId,
                                    String _userName,
                                    String _phone,
                                    String _salesmanId,
                                    String _salesmanName,
                                    String _nickname,
                                    String _status,
                                    String _userPassword,
                                    String _createTime,
                                    String _totalAssets,
                                    String _principal,
                                    String _interest,
                                    String _yellerAssets,
                                    String _totalIncome,
                                    String _salesmanPhone,

                                    String _fundSalesmanList,
                                    String _factoringTotalMoney,
                                    String _fundTotalMoney,
                                    String _unreadMessage,
                                    String _openId,
                                    String _unionId,
                                    String _headImgUrl,
                                    String _wechatBind,
                                    String _productType,
                                    String _fundProduct,
                                    String _estimatedMonthlyEarnings
    ) {
        // Every field goes into the single myHome file, unlike the one-file-per-value savers
        // below.
        SharedPreferences preferences = context.getSharedPreferences(myHomePrefs, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(userId, _userId);
        editor.putString(userName, _userName);
        editor.putString(phone, _phone);
        editor.putString(salesmanId, _salesmanId);
        editor.putString(salesmanName, _salesmanName);
        editor.putString(nickname, _nickname);
        editor.putString(status, _status);
        // The password is not kept on the device; one stored before is removed.
        editor.remove(userPassword);
        editor.putString(createTime, _createTime);
        editor.putString(totalAssets, _totalAssets);
        editor.putString(principal, _principal);
        editor.putString(interest, _interest);
        editor.putString(yellerAssets, _yellerAssets);
        editor.putString(totalIncome, _totalIncome);
        editor.putString(salesmanPhone, _salesmanPhone);

        editor.putString(fundSalesmanList,_fundSalesmanList);
        editor.putString(factoringTotalMoney,_factoringTotalMoney);
        editor.putString(fundTotalMoney,_fundTotalMoney);
        editor.putString(unreadMessage,_unreadMessage);
        editor.putString(openId,_openId);
        // Writes the unionid entry, the same one that wechatUnionId names.
        editor.putString(unionId,_unionId);
        editor.putString(headImgUrl,_headImgUrl);
        editor.putString(wechatBind,_wechatBind);
        editor.putString(productType,_productType);
        editor.putString(fundProduct,_fundProduct);
        editor.putString(estimatedMonthlyEarnings,_estimatedMonthlyEarnings);
        // commit writes before returning and blocks the caller, so a read right after sees the new
        // values.
        editor.commit();
    }


    /**
     * Both the file name and the key are token, and AnnouncementActivity reads back with that same
     * pair.
     */
    public static void saveToken(Context context, String tokenInfo) {
        SharedPreferences preferences = context.getSharedPreferences(token, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(token, tokenInfo);
        editor.commit();
    }

    public static void saveAccountNumber(Context context, String accountNumberInfo) {
        SharedPreferences preferences = context.getSharedPreferences(accountNumber, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(accountNumber, accountNumberInfo);
        editor.commit();
    }
    /**
     * Stored as a boolean, so readers must use getBoolean on the is_login file; reading it as a
     * string would fail.
     */
    public static void saveLoginState(Context context, boolean isLoginInfo) {
        SharedPreferences preferences = context.getSharedPreferences(isLogin, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(isLogin, isLoginInfo);
        editor.commit();
    }
    public static void saveAlias(Context context, String aliasInfo) {
        SharedPreferences preferences = context.getSharedPreferences(alias, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(alias, aliasInfo);
        editor.commit();
    }

    /**
     * Also a boolean, kept in its own examining_report file.
     */
    public static void saveExaminingReportFlag(Context context, boolean flag) {
        SharedPreferences preferences = context.getSharedPreferences(examiningReport, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(examiningReport, flag);
        editor.commit();
    }

}
