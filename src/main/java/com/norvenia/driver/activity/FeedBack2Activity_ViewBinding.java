/*
 * Binds the views of FeedBack2Activity. The constructor looks up each id under a root view and
 * writes the view into the matching activity field, and unbind sets every one of those fields back
 * to null. ButterKnife.bind in the activity reaches this class. Lookups must run after the layout
 * is inflated, because a missing id or a view of the wrong type makes the lookup throw, with the
 * field named in the message. Each binding can be unbound once; a second call throws.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.norvenia.driver.component.EditScorllView;

/**
 * Holds the bound activity until unbind. After that the reference is null, which marks the binding
 * as spent.
 */
public class FeedBack2Activity_ViewBinding implements Unbinder {
    private FeedBack2Activity target;

    @UiThread
    public FeedBack2Activity_ViewBinding(FeedBack2Activity target) {
        // Given only the activity, the window's decor view is used as the root, so the whole
        // window's view tree is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBack2Activity_ViewBinding(FeedBack2Activity target, View source) {
        // The target is kept so that unbind can clear the same activity's fields.
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type. It fails
        // with the quoted field description if the view is missing or of another class.
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
        target.loginIconCloseText = Utils.findRequiredViewAsType(source, R.id.login_icon_close_text, "field 'loginIconCloseText'", TextView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvTypeNow = Utils.findRequiredViewAsType(source, R.id.tv_type_now, "field 'tvTypeNow'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
        // The mask fields are declared as plain View, so findRequiredView is used with no type
        // cast.
        target.viewPhotoMask1 = Utils.findRequiredView(source, R.id.view_photo_mask1, "field 'viewPhotoMask1'");
        target.tvPhoto1Status = Utils.findRequiredViewAsType(source, R.id.tv_photo1_status, "field 'tvPhoto1Status'", TextView.class);
        target.ivPhoto1Close = Utils.findRequiredViewAsType(source, R.id.iv_photo1_close, "field 'ivPhoto1Close'", ImageView.class);
        target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
        target.viewPhotoMask2 = Utils.findRequiredView(source, R.id.view_photo_mask2, "field 'viewPhotoMask2'");
        target.tvPhoto2Status = Utils.findRequiredViewAsType(source, R.id.tv_photo2_status, "field 'tvPhoto2Status'", TextView.class);
        target.ivPhoto2Close = Utils.findRequiredViewAsType(source, R.id.iv_photo2_close, "field 'ivPhoto2Close'", ImageView.class);
        target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
        target.viewPhotoMask3 = Utils.findRequiredView(source, R.id.view_photo_mask3, "field 'viewPhotoMask3'");
        target.tvPhoto3Status = Utils.findRequiredViewAsType(source, R.id.tv_photo3_status, "field 'tvPhoto3Status'", TextView.class);
        target.ivPhoto3Close = Utils.findRequiredViewAsType(source, R.id.iv_photo3_close, "field 'ivPhoto3Close'", ImageView.class);
        target.ivPhoto4 = Utils.findRequiredViewAsType(source, R.id.iv_photo4, "field 'ivPhoto4'", ImageView.class);
        target.viewPhotoMask4 = Utils.findRequiredView(source, R.id.view_photo_mask4, "field 'viewPhotoMask4'");
        target.tvPhoto4Status = Utils.findRequiredViewAsType(source, R.id.tv_photo4_status, "field 'tvPhoto4Status'", TextView.class);
        target.ivPhoto4Close = Utils.findRequiredViewAsType(source, R.id.iv_photo4_close, "field 'ivPhoto4Close'", ImageView.class);
        target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
        target.tvTypeTheLast = Utils.findRequiredViewAsType(source, R.id.tv_type_the_last, "field 'tvTypeTheLast'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
        target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // svRoot is bound as EditScorllView, so the layout's sv_root must be of that class or the
        // type check throws.
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", EditScorllView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        FeedBack2Activity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, so those views can
        // be collected while the activity object still lives.
        target.leftImg = null;
        target.commonLeftText = null;
        target.loginIconCloseText = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.tvTypeNow = null;
        target.ivArrow = null;
        target.rlType = null;
        target.etCommentContent = null;
        target.ivPhoto1 = null;
        target.viewPhotoMask1 = null;
        target.tvPhoto1Status = null;
        target.ivPhoto1Close = null;
        target.ivPhoto2 = null;
        target.viewPhotoMask2 = null;
        target.tvPhoto2Status = null;
        target.ivPhoto2Close = null;
        target.ivPhoto3 = null;
        target.viewPhotoMask3 = null;
        target.tvPhoto3Status = null;
        target.ivPhoto3Close = null;
        target.ivPhoto4 = null;
        target.viewPhotoMask4 = null;
        target.tvPhoto4Status = null;
        target.ivPhoto4Close = null;
        target.tvLable1 = null;
        target.tvTypeTheLast = null;
        target.tvTime = null;
        target.ivArrow2 = null;
        target.tvLable2 = null;
        target.tvStatus = null;
        target.svRoot = null;
        target.btnSubmit = null;
        target.llHistory = null;
    }
}
