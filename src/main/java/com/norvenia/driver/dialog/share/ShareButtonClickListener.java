/*
 * Dispatches share popup clicks by view id, sending the dialog's share module and current bitmap
 * through ShareSender with code 1 or 2, or dismissing on cancel.
 */
package com.norvenia.driver.dialog.share;

import android.view.View;
import android.widget.Toast;

import com.norvenia.driver.R;

import sharing.ShareSender;

class ShareButtonClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareButtonClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from the lookup or the share call is caught here, printed with its stack
        // trace and reported with a short toast, and the popup stays open.
        try {
            int id = v.getId();
            switch (id) {
                case R.id.cancel:
                    dialog.dismiss();
                    break;
                case R.id.share_wechat:
                    // The bitmap is read at click time, so it is null if no bitmap was given and
                    // the download has not completed.
                    ShareSender.getInstance(dialog.context).share(1, dialog.shareModule, dialog.bitmap);
                    break;
                case R.id.share_friend:
                    ShareSender.getInstance(dialog.context).share(2, dialog.shareModule, dialog.bitmap);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(dialog.context, "分享失败，请稍后重试!", Toast.LENGTH_SHORT).show();
        }
    }
}
