package com.caldatra.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.bean.UserBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The user's preferences (the spkey_file_user file): the saved user, one entry per UserBean field,
 * and the login flag "islogin".
 */
public class SpUtils {

    private static SharedPreferences prefs() {
        Context context = MyApplication.context;
        return context.getSharedPreferences(context.getString(R.string.spkey_file_user), Context.MODE_PRIVATE);
    }

    /** Saves each field of the user under its field name. */
    public static void saveUserBean(UserBean user) throws IllegalAccessException {
        SharedPreferences.Editor editor = prefs().edit();
        for (Field field : UserBean.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(user);
            editor.putString(field.getName(), value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }
}
