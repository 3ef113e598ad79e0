/*
 * Takes a photo with the camera, shows it, uploads it, and later submits the stored photo paths. A
 * tap on the button opens a CameraImagePicker. Its result comes back through onActivityResult,
 * goes to the picker, and arrives in onImagesChosen. That method shows a preview and starts a
 * QiniuUploader upload with a DriverCardUploadCallback. Submission starts only when an
 * ActionEventBean with code 3 arrives over EventBus, and it sends frontImagePath and backImagePath
 * through DriverRequester. pickerPath survives recreation through the saved instance state.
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
import com.nostra13.universalimageloader.core.ImageLoader;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.event.ActionEventBean;
import com.norvenia.driver.view.LoadingDialog;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.UUID;

public class IDcardWithDriverFragment extends Fragment implements View.OnClickListener, ImagePickerCallback {
    @BindView(R.id.cardwithdriver)
    ImageView cardwithdriver;
    @BindView(R.id.take_photos)
    Button take_photos;
    @BindView(R.id.pic_demo)
    ImageView pic_demo;
    /**
     * submitCardInfo will not send anything while this is empty. backImagePath is sent as it is,
     * with no check.
     */
    String frontImagePath;
    String backImagePath;
    LoadingDialog progressDialog;
    private final String tag = "ConfigUtils";
    /**
     * 拍摄的照片的本地ab路径
     */
    String pickerPath;
    /**
     * This is null after the fragment is recreated, and onActivityResult then builds a new one
     * from pickerPath.
     */
    private CameraImagePicker imagePicker;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what lets onEventMainThread receive the submit event.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_idcard_with_driver,
                container, false);
        ButterKnife.bind(this, rootView);

        // Restores the path of a photo still in progress, so a rebuilt picker can be pointed at
        // it.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pickerPath")))
            pickerPath = savedInstanceState.getString("pickerPath");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        take_photos.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * 收到提交事件后提交照片信息
     *
     * @param v
     */
    @Subscribe
    public void onEventMainThread(ActionEventBean v) {
        // Only message code 3 triggers submission, and only while the fragment is attached to an
        // activity.
        if (v != null && v.getMessage().what == 3 && isAdded()) {
            submitCardInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only successful results with request code 4222 reach the picker. Cancelled results
            // and other codes are ignored.
            if (requestCode == 4222) {
                // The picker made in openImagePicker is gone after recreation. A new one is given
                // the callback and the saved path so it can still find the captured file.
                if (imagePicker == null) {
                    imagePicker = new CameraImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                    imagePicker.reinitialize(pickerPath);
                }
                imagePicker.submit(data);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is stored when no photo was started, so the restore check in onCreateView finds
        // no key.
        if (!TextUtils.isEmpty(pickerPath))
            outState.putString("pickerPath", pickerPath);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.take_photos) {
            openImagePicker();
        }
    }

    /**
     * 打开摄像机进行拍照
     */
    public void openImagePicker() {
        imagePicker = new CameraImagePicker(this);
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.setImagePickerCallback(this);
        imagePicker.ensureMaxSize(600, 600);
        imagePicker.setQuality(200);
        // The returned path is kept so onSaveInstanceState can save it and a rebuilt picker can be
        // reinitialized with it.
        pickerPath = imagePicker.pickImage();
    }


    @Override
    public void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    //拍照成功回调

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Results that arrive after the fragment is detached are dropped, because popups and the
        // preview need the activity and the bound view.
        if (isAdded()) {
            if (list != null && list.size() > 0) {
                // Only the first image is used. Its upload name is a random UUID followed by the
                // extension taken from the image's MIME type, so repeated shots never share a
                // name.
                uploadImage(list.get(0).getOriginalPath(), UUID.randomUUID().toString() + list.get(0).getFileExtensionFromMimeType());
                ImageLoader.getInstance().displayImage("file://" + list.get(0).getOriginalPath(), cardwithdriver);
            } else {
                RemindPopup.show(getActivity(), "拍照失败,请重新拍照");
            }
        }
    }

    //上传照片
    public void uploadImage(String path, String fileName) {
        // An empty path or name stops here with a retry message, before any loading dialog
        // appears.
        if (StringUtils.isEmpty(path) || StringUtils.isEmpty(fileName)) {
            RemindPopup.show(getActivity(), "拍照失败,请重新拍照");
            return;
        }
        progressDialog = new LoadingDialog(getActivity(), "正在上传数据...");
        progressDialog.show();

        // The upload result goes to DriverCardUploadCallback, which holds this fragment, the path
        // and the name.
        QiniuUploader.registerListener(getActivity(), new DriverCardUploadCallback(this, path, fileName));
    }

    public void submitCardInfo() {
        // With no front image path, nothing is sent and the user is asked to take the photo.
        if (StringUtils.isEmpty(frontImagePath)) {
            RemindPopup.show(getActivity(), "请拍摄照片");
            return;
        }
        // The loading dialog depends on being attached, but the request below is sent either way.
        if (isAdded()) {
            progressDialog = new LoadingDialog(getActivity(), "努力加载中...");
            progressDialog.show();
        }
        //照片信息提交请求
        DriverRequester.getInstance(getActivity()).submitIdCardPhotos(new IDcardSubmitCallback(this), frontImagePath, backImagePath);
    }

    public void showSuccessDialog(){
        RemindPopup.show(getActivity(), "恭喜您,您已成功完善了银行卡相关信息!", new CloseActivityCallback(this));
    }
}
