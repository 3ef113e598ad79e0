// Stand-in for the AMap navi SDK's AMapNaviViewListener: the navigation view's cancel and back
// buttons.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviCancel();

    /** false lets the view's owner handle the back press */
    boolean onNaviBackClick();
}
