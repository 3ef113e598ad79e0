/*
 * Models an item with fnid, title and page that owns an ordered list of ContentBean entries, each
 * with type, content, img_url and show_time. Both classes implement Parcelable by hand: each
 * writes its fields in a fixed order and has a protected constructor that reads them back in the
 * same order, with CREATOR exposing that constructor. The outer writeToParcel writes the content
 * list through each ContentBean's own writeToParcel. The outer reader rebuilds the list through
 * ContentBean.CREATOR, so the inner format is nested inside the outer one.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EveryDayTipsItemBean implements Parcelable{

    private String fnid;
    private String title;
    private int page;
    private List<ContentBean> content;

    public EveryDayTipsItemBean() {
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public String getFnid() {
        return fnid;
    }

    public int getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setFnid(String fnid) {
        this.fnid = fnid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so entries can be created and parceled without an outer instance.
     */
    public static class ContentBean implements Parcelable{

        private int type;
        private String content;
        private String img_url;
        private int show_time;

        public ContentBean() {
        }

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getShow_time() {
            return show_time;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setShow_time(int show_time) {
            this.show_time = show_time;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is type, content, img_url, show_time, and the Parcel constructor below must
            // read the same two ints and two strings in this order.
            dest.writeInt(this.type);
            dest.writeString(this.content);
            dest.writeString(this.img_url);
            dest.writeInt(this.show_time);
        }

        protected ContentBean(Parcel in) {
            this.type = in.readInt();
            this.content = in.readString();
            this.img_url = in.readString();
            this.show_time = in.readInt();
        }

        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fnid);
        dest.writeString(this.title);
        // writeTypedList writes the list size (-1 for null) and then each ContentBean through its
        // own writeToParcel. The list sits between title and page, and the reader must take it
        // from that same position.
        dest.writeTypedList(this.content);
        dest.writeInt(this.page);
    }

    protected EveryDayTipsItemBean(Parcel in) {
        this.fnid = in.readString();
        this.title = in.readString();
        // createTypedArrayList uses ContentBean.CREATOR for each element and returns null if a
        // null list was written, so content may be null after a round trip.
        this.content = in.createTypedArrayList(ContentBean.CREATOR);
        this.page = in.readInt();
    }

    public static final Creator<EveryDayTipsItemBean> CREATOR = new Creator<EveryDayTipsItemBean>() {
        @Override
        public EveryDayTipsItemBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, keeping fnid, title, content, page as the
            // single read order.
            return new EveryDayTipsItemBean(source);
        }

        @Override
        public EveryDayTipsItemBean[] newArray(int size) {
            return new EveryDayTipsItemBean[size];
        }
    };
}
