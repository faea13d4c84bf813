/*
 * Reads and writes the signed-in user's token, company id and company type, plus three guide
 * flags, as strings in LSharePreference. A user counts as signed in exactly when the stored token
 * is non-empty. Signing out writes empty strings for all three sign-in values instead of removing
 * them. Every getter returns "" for a value that was never stored.
 */
package com.common;

import android.content.Context;
import android.content.Intent;

import com.activity.ActivityLogin;

/**
 * 用户信息: what sign-in stored (token, company id and type) and the guide flags, kept in
 * LSharePreference.
 */
public class UserUtil {
    public static final String TOKEN = "token";
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_TYPE = "company_type";

    /** 是否登录; opens the sign-in screen when not. */
    public static boolean isLogin(Context context) {
        if (getLogin(context)) {
            return true;
        }
        Intent intent = new Intent(context, ActivityLogin.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /** 是否登录, without opening the sign-in screen. */
    public static boolean getLogin(Context context) {
        // getString returns "" for a missing key, so both a user who never signed in and one after
        // OutLogin read as not signed in.
        return !LSharePreference.getInstance(context).getString(TOKEN).equals("");
    }

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString(TOKEN);
    }

    public static String getCompanyId(Context context) {
        return LSharePreference.getInstance(context).getString(COMPANY_ID);
    }

    public static String getCompanyType(Context context) {
        return LSharePreference.getInstance(context).getString(COMPANY_TYPE);
    }

    /** 登录成功: keeps what the sign-in answer gave. */
    public static void setLogin(Context context, String token, String companyId, String companyType) {
        // Three separate writes to the same preferences file, each applied on its own.
        LSharePreference.getInstance(context).setString(TOKEN, token);
        LSharePreference.getInstance(context).setString(COMPANY_ID, companyId);
        LSharePreference.getInstance(context).setString(COMPANY_TYPE, companyType);
    }

    /** 退出登录: clears what sign-in stored. */
    public static void OutLogin(Context context) {
        setLogin(context, "", "", "");
    }

    public static String getGuide(Context context) {
        return LSharePreference.getInstance(context).getString("guide");
    }

    public static void setGuide(Context context, String value) {
        LSharePreference.getInstance(context).setString("guide", value);
    }

    public static String getGuideMy(Context context) {
        return LSharePreference.getInstance(context).getString("guidemy");
    }

    public static void setGuideMy(Context context, String value) {
        LSharePreference.getInstance(context).setString("guidemy", value);
    }

    public static String getGuideAdd(Context context) {
        return LSharePreference.getInstance(context).getString("guideadd");
    }

    public static void setGuideAdd(Context context, String value) {
        LSharePreference.getInstance(context).setString("guideadd", value);
    }
}
