/*
 * Carries share content (image, title, link and text) plus two extra URLs, an op title and a
 * count, and passes it between Android components as a Parcelable. getShareModule builds a new
 * ShareModule from the four share fields on each call. equals looks at only three string fields.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import lib_share.bean.ShareModule;

public class ShareInfoData implements Parcelable {
    /**
     * Public, unlike the other fields, so callers can change it directly as well as through
     * setShareCount.
     */
    public int shareCount;

    private String share_image;

    private String share_title;

    private String share_url;

    private String share_content;

    private String descriptionUrl;
    private String contentUrl;
    private String op_title;

    /**
     * Two objects are equal when descriptionUrl, share_title and share_content all match, and
     * TextUtils.equals counts two nulls as equal. shareCount, share_image, share_url, contentUrl
     * and op_title are ignored, so two shares that differ only in share_url compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShareInfoData)) {
            return false;
        }
        return TextUtils.equals(this.descriptionUrl, ((ShareInfoData) o).descriptionUrl)
                && TextUtils.equals(this.share_title, ((ShareInfoData) o).share_title)
                && TextUtils.equals(this.share_content, ((ShareInfoData) o).share_content);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getOp_title() {
        return op_title;
    }

    public int getShareCount() {
        return shareCount;
    }

    /**
     * Only title, content, image and url are passed on; descriptionUrl, contentUrl, op_title and
     * shareCount stay behind.
     */
    public ShareModule getShareModule() {
        ShareModule shareModule = new ShareModule();
        shareModule.setTitle(getShare_title());
        shareModule.setContent(getShare_content());
        shareModule.setImage(getShare_image());
        shareModule.setUrl(getShare_url());
        return shareModule;

    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public void setOp_title(String op_title) {
        this.op_title = op_title;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * op_title is left out of this text.
     */
    @Override
    public String toString() {
        return "ShareInfoData{" +
                "shareCount=" + shareCount +
                ", share_image='" + share_image + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_url='" + share_url + '\'' +
                ", share_content='" + share_content + '\'' +
                ", descriptionUrl='" + descriptionUrl + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<ShareInfoData> CREATOR = new Creator<ShareInfoData>() {
        @Override
        public ShareInfoData createFromParcel(Parcel source) {
            return new ShareInfoData(source);
        }

        @Override
        public ShareInfoData[] newArray(int size) {
            return new ShareInfoData[size];
        }
    };

    /**
     * Writes an int and then seven strings. A new field must be added at the same position here
     * and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shareCount);
        dest.writeString(this.share_image);
        dest.writeString(this.share_title);
        dest.writeString(this.share_url);
        dest.writeString(this.share_content);
        dest.writeString(this.descriptionUrl);
        dest.writeString(this.contentUrl);
        dest.writeString(this.op_title);
    }

    /**
     * Reads back in the same order writeToParcel used; any mismatch shifts values into the wrong
     * fields.
     */
    protected ShareInfoData(Parcel in) {
        this.shareCount = in.readInt();
        this.share_image = in.readString();
        this.share_title = in.readString();
        this.share_url = in.readString();
        this.share_content = in.readString();
        this.descriptionUrl = in.readString();
        this.contentUrl = in.readString();
        this.op_title = in.readString();
    }

    /**
     * Leaves every string null and shareCount 0 until the setters are called.
     */
    public ShareInfoData() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
