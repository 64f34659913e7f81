/*
 * Stores and reads values in one private preferences file through the application context, using a
 * single shared instance. Strings, integers, booleans, longs and floats use their native
 * preference types; any other value is Java-serialized and saved as a Base64 string, which
 * getObject reverses. getParam picks the typed getter from the class of its default, so the
 * default must match the type that was saved.
 */
package com.jalvobex.nw.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.jalvobex.nw.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取（String/Integer/Boolean/Long/Float，其它可序列化对象转 Base64）
 */
public class PreferencesUtil {

    private static final PreferencesUtil instance = new PreferencesUtil();

    public static PreferencesUtil getInstance() {
        return instance;
    }

    /**
     * The preferences are looked up on every call, so MyApplication.context must be set before
     * first use.
     */
    private SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences("nw_prefs", Context.MODE_PRIVATE);
    }

    public void saveParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // This branch needs a serializable value; otherwise writeObject throws, the stack
            // trace is printed and the key stays unchanged, though apply still runs.
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                oos.writeObject(value);
                oos.close();
                editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        editor.apply();
    }

    public Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp().getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp().getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp().getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp().getFloat(key, (Float) defaultValue);
        }
        // Any other default, including null, reads a string; a default of another type throws
        // ClassCastException on this cast.
        return sp().getString(key, (String) defaultValue);
    }

    public Object getObject(String key) {
        String value = sp().getString(key, null);
        if (value == null) return null;
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
