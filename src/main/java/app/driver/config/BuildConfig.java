package app.driver.config;

/**
 * Build configuration constants
 */
public final class BuildConfig {

    public static final String buildType = "release";
    public static final String flavorName = "online";
    public static final boolean debugEnabled = false;
    public static final String applicationId = "com.norvenia.driver";
    public static final int versionCode = 5;
    public static final String versionName = "1.2.1.0";
    public static final boolean strictMode = false;

    public static final boolean analyticsEnabled = true;
    public static final boolean mockEnabled = false;
}
