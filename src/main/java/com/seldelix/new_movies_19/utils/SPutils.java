package com.seldelix.new_movies_19.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file. init(context, name) opens it once (the launcher does so at start);
 * the getters and setters read and write it.
 */
public class SPutils {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
