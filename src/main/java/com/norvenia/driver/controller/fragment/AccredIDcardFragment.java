/*
 * Lets a driver photograph both sides of an ID card, upload each photo and submit them. A button
 * click stores the wanted side in photoType and opens the image picker. The picker's results come
 * back through a(List), which uploads the image and previews it on that side. The picker path and
 * photoType survive recreation, so a camera result can still be handled. Submission starts from an
 * EventBus event, once both side paths are set.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.request.DriverRequester;
import app.util.QiniuUploader;
import app.util.RemindPopup;
import app.util.StringUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.event.ActionEventBean;
import com.norvenia.driver.view.LoadingDialog;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.UUID;

public class AccredIDcardFragment extends Fragment implements View.OnClickListener, c.m.a.a.a.d_2 {

    @BindView(R.id.forntPic)
    ImageView forntPic;
    @BindView(R.id.take_front_photo)
    Button take_front_photo;
    @BindView(R.id.backPic)
    ImageView backPic;
    @BindView(R.id.take_back_photo)
    Button take_back_photo;
    /**
     * Saved as pickerPath and restored in onCreateView, so onActivityResult can rebuild the picker
     * after the fragment was recreated.
     */
    private String imagePath;
    /**
     * 1 is the front and 2 the back, as set in onClick; any other value still uploads in a(List)
     * but shows no preview.
     */
    int photoType;
    LoadingDialog loadingDialog;
    String frontImagePath;
    String backImagePath;
    String frontImageKey;
    String backImageKey;

    private c.m.a.a.d_2 imagePicker;
    @BindView(R.id.pic_demoFr)
    ImageView pic_demoFr;
    @BindView(R.id.pic_demoBa)
    ImageView pic_demoBa;

    /**
     * An empty path or name gets a retry prompt. The dialog is only shown while the fragment is
     * added, since getActivity is null otherwise. PhotoUploadListener receives this fragment, the
     * path and the name.
     */
    public void uploadIdCard(String filePath, String fileName) {
        if (StringUtils.isEmpty(filePath) || StringUtils.isEmpty(fileName)) {
            RemindPopup.show(getActivity(), "拍照失败,请重新拍照");
            return;
        }

        if (isAdded()) {
            loadingDialog = new LoadingDialog(getActivity(), "正在上传数据...");
            loadingDialog.showLoading();
        }
        QiniuUploader.registerListener(getActivity(), new PhotoUploadListener(this, filePath, fileName));
    }

    /**
     * Front is checked before back, so with both missing only the front prompt appears; both paths
     * and keys then go out in one request answered by IdCardUploadCallback2.
     */
    public void submit() {
        if (StringUtils.isEmpty(frontImagePath)) {
            RemindPopup.show(getActivity(), "请拍照身份证正面");
            return;
        }

        if (StringUtils.isEmpty(backImagePath)) {
            RemindPopup.show(getActivity(), "请拍照身份证反面");
            return;
        }

        loadingDialog = new LoadingDialog(getActivity(), "努力加载中...");
        loadingDialog.showLoading();
        DriverRequester.getInstance(getActivity()).submitIdCard(
                new IdCardUploadCallback2(this),
                frontImagePath,
                frontImageKey,
                backImagePath,
                backImageKey);
    }

    /**
     * A new picker replaces the old one on every call, and the value from g() is kept in imagePath
     * so onSaveInstanceState can store it.
     */
    public void openImagePicker() {
        // 选取图片
        imagePicker = new c.m.a.a.d_2(this);
        imagePicker.b(true);
        imagePicker.a(this);
        imagePicker.a(600, 600);
        imagePicker.a(200);

        imagePath = imagePicker.g();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 4222: camera capture request code
            if (requestCode == 4222) {
                // A null picker means the fragment was recreated meanwhile; a new one is built
                // with the saved imagePath before the result is passed to it.
                if (imagePicker == null) {
                    imagePicker = new c.m.a.a.d_2(this);
                    imagePicker.a(this);
                    imagePicker.c(imagePath);
                }
                imagePicker.a(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_back_photo:
                photoType=2;
                openImagePicker();
                break;
            case R.id.take_front_photo:
                photoType=1;
                openImagePicker();
                break;
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed from onCreate to onDestroy, so events arrive for the fragment's whole life,
        // not only while its view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accred_idcard, container, false);
        ButterKnife.bind(this, view);

        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(savedInstanceState.getString("pickerPath"))) {
                imagePath = savedInstanceState.getString("pickerPath");
            }
            photoType = savedInstanceState.getInt("photoType", photoType);
        }
        return view;
    }

    @Override public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override public void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Subscribe
    public void onEventMainThread(ActionEventBean eventBean) {
        // Only a message whose what is 2 triggers submit.
        if (eventBean != null && eventBean.getMessage().what == 2) {
            submit();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(imagePath)) {
            outState.putString("pickerPath", imagePath);
        }
        outState.putInt("photoType", photoType);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        take_back_photo.setOnClickListener(this);
        take_front_photo.setOnClickListener(this);

        // Placeholder dialog; uploadIdCard and submit replace it with one showing their own
        // message.
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void a(List<ChosenImage> list) {
        if (list != null && list.size() > 0) {
            // Only the first image is used, named by a random UUID plus the extension from its
            // MIME type, so every upload gets a new name.
            uploadIdCard(list.get(0).getOriginalPath(), UUID.randomUUID().toString() + list.get(0).getFileExtensionFromMimeType());

            switch (photoType){
                case 1:
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://"+list.get(0).getOriginalPath(),forntPic );
                    break;
                case 2:
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://"+list.get(0).getOriginalPath(),backPic );
                    break;
            }
        } else {
            RemindPopup.show(getActivity(), "拍照失败,请重新拍照");
        }
    }

}
