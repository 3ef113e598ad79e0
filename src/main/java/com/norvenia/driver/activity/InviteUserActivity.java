/*
 * Shows the invite screen. It binds the views, sets up the back button and title, and fills in the
 * fan count, the invited user count and a QR code image, all taken from values passed in the
 * launching intent.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.utilsnew.QrCodeUtil;
import com.norvenia.driver.view.LoadingDialog;

/**
 * 邀请用户
 */

public class InviteUserActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_number_of_users_invited)
    TextView tvNumberOfUsersInvited;
    @BindView(R.id.tv_favorite_your_fans)
    TextView tvFavoriteYourFans;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    private Context context;
    private LoadingDialog shareDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_invite_user);
        ButterKnife.bind(this);
        context = this;

        shareDialog = new LoadingDialog(context);

        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(new InviteUserFinishListener(this));
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("邀请用户");
        // Missing extras fall back to 0, and the ints are turned into text by concatenation, since
        // setText with a bare int would be read as a resource id.
        tvFavoriteYourFans.setText(getIntent().getIntExtra("fanCount", 0)+"");
        tvNumberOfUsersInvited.setText(getIntent().getIntExtra("invitationNumber", 0)+"");
        Bitmap bitmap = QrCodeUtil.createQrCode(getIntent().getStringExtra("inviteUrl"));
        ivQrcode.setImageBitmap(bitmap);
    }


}
