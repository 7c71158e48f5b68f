/*
 * Wraps Android SharedPreferences for two stores. The typed get and put helpers all go through
 * getUserPrefs, which opens the user file through the application context, and each put commits at
 * once. getMapList and saveMapList instead use a file named listname, opened through the caller's
 * context, and keep a list of string maps as one JSON array string per key. Calling saveMapList
 * and then getMapList with the same key gives the maps back, with every value as a string.
 */
package com.caldatra.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceHelper {

    /**
     * Every call reopens the file named by the spkey_file_user string resource, so
     * MyApplication.context must already be set.
     */
    public static SharedPreferences getUserPrefs() {
        return MyApplication.context.getSharedPreferences(
                MyApplication.context.getString(R.string.spkey_file_user),
                Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new Editor, so whatever is put through it is lost unless the caller
     * commits or applies it.
     */
    public static SharedPreferences.Editor getPrefsEditor() {
        return getUserPrefs().edit();
    }

    public static int getInt(String key, int defaultValue) {
        return getUserPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // commit writes synchronously and blocks the calling thread until the file is written; its
        // boolean result is ignored here and in the other put methods.
        getUserPrefs().edit().putInt(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return getUserPrefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getUserPrefs().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getUserPrefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getUserPrefs().edit().putBoolean(key, value).commit();
    }

    public static float getFloat(String key, float defaultValue) {
        return getUserPrefs().getFloat(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        getUserPrefs().edit().putFloat(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return getUserPrefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getUserPrefs().edit().putLong(key, value).commit();
    }

    public static ArrayList<Map<String, String>> getMapList(Context context,
                                                            String key) {
        ArrayList<Map<String, String>> mapList = new ArrayList<Map<String, String>>();
        SharedPreferences sp = context.getSharedPreferences("listname",
                Context.MODE_PRIVATE);

        // A missing key yields an empty string, which the JSONArray constructor rejects, so the
        // catch below returns an empty list.
        String result = sp.getString(key, "");
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                // An item that is not a JSON object throws and ends the loop; maps added before it
                // stay in the returned list.
                JSONObject itemObject = array.getJSONObject(i);
                Map<String, String> map = new HashMap<String, String>();
                JSONArray nameArray = itemObject.names();
                if (nameArray != null) {
                    for (int j = 0; j < nameArray.length(); j++) {
                        String name = nameArray.getString(j);
                        // getString converts non-string values, so a stored number 5 comes back as
                        // "5".
                        String value = itemObject.getString(name);
                        map.put(name, value);
                    }

                }

                mapList.add(map);
            }
        } catch (JSONException e) {

        }
        return mapList;

    }

    public static void saveMapList(Context context, String key,
                                   List<Map<String, String>> mapList) {
        JSONArray array = new JSONArray();

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, String> map = mapList.get(i);

            Iterator entries = map.entrySet().iterator();
            JSONObject mapJson = new JSONObject();
            while (entries.hasNext()) {

                Map.Entry entry = (Map.Entry) entries.next();
                try {
                    // Each entry is also printed to standard output before it is added.
                    System.out.println((String) entry.getKey() + ":"
                            + (String) entry.getValue());

                    // A JSONException here skips only this entry; the rest of the map is still
                    // saved.
                    mapJson.put((String) entry.getKey(), entry.getValue());

                } catch (JSONException e) {

                }

            }
            array.put(mapJson);
        }

        SharedPreferences sp = context.getSharedPreferences("listname",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The whole list replaces any earlier value under this key; for example, a single map
        // {a=1} is stored as [{"a":"1"}].
        editor.putString(key, array.toString());
        editor.commit();
    }


}
