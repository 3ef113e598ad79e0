/*
 * Full-screen share popup holding a ShareModule and an optional bitmap, which its click listeners
 * pass on to ShareSender. With no bitmap but an image address in the module, the constructor
 * downloads it through ImageLoader behind a progress dialog, and ShareImageLoadListener stores the
 * result. Dismissal runs DismissCleanupListener, which recycles and clears the bitmap. The
 * listeners read the package-private fields directly.
 */
package com.norvenia.driver.dialog.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.norvenia.driver.R;

import lib_share.bean.ShareModule;

/**
 * 分享popupwindow
 */
public class ShareDialog extends PopupWindow {

    Context context;
    /**
     * Shared with the listeners: replaced when a download completes, recycled and set to null on
     * dismiss.
     */
    Bitmap bitmap = null;
    ProgressDialog progressDialog;
    ShareModule shareModule;

    public ShareDialog(Context context, ShareModule module, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));

        View mMenuView = View.inflate(context,
                R.layout.popupwindow_share_for_discount_content, null);
        this.setContentView(mMenuView);
        this.shareModule = module;
        // context and shareModule must be assigned before loadImage, which reads both to show the
        // progress dialog and start the download.
        this.context = context;

        loadImage();
        bindListeners(mMenuView);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Without a module there is nothing to share, so only a toast is shown and the popup never
        // appears.
        if (shareModule != null) {
            super.showAtLocation(parent, gravity, x, y);
        } else {
            Toast.makeText(context, "分享内容缺失", Toast.LENGTH_SHORT).show();
        }
    }

    private void bindListeners(View mMenuView) {
        ImageView shareWeixin = (ImageView) mMenuView.findViewById(R.id.share_wechat);
        ImageView shareWeixinCircular = (ImageView) mMenuView.findViewById(R.id.share_friend);
        View rootView = mMenuView.findViewById(R.id.rootView);

        rootView.setOnClickListener(new DismissClickListener(this));
        ShareButtonClickListener shareListener = new ShareButtonClickListener(this);
        shareWeixin.setOnClickListener(shareListener);
        shareWeixinCircular.setOnClickListener(shareListener);

        setOnDismissListener(new DismissCleanupListener(this));
    }

    private void loadImage() {
        // a missing module is reported when the popup is shown
        String imageUrl = shareModule != null ? shareModule.getImage() : null;
        // Downloads only when the caller gave no bitmap and the module has a non-empty image
        // address; for example, a bitmap passed to the constructor is used as is and no progress
        // dialog appears.
        if (bitmap == null && !TextUtils.isEmpty(imageUrl)) {
            progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
            ImageLoader.getInstance().loadImage(imageUrl, new ShareImageLoadListener(this));
        }
    }
}
