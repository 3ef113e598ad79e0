/*
 * Handles taps on the driver info list. An item's URL opens as a deep link through an ACTION_VIEW
 * intent. An http or https address, or a deep link that throws when started, opens through the
 * fragment's openWebPage instead, together with the item's title.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norvenia.driver.bean.DriverInfoCenterWapInfoBean;

import java.util.List;

class DriverInfoItemClickListener implements AdapterView.OnItemClickListener {
    final DriverInfoFragment fragment;
    final List items;

    /**
     * The list must be the one behind the AdapterView, because the click position indexes it and
     * each element is cast to DriverInfoCenterWapInfoBean.
     */
    DriverInfoItemClickListener(DriverInfoFragment fragment, List list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DriverInfoCenterWapInfoBean bean = (DriverInfoCenterWapInfoBean) items.get(position);

        // An item without a URL ignores the tap.
        if (TextUtils.isEmpty(bean.getUrl())) {
            return;
        }

        //如果不是以http或https开头，则按Deeplink形式处理
        if (!bean.getUrl().startsWith("http://") && !bean.getUrl().startsWith("https://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                fragment.startActivity(intent);
                ((Activity) fragment.context).overridePendingTransition(0, 0);
                // Returning here skips the web page once the deep link has started. If
                // startActivity throws, for example because no app handles the URI, the code falls
                // through to openWebPage.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //如果是包含h5 url或者deeplink跳转失败则走webview
        String urlPath = bean.getUrl();
        fragment.openWebPage(urlPath, bean.getTitle());
    }
}
