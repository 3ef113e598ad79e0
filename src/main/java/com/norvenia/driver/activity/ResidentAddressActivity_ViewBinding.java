/*
 * Looks up and assigns the views of ResidentAddressActivity by resource id and clears them again
 * on unbind. These are the title bar, city picker, search box, map, address list, layouts,
 * location icon and progress bar. It follows the ButterKnife Unbinder pattern: a constructor binds
 * the fields, and unbind may be called once afterwards.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvenia.driver.R;
import com.norvenia.driver.component.RecyclerViewWithMaxHeight;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ResidentAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set during binding and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ResidentAddressActivity target;

    @UiThread
    public ResidentAddressActivity_ViewBinding(ResidentAddressActivity target) {
        // With only the activity given, the search root is the window's decor view, so the content
        // view must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResidentAddressActivity_ViewBinding(ResidentAddressActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view is
        // not of the stated class; the quoted field name goes into that error message.
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.tvCitySpinner = Utils.findRequiredViewAsType(source, R.id.tv_city_spinner, "field 'tvCitySpinner'", TextView.class);
        target.llCitySpinner = Utils.findRequiredViewAsType(source, R.id.ll_city_spinner, "field 'llCitySpinner'", LinearLayout.class);
        target.etAddressSearch = Utils.findRequiredViewAsType(source, R.id.et_address_search, "field 'etAddressSearch'", EditText.class);
        target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.rcvAddressList = Utils.findRequiredViewAsType(source, R.id.rcv_address_list, "field 'rcvAddressList'", RecyclerViewWithMaxHeight.class);
        target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
        target.mpb = Utils.findRequiredViewAsType(source, R.id.mpb, "field 'mpb'", MaterialProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentAddressActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, including the
        // MapView, once the screen is done with them.
        target.leftImg = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.tvCitySpinner = null;
        target.llCitySpinner = null;
        target.etAddressSearch = null;
        target.llSearchBar = null;
        target.mapview = null;
        target.rcvAddressList = null;
        target.cl1 = null;
        target.root = null;
        target.ivLocationIcon = null;
        target.mpb = null;
    }
}
