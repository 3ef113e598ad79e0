/*
 * Binds the four views of QuotationPaperUplaodActivity's layout to its fields and clears them
 * again. The two-argument constructor looks up each view by id under the given root. The
 * one-argument form uses the activity window's decor view as that root. unbind nulls the target
 * and every bound field; a second call throws IllegalStateException because target is already
 * null.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class QuotationPaperUplaodActivity_ViewBinding
implements Unbinder {
    private QuotationPaperUplaodActivity target;

    @UiThread
    public QuotationPaperUplaodActivity_ViewBinding(QuotationPaperUplaodActivity quotationPaperUplaodActivity) {
        this(quotationPaperUplaodActivity, quotationPaperUplaodActivity.getWindow().getDecorView());
    }

    @UiThread
    public QuotationPaperUplaodActivity_ViewBinding(QuotationPaperUplaodActivity quotationPaperUplaodActivity, View view) {
        this.target = quotationPaperUplaodActivity;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout must contain all four ids with matching classes.
        quotationPaperUplaodActivity.leftImg = Utils.findRequiredViewAsType(view, R.id.left_img, "field 'leftImg'", ImageView.class);
        quotationPaperUplaodActivity.centerTitle = Utils.findRequiredViewAsType(view, R.id.center_title, "field 'centerTitle'", TextView.class);
        quotationPaperUplaodActivity.ivPhoto = Utils.findRequiredViewAsType(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        quotationPaperUplaodActivity.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationPaperUplaodActivity quotationPaperUplaodActivity = this.target;
        if (quotationPaperUplaodActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        quotationPaperUplaodActivity.leftImg = null;
        quotationPaperUplaodActivity.centerTitle = null;
        quotationPaperUplaodActivity.ivPhoto = null;
        quotationPaperUplaodActivity.btnSubmit = null;
    }
}
