/*
 * Parcelable value object for what ShareSender sends. It is copied between components by writing
 * its five fields to a Parcel and reading them back in the same order.
 */
package lib_share.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容：标题、描述、链接、图片地址和类型（1 图片，4 网页）
 */
public class ShareModule implements Parcelable {
    public static final int CONTENT_TYPE_IMAGE = 1;
    public static final int CONTENT_TYPE_WEBPAGE = 4;

    private String title;
    private String content;
    private String url;
    private String image;
    /**
     * Defaults to 0, which matches neither constant. ShareSender handles it like any other
     * non-image type.
     */
    private int contentType;

    public ShareModule() {
    }

    protected ShareModule(Parcel in) {
        // The read order must match writeToParcel field for field, with title first and
        // contentType last. Swapping two string lines would put each string into the wrong field
        // without raising any error.
        title = in.readString();
        content = in.readString();
        url = in.readString();
        image = in.readString();
        contentType = in.readInt();
    }

    /**
     * Creator that Parcel uses to rebuild single instances and arrays of them.
     */
    public static final Creator<ShareModule> CREATOR = new Creator<ShareModule>() {
        @Override
        public ShareModule createFromParcel(Parcel in) {
            return new ShareModule(in);
        }

        @Override
        public ShareModule[] newArray(int size) {
            return new ShareModule[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeInt(contentType);
    }
}
