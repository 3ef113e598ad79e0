package app.picker;

/**
 * Compile-time constants giving the picker module's package name, build type, debug flag and
 * version.
 */
public final class PickerConfig {
  public static final String PACKAGE = "com.bigkoo.pickerview";
  public static final String BUILD_TYPE = "release";
  public static final String SUFFIX = "";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "3.2.4";
  public static final int VERSION_CODE = 21;
}
