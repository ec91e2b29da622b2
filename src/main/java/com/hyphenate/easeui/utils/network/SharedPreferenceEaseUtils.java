/*
 * Wraps SharedPreferences storage. save and get take a file name and store any object as Base64
 * text of its Java serialization. Every other method uses the fixed SharedPrefsStrList file. The
 * list and map methods store JSON built with Gson, while the int and string helpers, remove and
 * clear work on single keys or the whole file. The single-value writes, save, remove and clear
 * call commit, which writes synchronously, while the list and map writes call apply.
 */
package com.hyphenate.easeui.utils.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedPreferenceEaseUtils {
    public static final String SETTING="SharedPrefsStrList";

    /**
     * 序列化对象
     *
     * @param object
     * @return
     */
    private static String Object2String(Object object) {
        String serStr = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            serStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serStr;
    }

    /**
     * 反序列化对象
     *
     * @param serStr
     * @return
     */
    private static Object String2Object(String serStr) {
        String redStr = serStr;
        Object object = null;
        byte[] mobileBytes = Base64.decode(redStr.getBytes(),
                Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * 将对象序列化后以字符串保存到指定文件
     */
    public static void save(String fileName, String key, Object object, Context context) {
        SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // When serialization failed, the value is null, and putString with null removes the key
        // instead of storing anything.
        editor.putString(key, Object2String(object));
        editor.commit();
    }

    /**
     * 从指定文件读取并反序列化对象,不存在时返回null
     */
    public static Object get(String fileName,String key, Context context) {
        SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns null both for a missing key and for text that fails to deserialize.
        String objectstr= settings.getString(key, null);

        if (objectstr!= null) {
            Object object = String2Object(objectstr);
            return object;
        }

        return null;
    }


    public static void putIntValue(Context context, String key, int value) {
        // Mode 0 is the value of Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences(SETTING, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putStringValue(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(SETTING, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();

    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(SETTING, 0);
        return settings.getInt(key, defaultValue);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(SETTING, 0);
        return settings.getString(key, defaultValue);
    }


    /**
     * 保存 List<T>
     *
     * @param tag
     * @param datalist
     * @param <T>
     * @return
     */
    public static <T> boolean putListData(Context context,String tag, List<T> datalist) {
        boolean flag = false;
        // The storage branch is chosen from the simple class name of the first element only; an
        // empty list gives "" and the default branch stores "[]".
        String dataclass = datalist.isEmpty() ? "" : datalist.get(0).getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE).edit();
        JsonArray array = new JsonArray();
        try {
            switch (dataclass) {
                case "Integer":
                    for (int i = 0; i < datalist.size(); i++) {
                        // If a later element has another type, the cast throws, the catch returns
                        // false, and apply runs with no pending change, so the old value stays.
                        array.add((Integer) datalist.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((Float) datalist.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((Long) datalist.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((Boolean) datalist.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < datalist.size(); i++) {
                        array.add((String) datalist.get(i));
                    }
                    break;
                // Any other element type is converted with Gson, so each object becomes a JSON
                // object.
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < datalist.size(); i++) {
                        JsonElement jsonElement = gson.toJsonTree(datalist.get(i));
                        array.add(jsonElement);
                    }
                    break;
            }

            editor.putString(tag, array.toString());
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return flag;
    }

    /**
     * 获取 List<T>
     *
     * @param tag
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> List<T> getListData(Context context,String tag, Class<T> cls) {
        List<T> datalist = new ArrayList<>();
        SharedPreferences preferences = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        String strJson = preferences.getString(tag, "");
        // A missing or empty key gives an empty list rather than null.
        if (strJson.equals("") || strJson.length() <= 0) return datalist;
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement elem : array) {
            // Each element is parsed into cls, so "[1,2]" read with Integer.class gives [1, 2].
            datalist.add(gson.fromJson(elem, cls));
        }
        return datalist;
    }

    /**
     * 保存Map<K,V>
     *
     * @param tag
     * @param datamap
     * @param <K>
     * @param <V>
     * @return
     */
    public static <K, V> boolean putHashMapData(Context context,String tag, Map<K, V> datamap) {

        boolean flag = false;
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        try {
            // Gson writes map keys as JSON names, so a map with key 1 and value "a" is stored as
            // {"1":"a"}.
            String strJson = gson.toJson(datamap);
            editor.putString(tag, strJson);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return flag;
    }

    /**
     * 获取Map<K,V>
     *
     * @param tag
     * @param cls
     * @param <V>
     * @return
     */
    public static <V> HashMap<String, V> getHashMapData(Context context,String tag, Class<V> cls) {
        SharedPreferences preferences = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        String strJson = preferences.getString(tag, "");
        HashMap<String, V> datamap = new HashMap<>();
        // A missing key gives an empty map.
        if (strJson.isEmpty()) return datamap;
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonParser().parse(strJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // Keys come back as strings whatever their original type; the earlier example reads
            // back with the key "1".
            datamap.put(entry.getKey(), gson.fromJson(entry.getValue(), cls));
        }
        // Logs the whole stored JSON on every read.
        Log.e("SharedPreferencesUtil", jsonObject.toString());
        return datamap;
    }

    public static void remove(Context context,String key) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, 0).edit();
        // Only affects the SharedPrefsStrList file, not files written by save.
        sp.remove(key);
        sp.commit();
    }

    public static void clear(Context context) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, 0).edit();
        // Clears every key in the SharedPrefsStrList file, including the stored token; files
        // written by save are untouched.
        sp.clear();
        sp.commit();
    }

}
