/*
 * Collects a driver's bank account details. Province, city, bank and branch are picked in turn
 * from popup lists, a photo is taken with the camera picker and uploaded, and a card number is
 * typed in. Region lists come from DriverRequester through BankRegionCallback, and the photo goes
 * to QiniuUploader with IdCardUploadCallback. Saving starts when an EventBus ActionEventBean
 * arrives with what equal to 1. saveBankInfo then gets the chosen texts, the number and the two
 * stored picture paths. The picker path is saved across recreation so a pending camera result can
 * still be handled.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;

import app.driver.request.DriverRequester;
import app.util.QiniuUploader;
import app.util.RemindPopup;
import app.util.StringUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.DriverInfoEditActivity;
import com.norvenia.driver.bean.event.ActionEventBean;
import com.norvenia.driver.view.LoadingDialog;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AccredBankFragment extends Fragment implements View.OnClickListener, ImagePickerCallback {
    @BindView(R.id.rootview)
    ScrollView rootview;
    @BindView(R.id.province)
    LinearLayout province_layout;
    @BindView(R.id.city)
    LinearLayout city_layout;
    @BindView(R.id.bank)
    LinearLayout bank_layout;
    @BindView(R.id.bank_branch)
    LinearLayout bank_branch_layout;

    @BindView(R.id.province_text)
    TextView province_text;
    @BindView(R.id.city_text)
    TextView city_text;
    @BindView(R.id.bank_text)
    TextView bank_text;
    @BindView(R.id.bank_branch_text)
    TextView bank_branch_text;

    @BindView(R.id.id_card_pic)
    ImageView id_card_pic;
    @BindView(R.id.take_photo)
    Button take_photo;
    @BindView(R.id.id_card_number)
    EditText id_card_number;

    @BindView(R.id.pic_demo)
    ImageView pic_demo;

    /**
     * These are the option lists for the four pickers. onClick opens a later picker only when each
     * earlier chosen text is found in its list.
     */
    List<String> provinces;
    List<String> cities;
    List<String> banks;
    List<String> bankBranches;

    /**
     * initListeners, loadRegions, submitBankInfo and uploadPickedImage each put a new dialog here,
     * so this field refers to the last one created.
     */
    LoadingDialog loadingDialog;
    /**
     * Set in onAttach, which runs before onCreate and onCreateView.
     */
    Context context;
    private CameraImagePicker imagePicker;
    /**
     * Path returned by pickImage. It is saved under pickerPath, read back in onCreateView and
     * passed to reinitialize when the picker has to be rebuilt.
     */
    private String imagePath;
    /**
     * submitBankInfo refuses to send while either of these picture paths is empty.
     */
    String backPicPath;
    String frontPicPath;

    /**
     * The picker scales the photo down to fit 600 by 600. Its image path is kept so the camera result can still be
     * handled if the fragment is recreated.
     */
    private void openImagePicker() {
        imagePicker = new CameraImagePicker(this);
        imagePicker.shouldGenerateMetadata(true);
        imagePicker.ensureMaxSize(600, 600);
        imagePicker.setImagePickerCallback(this);
        imagePicker.setQuality(200);
        imagePath = imagePicker.pickImage();
    }

    /**
     * Shows the bank reminder at most once per DriverInfoEditActivity: finishedFlag is set before
     * the popup is built, so later calls do nothing. The host must be a DriverInfoEditActivity or
     * the cast fails. The show step is queued with rootview.post rather than run inside
     * initListeners.
     */
    public void showRemindPopup() {
        if (!((DriverInfoEditActivity) getActivity()).finishedFlag) {
            ((DriverInfoEditActivity) getActivity()).finishedFlag = true;
            View contentView = View.inflate(getActivity(), R.layout.popupwindow_remind_bank, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new PopupBackKeyListener(AccredBankFragment.this, popupWindow));
            contentView.findViewById(R.id.close_item).setOnClickListener(new DismissPopupClickListener(AccredBankFragment.this, popupWindow));
            rootview.post(new ShowPopupRunnable(this, popupWindow));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4222: camera capture request
        if (resultCode == Activity.RESULT_OK && requestCode == 4222) {
            if (imagePicker == null) {
                imagePicker = new CameraImagePicker(this);
                imagePicker.setImagePickerCallback(this);
                imagePicker.reinitialize(imagePath);
            }
            imagePicker.submit(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Each picker opens only when the earlier choices are valid, checked in the order
        // province, city, bank, and the first one missing gets a reminder. Example: tapping branch
        // with a valid province but a city that is not in cities shows the city reminder and no
        // list.
        switch (v.getId()) {
            case R.id.bank:
                if (provinces.contains(province_text.getText().toString())) {
                    if (cities != null && cities.contains(city_text.getText().toString())) {
                        showOptionsPopup(banks, bank_text, bank_layout);
                    } else {
                        RemindPopup.show(getActivity(), "请选择开户市");
                    }
                } else {
                    RemindPopup.show(getActivity(), "请选择开户省");
                }
                break;
            case R.id.bank_branch:
                if (provinces.contains(province_text.getText().toString())) {
                    if (cities != null && cities.contains(city_text.getText().toString())) {
                        if (banks != null && banks.contains(bank_text.getText().toString())) {
                            showOptionsPopup(bankBranches, bank_branch_text, bank_layout);
                        } else {
                            RemindPopup.show(getActivity(), "请选择开户银行");
                        }
                    } else {
                        RemindPopup.show(getActivity(), "请选择开户市");
                    }
                } else {
                    RemindPopup.show(getActivity(), "请选择开户省");
                }
                break;
            case R.id.city:
                if (provinces.contains(province_text.getText().toString())) {
                    showOptionsPopup(cities, city_text, city_layout);
                } else {
                    RemindPopup.show(getActivity(), "请选择开户省份");
                }
                break;
            case R.id.province:
                showOptionsPopup(provinces, province_text, province_layout);
                break;
            case R.id.take_photo:
                openImagePicker();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the save event reaches this fragment
        // even while its view is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accred_bank, container, false);
        ButterKnife.bind(this, view);
        // Restores the picker path written by onSaveInstanceState before any camera result
        // arrives.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("pickerPath"))) {
            imagePath = savedInstanceState.getString("pickerPath");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Subscribe
    public void onEventMainThread(ActionEventBean event) {
        // Only what equal to 1 starts a save, and every other value is ignored.
        if (event == null) {
            return;
        }
        switch (event.getMessage().what) {
            case 1:
                submitBankInfo();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(imagePath)) {
            outState.putString("pickerPath", imagePath);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

    // 提交保存银行信息请求
    public void submitBankInfo() {
        // Each text is compared with the placeholder 请选择 in screen order, so only the first
        // unfilled field is reported. Unlike onClick, these checks do not test membership in the
        // lists.
        if (province_text.getText().equals("请选择")) {
            RemindPopup.show(getActivity(), "请选择开户省份");
            return;
        }
        if (city_text.getText().equals("请选择")) {
            RemindPopup.show(getActivity(), "请选择开户市");
            return;
        }
        if (bank_text.getText().equals("请选择")) {
            RemindPopup.show(getActivity(), "请选择开户银行");
            return;
        }
        if (bank_branch_text.getText().equals("请选择")) {
            RemindPopup.show(getActivity(), "请选择开户支行");
            return;
        }
        // Both picture paths are required before the card number is checked.
        if (StringUtils.isEmpty(frontPicPath) || StringUtils.isEmpty(backPicPath)) {
            RemindPopup.show(getActivity(), "照片上传失败,请拍摄照片");
            return;
        }
        if (StringUtils.isEmpty(id_card_number.getText().toString())) {
            RemindPopup.show(getActivity(), "请填写银行卡号");
            return;
        }
        // The trimmed number must be 16 to 19 characters long, so 15 or 20 digits are rejected.
        // The untrimmed text is what gets sent.
        if (id_card_number.getText().toString().trim().length() > 19 || id_card_number.getText().toString().trim().length() < 16) {
            RemindPopup.show(getActivity(), "银行卡位数不正确,请仔细核对后再输入");
            return;
        }
        // The dialog is only created while the fragment is attached, because it needs getActivity
        // as its context.
        if (isAdded()) {
            loadingDialog = new LoadingDialog(getActivity(), "努力加载中...");
            loadingDialog.show();
        }

        // The save outcome is handled by AccredBankSaveCallback.
        DriverRequester.getInstance(getActivity()).saveBankInfo(new AccredBankSaveCallback(this), province_text.getText().toString(), city_text.getText().toString(),
                bank_text.getText().toString(), bank_branch_text.getText().toString(), id_card_number.getText().toString(), frontPicPath, backPicPath);
    }

    // 初始化监听器
    void initListeners() {
        // Wires the photo button and the four picker rows to onClick, then starts a region load at
        // level 0 with no region, province or city.
        take_photo.setOnClickListener(this);
        province_layout.setOnClickListener(this);
        city_layout.setOnClickListener(this);
        bank_layout.setOnClickListener(this);
        bank_branch_layout.setOnClickListener(this);

        if (isAdded()) {
            loadingDialog = new LoadingDialog(getActivity());
            showRemindPopup();
        }
        loadRegions(0, null, null, null);
    }

    private void showOptionsPopup(List<String> options, TextView textView, View rootView) {
        // A null view or a null or empty list makes the method return quietly, so that picker
        // simply does not open.
        if (textView == null || rootView == null || options == null || options.size() <= 0) {
            return;
        }

        final View contentView = View.inflate(getActivity(), R.layout.popupwindow_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // Back-key handling and the show step use their own helpers. The show is posted on
        // rootView, which is also the anchor passed to PopupShowRunnable.
        contentView.setOnKeyListener(new PopupDismissKeyListener(this, popupWindow));
        rootView.post(new PopupShowRunnable(this, popupWindow, rootView));
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_spinner, options));
        // A tapped item is handled by BankRegionItemClickListener, which gets the same list,
        // target text and popup.
        listView.setOnItemClickListener(new BankRegionItemClickListener(this, options, textView, popupWindow));
    }

    /**
     * Copies the map's keys into a new list in the map's iteration order. It returns null for a
     * null map, and a key that is not a String fails the cast.
     */
    private List<String> keySetToList(Map map) {
        if (map == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return list;
    }

    /**
     * level travels in the args Bundle that ResultCallback methods receive, while region, province
     * and city go to the query as given. A loading dialog is shown first without checking isAdded.
     */
    public void loadRegions(int level, String region, String province, String city) {
        loadingDialog = new LoadingDialog(getActivity(), "努力加载中...");
        loadingDialog.show();
        Bundle args = new Bundle();
        args.putInt("level", level);
        DriverRequester.getInstance(getActivity()).queryRegions(new BankRegionCallback(this), args, region, province, city);
    }

    /**
     * An empty path or file name gets a retake reminder. Otherwise an upload dialog is shown and
     * IdCardUploadCallback is registered with QiniuUploader for this file.
     */
    public void uploadPickedImage(String path, String fileName) {
        if (StringUtils.isEmpty(path) || StringUtils.isEmpty(fileName)) {
            RemindPopup.show(getActivity(), "拍照失败,请重新拍照");
            return;
        }
        if (isAdded()) {
            loadingDialog = new LoadingDialog(getActivity(), "正在上传数据...");
            loadingDialog.show();
        }
        QiniuUploader.registerListener(getActivity(), new IdCardUploadCallback(this, path, fileName));
    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        if (images != null && images.size() > 0) {
            String filePath = "file://" + images.get(0).getOriginalPath();
            ImageLoader.getInstance().displayImage(filePath, id_card_pic);
            uploadPickedImage(images.get(0).getOriginalPath(), UUID.randomUUID().toString() + images.get(0).getFileExtensionFromMimeType());
        } else {
            RemindPopup.show(getActivity(), "拍照失败,请重新拍照");
        }
    }

    /**
     * An empty path is ignored. Otherwise the path is sent for card recognition, and the answer
     * goes to RecognizeBankCardCallback.
     */
    public void recognizeBankCard(String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }
        DriverRequester.getInstance(getActivity()).recognizeBankCard(new RecognizeBankCardCallback(this), imagePath);
    }
}
