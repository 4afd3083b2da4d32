/*
 * Keeps app-wide state in static fields filled in onCreate: the settings store, one NovelDatabase
 * and a shared Base64 decoder. Every setting is a string under a fixed key. Settings are read
 * through the static store but written through any Context under the same file name, and both
 * paths reach the same preferences. The THEME_MODE setting picks the colours that setupFrame
 * paints onto a frame and all the text inside it.
 */
package com.eman.stone;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Base64;

import data.NovelDatabase;

// the application: settings, the assets' Base64 decoder, the database and the theme mode
public class Controller extends Application {
    public static final String SETTINGS = "settings";
    /**
     * Null until onCreate runs, so readSetting and getThemeMode must not be called before the
     * application is created.
     */
    public static SharedPreferences settings;
    public static final Base64.Decoder decoder = Base64.getDecoder();
    /**
     * Also null before onCreate; every caller shares this one helper.
     */
    public static NovelDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        settings = getSharedPreferences(SETTINGS, MODE_PRIVATE);
        database = new NovelDatabase(this);
    }

    // "" for a key never saved
    public static String readSetting(String key) {
        return settings.getString(key, "");
    }

    public static void saveSetting(Context context, String key, String value) {
        // apply writes to disk later but updates the shared in-memory store at once, so a
        // readSetting right after it already sees the new value.
        context.getSharedPreferences(SETTINGS, MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // "night", or any other value for the day colours
    public static String getThemeMode() {
        return readSetting("THEME_MODE");
    }

    // paints the fragment's root frame opaque in the mode's colours, and its text to match
    public static void setupFrame(FrameLayout frame) {
        // For example, "night" gives a black background with white text; any other value,
        // including an unset one, gives white with black.
        boolean night = getThemeMode().equals("night");
        frame.setBackgroundColor(night ? Color.BLACK : Color.WHITE);
        paintText(frame, night ? Color.WHITE : Color.BLACK);
    }

    private static void paintText(View view, int color) {
        // This check must come first: Button is itself a TextView, so buttons would otherwise be
        // repainted too.
        if (view instanceof Button) return;
        if (view instanceof TextView) ((TextView) view).setTextColor(color);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The recursion walks nested groups, so every TextView under the frame is painted,
            // however deep it sits.
            for (int index = 0; index < group.getChildCount(); index++) paintText(group.getChildAt(index), color);
        }
    }
}
