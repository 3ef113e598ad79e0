// Stand-in for the app-update library's check callback: told when a version check starts, that
// there is no newer version, that it failed, and when it is over. Override what is needed.
package upgrade.lib.core;

public abstract class RequestCallback {
    public static final int ERROR_NO_URL = 1;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_PARSE = 3;
    public static final int ERROR_DOWNLOAD = 4;

    public void onStart() {
    }

    public void onNoUpdate() {
    }

    public void onError(int code, String message) {
    }

    public void onFinish() {
    }
}
