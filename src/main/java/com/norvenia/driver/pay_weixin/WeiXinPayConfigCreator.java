/*
 * Parcelable creator for WeiXinPayConfig: rebuilding delegates to its Parcel constructor, and
 * newArray returns an array of the requested size with every slot null.
 */
package com.norvenia.driver.pay_weixin;

import android.os.Parcel;
import android.os.Parcelable;

final class WeiXinPayConfigCreator implements Parcelable.Creator<WeiXinPayConfig> {
    @Override
    public WeiXinPayConfig createFromParcel(Parcel source) {
        return new WeiXinPayConfig(source);
    }

    @Override
    public WeiXinPayConfig[] newArray(int size) {
        return new WeiXinPayConfig[size];
    }
}
