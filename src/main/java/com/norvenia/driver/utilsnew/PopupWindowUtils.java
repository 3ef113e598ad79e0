/*
 * Null-tolerant helper for closing a PopupWindow.
 */
package com.norvenia.driver.utilsnew;

import android.widget.PopupWindow;

/**
 * PopupWindow 工具
 */
public class PopupWindowUtils {

    private PopupWindowUtils() {
    }

    /**
     * 关闭正在显示的弹窗（null 或未显示时不做处理）
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        // Null and hidden popups are skipped, so a second call, or a call before the popup exists,
        // does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
