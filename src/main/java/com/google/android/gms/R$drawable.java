/*
 * Holds integer IDs for drawable resources: sign-in button images, plus-one icons in four sizes,
 * and a dark and light attribution image. Code passes these IDs to Android resource lookups to
 * load the matching image.
 */
package com.google.android.gms;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it
 * when that class is compiled; changing a value here does not reach callers compiled earlier.
 */
public final class R$drawable {
    /**
     * Sign-in button IDs run consecutively from here through the text pressed light entry, with
     * icon and text sets each covering normal, focus, pressed, disabled and disabled focus states
     * in dark and light.
     */
    public static final int common_signin_btn_icon_dark = 2130837643;
    public static final int common_signin_btn_icon_disabled_dark = 2130837644;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837645;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837646;
    public static final int common_signin_btn_icon_disabled_light = 2130837647;
    public static final int common_signin_btn_icon_focus_dark = 2130837648;
    public static final int common_signin_btn_icon_focus_light = 2130837649;
    public static final int common_signin_btn_icon_light = 2130837650;
    public static final int common_signin_btn_icon_normal_dark = 2130837651;
    public static final int common_signin_btn_icon_normal_light = 2130837652;
    public static final int common_signin_btn_icon_pressed_dark = 2130837653;
    public static final int common_signin_btn_icon_pressed_light = 2130837654;
    public static final int common_signin_btn_text_dark = 2130837655;
    public static final int common_signin_btn_text_disabled_dark = 2130837656;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837657;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837658;
    public static final int common_signin_btn_text_disabled_light = 2130837659;
    public static final int common_signin_btn_text_focus_dark = 2130837660;
    public static final int common_signin_btn_text_focus_light = 2130837661;
    public static final int common_signin_btn_text_light = 2130837662;
    public static final int common_signin_btn_text_normal_dark = 2130837663;
    public static final int common_signin_btn_text_normal_light = 2130837664;
    public static final int common_signin_btn_text_pressed_dark = 2130837665;
    public static final int common_signin_btn_text_pressed_light = 2130837666;
    /**
     * These IDs resume after a gap from the sign-in block, so neighbouring constants need not
     * differ by one.
     */
    public static final int ic_plusone_medium_off_client = 2130837724;
    public static final int ic_plusone_small_off_client = 2130837725;
    public static final int ic_plusone_standard_off_client = 2130837726;
    public static final int ic_plusone_tall_off_client = 2130837727;
    /**
     * Pick the dark or light variant to match the background theme.
     */
    public static final int powered_by_google_dark = 2130837744;
    public static final int powered_by_google_light = 2130837745;
}
