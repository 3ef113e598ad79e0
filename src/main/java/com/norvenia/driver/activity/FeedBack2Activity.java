/*
 * Builds a feedback screen where the user picks a type, writes text and attaches photos shown in
 * four fixed slots, each photo being uploaded as soon as it is picked. onActivityResult places
 * picked paths into photoPaths by slot and starts uploadPhoto; removePhoto shifts the remaining
 * photos left and redraws every slot; showUploadFailed puts a retry mask over one slot.
 * submitFeedback sends the text, the type as selectedPosition + 1 and the comma-joined uploaded
 * URLs. It goes ahead only when every path in photoPaths has an entry in uploadedUrls. The type is
 * chosen through CommonEventBean events, so the activity is registered on the default EventBus
 * from onCreate to onDestroy.
 */
package com.norvenia.driver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.event.CommonEventBean;
import com.norvenia.driver.component.EditScorllView;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.utilsnew.ImageLoader;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import com.mediapicker.core.PickerResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpOptions;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description :  用户反馈
 */
public class FeedBack2Activity extends FragmentActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.common_left_text)
    TextView commonLeftText;
    @BindView(R.id.login_icon_close_text)
    TextView loginIconCloseText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_type_now)
    TextView tvTypeNow;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.view_photo_mask1)
    View viewPhotoMask1;
    @BindView(R.id.tv_photo1_status)
    TextView tvPhoto1Status;
    @BindView(R.id.iv_photo1_close)
    ImageView ivPhoto1Close;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.view_photo_mask2)
    View viewPhotoMask2;
    @BindView(R.id.tv_photo2_status)
    TextView tvPhoto2Status;
    @BindView(R.id.iv_photo2_close)
    ImageView ivPhoto2Close;
    @BindView(R.id.iv_photo3)
    ImageView ivPhoto3;
    @BindView(R.id.view_photo_mask3)
    View viewPhotoMask3;
    @BindView(R.id.tv_photo3_status)
    TextView tvPhoto3Status;
    @BindView(R.id.iv_photo3_close)
    ImageView ivPhoto3Close;
    @BindView(R.id.iv_photo4)
    ImageView ivPhoto4;
    @BindView(R.id.view_photo_mask4)
    View viewPhotoMask4;
    @BindView(R.id.tv_photo4_status)
    TextView tvPhoto4Status;
    @BindView(R.id.iv_photo4_close)
    ImageView ivPhoto4Close;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_type_the_last)
    TextView tvTypeTheLast;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.sv_root)
    EditScorllView svRoot;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    /**
     * Index into typeList of the chosen feedback type. It starts at 0, only a type-1
     * CommonEventBean changes it, and the server receives it plus one.
     */
    private int selectedPosition = 0;
    /**
     * Type labels read by onEventMainThread at selectedPosition. It must hold an entry at every
     * position an event can carry before such an event arrives.
     */
    ArrayList<String> typeList;
    /**
     * Device id read from ConfigUtils under ConfigKey.DEVICE_ID in onCreate.
     */
    String deviceId;

    /**
     * Local paths of the attached photos in slot order: index 0 is drawn in ivPhoto1 and index 3
     * in ivPhoto4.
     */
    List<String> photoPaths = new ArrayList<>();
    /**
     * Uploaded URL for each local path. It is keyed by path rather than slot, so an entry stays
     * valid when removePhoto moves a photo to another slot.
     */
    HashMap<String, String> uploadedUrls = new HashMap<>();

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back2);
        // Pairs with the unregister in onDestroy: without it no type-selection event reaches this
        // activity, and without the unregister the bus would keep a reference to the destroyed
        // activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        context = this;

        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and it has to come before any bound field is used below.
        ButterKnife.bind(this);

        deviceId = ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID);

        leftImg.setOnClickListener(new FeedBackCloseListener(this));

        // Feedback info is requested at once; the callback receives this activity to handle the
        // answer.
        DriverRequester.getInstance(context).requestFeedbackInfo(new FeedBackInfoCallback(this));

        // Start state: slot 1 shows its image with no mask, close button or status, and slots 2 to
        // 4 are fully hidden. onActivityResult reveals the next slot as each one fills.
        viewPhotoMask1.setVisibility(View.GONE);
        ivPhoto1Close.setVisibility(View.GONE);
        tvPhoto1Status.setVisibility(View.GONE);

        ivPhoto2.setVisibility(View.GONE);
        viewPhotoMask2.setVisibility(View.GONE);
        ivPhoto2Close.setVisibility(View.GONE);
        tvPhoto2Status.setVisibility(View.GONE);

        ivPhoto3.setVisibility(View.GONE);
        viewPhotoMask3.setVisibility(View.GONE);
        ivPhoto3Close.setVisibility(View.GONE);
        tvPhoto3Status.setVisibility(View.GONE);

        ivPhoto4.setVisibility(View.GONE);
        viewPhotoMask4.setVisibility(View.GONE);
        ivPhoto4Close.setVisibility(View.GONE);
        tvPhoto4Status.setVisibility(View.GONE);

        // Each photo, each close button and the submit button get their own listener object built
        // around this activity; those listener classes decide what a click does.
        ivPhoto1.setOnClickListener(new FeedBackTypeIndex0ClickListener(this));
        ivPhoto2.setOnClickListener(new FeedBackTypeIndex1ClickListener(this));
        ivPhoto3.setOnClickListener(new FeedBackTypeIndex2ClickListener(this));
        ivPhoto4.setOnClickListener(new FeedBack2SubmitClickListener(this));
        ivPhoto1Close.setOnClickListener(new FeedBack2TypeClick0Listener(this));
        ivPhoto2Close.setOnClickListener(new FeedBack2TypeClick1Listener(this));
        ivPhoto3Close.setOnClickListener(new FeedBack2TypeClick2Listener(this));
        ivPhoto4Close.setOnClickListener(new FeedBackTypeListener(this));

        btnSubmit.setOnClickListener(new FeedBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching the activity while it is
        // torn down.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the slots untouched, and so does a null path list.
        if (resultCode == RESULT_OK) {
            List<String> paths = PickerResult.getSelectedPaths(data);
            if (paths != null) {
                for (int i = 0, max = paths.size(); i < max; i++) {
                    String path = paths.get(i);
                    // the request code is the slot index of the first picked photo
                    int realRequestCode = requestCode + i;
                    // A slot that already holds a path is overwritten; otherwise the path is
                    // appended to the end of photoPaths. Example: requestCode 1 with two paths and
                    // photoPaths [a, b] sets index 1 to the first path and appends the second as
                    // index 2.
                    if (realRequestCode < photoPaths.size()) {
                        photoPaths.set(realRequestCode, path);
                    } else {
                        photoPaths.add(path);
                    }
                    // Filling a slot shows its close button and makes the next slot visible. Slot
                    // 3 has no next slot, and an index above 3 changes no view but is still stored
                    // and uploaded.
                    switch (realRequestCode) {
                        case 0:
                            ImageLoader.load(context, ivPhoto1, path);
                            ivPhoto1Close.setVisibility(View.VISIBLE);
                            ivPhoto2.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            ImageLoader.load(context, ivPhoto2, path);
                            ivPhoto2Close.setVisibility(View.VISIBLE);
                            ivPhoto3.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ImageLoader.load(context, ivPhoto3, path);
                            ivPhoto3Close.setVisibility(View.VISIBLE);
                            ivPhoto4.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ImageLoader.load(context, ivPhoto4, path);
                            ivPhoto4Close.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Each path is uploaded right away, so submitFeedback later finds URLs only
                    // for photos whose upload has finished.
                    uploadPhoto(path, realRequestCode);
                }
            }
        }

    }

    /**
     * EventBus calls this for each posted CommonEventBean. Only type 1 is handled: it carries the
     * chosen index under "position" in its bundle, and the label at that index is shown in
     * tvTypeNow.
     */
    @Subscribe
    public void onEventMainThread(CommonEventBean eb) {
        if (eb.getType() == 1) {
            Bundle b = eb.getBundle();
            selectedPosition = b.getInt("position");

            tvTypeNow.setText(typeList.get(selectedPosition));
        }
    }

    final void submitFeedback() {
        // Empty text stops submission with a toast before any photo is checked.
        if (TextUtils.isEmpty(etCommentContent.getText().toString())) {
            Toast.makeText(context, "请输入反馈内容！", Toast.LENGTH_LONG).show();
            return;
        }

        // Joins the uploaded URLs in photoPaths order. The first path with no URL aborts with a
        // toast and re-enables the submit button. With no photos the loop adds nothing and an
        // empty string is sent.
        StringBuilder pb = new StringBuilder();
        for (String item : photoPaths) {
            if (uploadedUrls.get(item) != null) {
                pb.append(uploadedUrls.get(item)).append(",");
            } else {
                Toast.makeText(context, "您还有没上传的图片，请完成上传再重试！", Toast.LENGTH_LONG).show();
                btnSubmit.setEnabled(true);
                return;
            }
        }

        // Drops the trailing comma: for URLs u1 and u2 the builder holds "u1,u2,", lastIndexOf
        // finds the final comma, and deleting from there to the end leaves "u1,u2".
        if (!TextUtils.isEmpty(pb.toString())) {
            pb.delete(pb.lastIndexOf(","), pb.length());
        }
        // The type id is one-based, so selectedPosition 0 is sent as 1.
        DriverRequester.getInstance(context).submitFeedback(new FeedBackSubmitCallback(this), selectedPosition + 1, etCommentContent.getText().toString(), pb.toString());

    }


    /**
     * Removing at index moves every later photo down one slot, so all four slots are reset to the
     * img17 placeholder and hidden, then redrawn from the shortened list. Example: removing index
     * 1 from [a, b, c] leaves a in slot 1, c in slot 2 and slot 3 shown empty. The removed path
     * keeps its entry in uploadedUrls, but submitFeedback reads only paths still in photoPaths.
     */
    final void removePhoto(int index) {
        photoPaths.remove(index);

        // ivPhoto1 is reset but not hidden, so with an empty list slot 1 stays visible as the
        // placeholder.
        ivPhoto1.setImageResource(R.drawable.img17);
        viewPhotoMask1.setVisibility(View.GONE);
        ivPhoto1Close.setVisibility(View.GONE);
        tvPhoto1Status.setVisibility(View.GONE);

        ivPhoto2.setImageResource(R.drawable.img17);
        ivPhoto2.setVisibility(View.GONE);
        viewPhotoMask2.setVisibility(View.GONE);
        ivPhoto2Close.setVisibility(View.GONE);
        tvPhoto2Status.setVisibility(View.GONE);

        ivPhoto3.setImageResource(R.drawable.img17);
        ivPhoto3.setVisibility(View.GONE);
        viewPhotoMask3.setVisibility(View.GONE);
        ivPhoto3Close.setVisibility(View.GONE);
        tvPhoto3Status.setVisibility(View.GONE);

        ivPhoto4.setImageResource(R.drawable.img17);
        ivPhoto4.setVisibility(View.GONE);
        viewPhotoMask4.setVisibility(View.GONE);
        ivPhoto4Close.setVisibility(View.GONE);
        tvPhoto4Status.setVisibility(View.GONE);

        // Same drawing rule as onActivityResult: each filled slot shows its close button and
        // reveals the next slot.
        for (int i = 0, max = photoPaths.size(); i < max; i++) {
            String path = photoPaths.get(i);
            switch (i) {
                case 0:
                    ImageLoader.load(context, ivPhoto1, path);
                    ivPhoto1.setVisibility(View.VISIBLE);
                    ivPhoto1Close.setVisibility(View.VISIBLE);
                    ivPhoto2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ImageLoader.load(context, ivPhoto2, path);
                    ivPhoto2Close.setVisibility(View.VISIBLE);
                    ivPhoto3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ImageLoader.load(context, ivPhoto3, path);
                    ivPhoto3Close.setVisibility(View.VISIBLE);
                    ivPhoto4.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ImageLoader.load(context, ivPhoto4, path);
                    ivPhoto4Close.setVisibility(View.VISIBLE);
                    break;
            }
            // A photo without an uploaded URL is uploaded again for its new slot, so a failure
            // shows its mask and retry label there.
            if (uploadedUrls.get(path) == null) {
                uploadPhoto(path, i);
            }
        }


    }

    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBack2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Asks for storage and camera permissions through Acp. The listener receives this activity and
     * the slot index and handles the outcome.
     */
    void checkPermissionAndPick(int index) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .build(), new PhotoPickPermissionListener(this, index));
    }

    /**
     * Logs the path, converts 64dp to pixels and asks the server for an upload token. The callback
     * receives the slot index, the path and that pixel height.
     */
    void uploadPhoto(final String path, final int index) {
        Log.d("Marlow", path);
        final int parentHeight = DeviceUtils.dpToPx(context, 64.0F);
        DriverRequester.getInstance(context).requestUploadToken(new QiniuUploadCallback(this, index, path, parentHeight));
    }


    /**
     * Marks one slot as failed. Its mask is shown and sized to parentHeight so it covers the
     * thumbnail, the status text becomes a retry prompt, and a click listener for that slot is set
     * on the mask. An index outside 0 to 3 changes nothing.
     */
    void showUploadFailed(int index, int parentHeight) {
        switch (index) {
            case 0:
                viewPhotoMask1.setVisibility(View.VISIBLE);
                tvPhoto1Status.setVisibility(View.VISIBLE);
                // The mask height comes from the caller's value rather than from the layout.
                ViewGroup.LayoutParams vlp = viewPhotoMask1.getLayoutParams();
                vlp.height = parentHeight;
                viewPhotoMask1.setLayoutParams(vlp);
                tvPhoto1Status.setVisibility(View.VISIBLE);
                tvPhoto1Status.setText("失败\n点击重试");

                viewPhotoMask1.setOnClickListener(new FeedbackPhotoClickListener(this));
                break;
            case 1:
                viewPhotoMask2.setVisibility(View.VISIBLE);
                tvPhoto2Status.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams vlp2 = viewPhotoMask2.getLayoutParams();
                vlp2.height = parentHeight;
                viewPhotoMask2.setLayoutParams(vlp2);
                tvPhoto2Status.setVisibility(View.VISIBLE);
                tvPhoto2Status.setText("失败\n点击重试");


                // Each slot's mask gets its own listener class, so a click can be tied to the
                // right slot.
                viewPhotoMask2.setOnClickListener(new FeedBackOption1Listener(this));
                break;
            case 2:
                viewPhotoMask3.setVisibility(View.VISIBLE);
                tvPhoto3Status.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams vlp3 = viewPhotoMask3.getLayoutParams();
                vlp3.height = parentHeight;
                viewPhotoMask3.setLayoutParams(vlp3);
                tvPhoto3Status.setVisibility(View.VISIBLE);
                tvPhoto3Status.setText("失败\n点击重试");

                viewPhotoMask3.setOnClickListener(new FeedBackOption2Listener(this));
                break;
            case 3:
                viewPhotoMask4.setVisibility(View.VISIBLE);
                tvPhoto4Status.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams vlp4 = viewPhotoMask4.getLayoutParams();
                vlp4.height = parentHeight;
                viewPhotoMask4.setLayoutParams(vlp4);
                tvPhoto4Status.setVisibility(View.VISIBLE);
                tvPhoto4Status.setText("失败\n点击重试");


                viewPhotoMask4.setOnClickListener(new FeedBackOption3Listener(this));
                break;
        }
    }
}
