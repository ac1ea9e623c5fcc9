/*
 * Reads and writes app data in the private SharedPreferences file wisdompark, obtained through
 * xUtils' x.app(). It stores a most-recent-first search history list and the User as Gson JSON,
 * and any BaseBean as fastjson JSON under a key the caller chooses. User and Global rely on it for
 * saved login and profile state.
 */
package com.hz.bluecollar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hz.bluecollar.base.BaseBean;
import com.hz.bluecollar.model.User;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.x;

public class PrefsManager {
    public static final String SP_NAME = "wisdompark";
    public static final String USER = "user";
    public static final String PREFS_SEARCH_HISTORY = "search_history";

    private static SharedPreferences getSharedPreference() {
        return x.app().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Moves or inserts the keyword at index 0, so it appears once: with ["a","b"], adding "b"
     * gives ["b","a"] and adding "c" gives ["c","a","b"]. The list has no length cap.
     */
    public static void addSearchKeyword(String keyword) {
        SharedPreferences sharedPreferences = getSharedPreference();
        Type type = new TypeToken<List<String>>(){}.getType();
        // The "[]" default gives an empty list when no history is stored yet.
        List<String> list = new Gson().fromJson(sharedPreferences.getString(PREFS_SEARCH_HISTORY, "[]"), type);
        if (!list.contains(keyword)){
            list.add(0, keyword);
        }else {
            list.remove(keyword);
            list.add(0, keyword);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PREFS_SEARCH_HISTORY, new Gson().toJson(list));
        editor.apply();
    }

    public static List<String> getSearchList() {
        SharedPreferences sharedPreferences = getSharedPreference();
        Type type = new TypeToken<List<String>>(){}.getType();
        // Returns a freshly parsed list, so changing it does not alter the stored history.
        return new Gson().fromJson(sharedPreferences.getString(PREFS_SEARCH_HISTORY, "[]"), type);
    }

    public static void clearSearchHistory(){
        SharedPreferences.Editor editor = getSharedPreference().edit();
        editor.remove(PREFS_SEARCH_HISTORY);
        editor.apply();
    }

    public static void setUser(User user) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        // The first apply commits the removal; the put on the same editor is committed by the
        // second apply, leaving user holding the new JSON.
        editor.remove(USER);
        editor.apply();
        editor.putString(USER, new Gson().toJson(user));
        editor.apply();
    }

    public static User getUser() {
        SharedPreferences sharedPreferences = getSharedPreference();
        Type type = new TypeToken<User>(){}.getType();
        // A missing key gives an empty string, which Gson turns into null; User.load treats that
        // as logged out. Malformed JSON throws here, since nothing is caught.
        return new Gson().fromJson(sharedPreferences.getString(USER, ""), type);
    }

    public static void clearUser(){
        SharedPreferences.Editor editor = getSharedPreference().edit();
        editor.remove(USER);
        editor.apply();
    }

    public static void setBean(String name, BaseBean baseBean) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        if (baseBean == null) {
            // A null bean clears every key in the file, not just name.
            editor.clear();
        } else {
            editor.putString(name, JSON.toJSONString(baseBean));
        }
        // commit writes synchronously, unlike apply in the other methods.
        editor.commit();
    }

    public static <T> T getBean(String name, Class<T> baseBeanClass) {
        SharedPreferences sp = getSharedPreference();
        T baseBean = null;
        try {
            // A missing key parses from "" to null, and any parse error is swallowed, so callers
            // get null in both cases.
            baseBean = JSON.parseObject(sp.getString(name, ""), baseBeanClass);
        } catch (Exception e) {
        }
        return baseBean;
    }
}
