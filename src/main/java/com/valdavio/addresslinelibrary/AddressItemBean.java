/*
 * Holds the data for one row of an address line: a marker type, up to three text lines and two
 * optional listeners. AddressLineView reads each bean through its getters once, when it builds the
 * row views. Later changes to the text, type or part listener are not pushed into rows already
 * built, while the item click listener is looked up again on every click.
 */
package com.valdavio.addresslinelibrary;

public class AddressItemBean {

     /**
      * Marker style passed to the row: 0 drops the upper connector, 2 drops the lower one, 1
      * becomes a hollow ring, and 3 a ring with an arrow.
      */
     private int type;

    private String text1;

    private String text2;

    private String text3;

    private AddressLineView.OnAddressItemClickListener clickListener;

    public void setType(int type) {
        this.type = type;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public AddressLineView.OnAddressItemClickListener getClickListener() {
        return clickListener;
    }

    public AddressItemView.OnPartClickListener getPartClickListener() {
        return partClickListener;
    }

    private AddressItemView.OnPartClickListener partClickListener;

    public int getType() {
        return type;
    }

    public AddressItemBean(int type, String text1, String text2, String text3, AddressLineView.OnAddressItemClickListener clickListener, AddressItemView.OnPartClickListener partClickListener) {
        this.type = type;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.clickListener = clickListener;
        this.partClickListener = partClickListener;
    }

    public String getText1() {
        return text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setClickListener(AddressLineView.OnAddressItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPartClickListener(AddressItemView.OnPartClickListener partClickListener) {
        this.partClickListener = partClickListener;
    }

    public AddressItemBean() {
    }
}
