/*
 * Shows a full-screen reminder popup with a message and one confirm button; closing it by that
 * button or by the back key calls the optional RemindCallback.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvenia.driver.R;

public class RemindPopup {

    public interface RemindCallback {

        void onConfirm();
    }


    public static void show(Context context, String content, RemindCallback callback) {

        // Nothing is shown for a null context or for content that StringUtils reports empty.
        if (context == null || StringUtils.isEmpty(content)) return;

        View view = View.inflate(context, R.layout.popupwindow_remind_driver, null);
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus on both the window and its view lets back-key events reach the view's key
        // listener.
        popup.setFocusable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new PopupKeyListener(callback, popup));
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);

        TextView textView = (TextView) view.findViewById(R.id.content_text);
        textView.setText(content);
        view.findViewById(R.id.i_know).setOnClickListener(new PopupClickListener(popup, callback));
    }

    public static void show(final Context context, String content) {
        show(context, content, null);
    }
}
