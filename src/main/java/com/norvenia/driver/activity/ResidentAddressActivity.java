/*
 * Map screen for choosing a resident address. onCreate reads city coordinates from the stored
 * global config, sizes and fills the address list, and starts the map. It wires camera changes, a
 * debounced search box, editor actions, POI search results and list item clicks to listener
 * classes. It also shows a locating dialog while a ten-tick, one-second timer runs. Picking a city
 * through request code 15 moves the camera to that city's stored coordinates. The MapView
 * lifecycle calls are forwarded from the activity's own. onDestroy disposes the timer and
 * dismisses the dialog if it is still showing.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonAddressBean;
import com.norvenia.driver.bean.ConfigModelBean;
import com.norvenia.driver.component.LineDividerDecoration;
import com.norvenia.driver.component.RecyclerViewWithMaxHeight;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;
import app.driver.adapter.CommonAddressAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ResidentAddressActivity
extends Activity {
    /**
     * Request code matched in onActivityResult for the city picker's result.
     */
    private static final int CITY_REQUEST_CODE = 15;
    Context context;
    AMap aMap;
    @BindView(value=R.id.center_title)
    TextView centerTitle;
    @BindView(value=R.id.cl1)
    ConstraintLayout cl1;
    io.reactivex.disposables.Disposable disposable;
    ProgressDialog locatingDialog;
    @BindView(value=R.id.et_address_search)
    EditText etAddressSearch;
    String currentCity;
    PoiSearch poiSearch;
    CommonAddressAdapter addressAdapter;
    @BindView(value=R.id.iv_location_icon)
    ImageView ivLocationIcon;
    /**
     * City name to coordinates, taken from the global config; it stays null when no config is
     * stored, and city changes then do not move the map.
     */
    private HashMap<String, ConfigModelBean.CityInfoBean> cityLocations;
    @BindView(value=R.id.left_img)
    ImageView leftImg;
    @BindView(value=R.id.ll_city_spinner)
    LinearLayout llCitySpinner;
    @BindView(value=R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(value=R.id.mapview)
    MapView mapview;
    @BindView(value=R.id.mpb)
    MaterialProgressBar mpb;
    @BindView(value=R.id.rcv_address_list)
    RecyclerViewWithMaxHeight rcvAddressList;
    @BindView(value=R.id.right_title)
    TextView rightTitle;
    @BindView(value=R.id.root)
    ConstraintLayout root;
    @BindView(value=R.id.tv_city_spinner)
    TextView tvCitySpinner;
    ArrayList<CommonAddressBean> addressList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK (-1) returns here, before the call to super.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == CITY_REQUEST_CODE) {
            String cityName = intent.getStringExtra("currentCityString");
            // The city changes only for a non-empty name that differs from currentCity; picking
            // the same city again does nothing.
            if (!TextUtils.isEmpty(cityName) && !cityName.equals(this.currentCity)) {
                this.currentCity = cityName;
                this.tvCitySpinner.setText(this.currentCity);
                // The camera moves only when the new city has an entry in cityLocations; otherwise
                // just the label changes.
                if (this.cityLocations != null && this.cityLocations.get(this.currentCity) != null) {
                    LatLng latLng = CoordinateUtils.toLatLng(this.context, this.cityLocations.get(this.currentCity).getLat(), this.cityLocations.get(this.currentCity).getLng());
                    // Zoom 18 with tilt 0 and bearing 0 centres the map on the city at street
                    // level.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18.0f, 0.0f, 0.0f));
                    this.aMap.animateCamera(cameraUpdate);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_resident_address);
        ButterKnife.bind(this);
        this.context = this;
        this.centerTitle.setText("常住地址");
        this.leftImg.setVisibility(0);
        this.leftImg.setOnClickListener(new ResidentAddressBackClick(this));
        // A missing config leaves cityLocations null, which the city-change code checks for.
        ConfigModelBean configModelBean = (ConfigModelBean) PreferenceStore.getInstance(this.context).get(PrefKey.GROUBLE_CONFIG);
        if (configModelBean != null) {
            this.cityLocations = configModelBean.getCityLoc();
        }
        // -1 stays as the height when the platform dimen is not found.
        int statusBarHeight = -1;
        int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(identifier);
        }
        // the list may use the screen height left over by the map area and the status bar
        int maxHeight = DeviceUtils.getScreenHeight(this.context) - DeviceUtils.dpToPx(this.context, 309.0f) - statusBarHeight;
        this.rcvAddressList.setMaxHeight(maxHeight);
        this.rcvAddressList.setLayoutManager(new LinearLayoutManager(this.context));
        this.rcvAddressList.addItemDecoration(new LineDividerDecoration(this, ContextCompat.getDrawable(this.context, R.drawable.line_divider1), DeviceUtils.dpToPx(this.context, 0.5f)));
        this.addressAdapter = new CommonAddressAdapter(this.addressList);
        this.addressAdapter.bindToRecyclerView(this.rcvAddressList);
        // A null query is passed here; the search listener is attached further down, before any
        // search can report.
        this.poiSearch = new PoiSearch(this.context, null);
        // MapView needs the saved-state bundle on create, and getMap is called only after this.
        this.mapview.onCreate(bundle);
        this.aMap = this.mapview.getMap();
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.setOnCameraChangeListener(new ResidentAddressCameraListener(this));
        // Typing is debounced by 500 ms, so only a pause in input reaches
        // ResidentAddressSearchSubscriber, on the main thread.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(this.etAddressSearch).debounce(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResidentAddressSearchSubscriber(this));
        // Editor actions are not debounced, so pressing the keyboard action reaches its subscriber
        // at once.
        com.jakewharton.rxbinding2.widget.RxTextView.editorActions(this.etAddressSearch).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResidentAddressEventSearchSubscriber(this));
        this.poiSearch.setOnPoiSearchListener(new ResidentAddressPoiSearchListener(this));
        // The indeterminate dialog is shown before the timer starts and is still dismissed in
        // onDestroy if it remains visible.
        this.locatingDialog = ProgressDialog.show(this.context, "", "定位中，请稍后...", true);
        // intervalRange(0, 10, 0, 1 s) emits 0 to 9, starting immediately and one per second.
        // doOnNext runs on the timer thread, while the subscriber receives each value on the main
        // thread.
        this.disposable = io.reactivex.Observable.intervalRange(0L, 10L, 0L, 1L, TimeUnit.SECONDS).doOnNext(new ResidentAddressTimerObserver(this)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResidentAddressLocationSubscriber(this));
        this.llCitySpinner.setOnClickListener(new SelectCurrentCityClickListener(this));
        this.addressAdapter.setOnItemClickListener(new CommonAddressItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mapview != null) {
            this.mapview.onDestroy();
        }
        // Disposing stops a timer still running when the screen closes, so its callbacks do not
        // reach a destroyed activity.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        if (this.locatingDialog != null && this.locatingDialog.isShowing()) {
            this.locatingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The AMap MapView has to receive pause and resume from its host activity.
        this.mapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapview.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map's state is saved into the same bundle that onCreate later passes back to
        // mapview.onCreate.
        this.mapview.onSaveInstanceState(bundle);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ResidentAddressActivity.class);
        context.startActivity(intent);
    }

    final void resetListHeight() {
        ViewGroup.LayoutParams layoutParams = this.rcvAddressList.getLayoutParams();
        // -2 is WRAP_CONTENT, so the list shrinks to fit its items, still bounded by the max
        // height set in onCreate.
        layoutParams.height = -2;
        this.rcvAddressList.setLayoutParams(layoutParams);
    }

    void reverseGeocode(LatLng latLng) {
        // Each call creates a new GeocodeSearch with its own listener, so overlapping requests
        // each report separately.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this.context);
        geocodeSearch.setOnGeocodeSearchListener(new ResidentAddressGeocodeListener(this));
        // The query searches within 1000 metres of the point, and "autonavi" declares the point to
        // be in AMap's own coordinate system.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 1000.0f, "autonavi"));
    }

}
