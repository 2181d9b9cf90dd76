/*
 * Saves, loads and clears game data in a private SharedPreferences file named by SAVE_PATH,
 * reached through Main. The constructor calls load, so main must already be able to supply
 * preferences.
 */
package com.renrirex.framework2d.implementation;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrirex.androidframework.framework.AndroidGameData;

public class GameData implements AndroidGameData {
    public static String SAVE_PATH = "AndroidFramework";
    private Main main;

    public GameData(Main main) {
        this.main = main;
        load();
    }

    @Override
    public void save() {
        SharedPreferences prefs = main.getSharedPreferences(SAVE_PATH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.commit();
    }

    @Override
    public void load() {
        SharedPreferences prefs = main.getSharedPreferences(SAVE_PATH, Context.MODE_PRIVATE);

    }

    @Override
    public void clear() {
        SharedPreferences prefs = main.getSharedPreferences(SAVE_PATH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // commit applies the clear before returning, so the load that reset runs next sees empty
        // preferences.
        editor.clear().commit();
    }

    @Override
    public void reset() {
        clear();
        load();
    }
}
