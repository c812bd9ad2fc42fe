/*
 * Build-time constants for one app build: its identifiers and server base path, on/off feature
 * flags, default colors, refresh intervals and splash duration. Every field is static final, so no
 * value can change at runtime and all readers share the same ones.
 */
package com.jalnono.ecstaticresources;

public class AppConfig {

    public static final String APP_ID = "309";
    public static final String PACKAGE_STRING = "com.jalnono.meevents";
    public static final String URL_MAIN_PATH = "https://client-events.example";
    public static final String PACKAGE_HS = "";
    public static final String DATABASE_NAME = "meevents";

    /**
     * Flags mix boxed Boolean and primitive boolean types; the boxed ones are unboxed when used in
     * conditions.
     */
    public static final Boolean AMPM_DATAFORMAT = Boolean.FALSE;
    public static final Boolean SURNAME_FIRST = Boolean.FALSE;
    public static final Boolean DISABLE_SCREENSHOTS = Boolean.FALSE;

    public static final Boolean ENABLE_SECURITY = Boolean.FALSE;
    public static final Boolean EXPORT_DATABASE = Boolean.FALSE;
    public static final Boolean POWERED_BY = Boolean.FALSE;

    public static final Boolean SSL = Boolean.FALSE;

    public static final boolean ENABLE_CATEGORIES = false;
    public static final boolean GET_ENCRYPTED_PREFERENCES = false;

    public static final Boolean ENABLE_LOGS = Boolean.FALSE;
    public static final Boolean DEVELOP_ENVIRONMENT = Boolean.FALSE;
    public static final Boolean CUSTOMIZED = Boolean.FALSE;
    public static final boolean SCAN_EBEACON = true;

    /**
     * Colors are hex strings in #RRGGBB form.
     */
    public static final String COLOR_DEFAULT = "#0a8fd5"; //0A8FD5
    public static final String SECOND_COLOR_DEFAULT = "#ffffff";
    public static final String SPINKIT_COLOR = "#FFFFFF";
    /**
     * The long refresh interval is ten times the short one.
     */
    public static final int TIMEREFRESH = 30000;
    public static final int TIMEREFRESHLONG = 300000;
    public static final String SHOW_LANGUAGE_SELECTOR_A = "";
    public static final String SHOW_LANGUAGE_SELECTOR_B = "";
    public static final Boolean HIDE_ITEMS_MYPROFILE = Boolean.FALSE;
    public static final long SPLASH_TIME = 1000;

}
