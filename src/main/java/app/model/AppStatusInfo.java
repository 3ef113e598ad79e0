/*
 * Holds one app's package name, display name and installed and running flags, and converts them
 * into a JSONObject report. Both flags stay false until their setters are called.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP的运行状态与安装状态
 */
public class AppStatusInfo {

    private String packageName;
    private String appName;
    private boolean installed;
    private boolean running;


    public AppStatusInfo(String packageName, String appName){
        this.packageName = packageName;
        this.appName = appName;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public String toString() {
        return packageName + " : " + appName + " , isInstalled : " + installed + " , isRunning : " + running ;
    }

    public String getAppName() {
        return appName;
    }

    public JSONObject toJson(){
        //"name":包名,"isInstalled":1,"isStarted":1
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",packageName);
            // Booleans go out as 1 or 0. The time field is the current Unix time in seconds,
            // milliseconds divided by 1000, taken when toJson runs rather than when the flags were
            // set.
            jsonObject.put("isInstalled",installed ? 1 : 0);
            jsonObject.put("isStarted",running ? 1 : 0);
            jsonObject.put("time",System.currentTimeMillis()/1000);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException, so callers then get null instead of a
        // partial object.
        return null;
    }
}
