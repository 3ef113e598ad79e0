/*
 * Builds one address row by inflating a layout that holds a marker icon, three text lines, a
 * loading spinner and a phone icon, and forwards its marker settings to the icon view. Attributes
 * from XML are read once in the constructor. Each setter both stores its value and pushes it to
 * the matching child. Visibility of the lines, spinner and phone icon depends on the type, the
 * loading flag, whether the second and third texts are empty and whether a part click listener is
 * set, and each setter re-evaluates only its own part of that.
 */
package com.valdavio.addresslinelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import com.norvenia.driver.R;

public class AddressItemView extends LinearLayout {

    private AddressItemIconView iconView;
    private TextView text1View;
    private TextView text2View;
    private TextView text3View;
    private SpinKitView loadingView;
    private ImageView phoneIconView;
    private LinearLayout llTextLines;

    private int ringColor = Color.RED;
    private int solidColor = Color.RED;
    private int type = 0;
    private boolean solid = true;
    private float ringStrokeWidth = 0;
    private float dashLineWidth = 2;
    private int dashLineColor = Color.RED;

    private float arrowWidth = 5;

    /**
     * Set by setText or by the XML text attribute. It fills both the first and second line views
     * but leaves text1 and text2 unchanged.
     */
    private String text;
    private String text1;
    private String text2;
    private String text3;

    /**
     * Held in pixels; setTextSize applies it as a pixel size.
     */
    private int textSize;

    private int textColor = Color.BLACK;

    private boolean showLoading = false;

    public interface OnPartClickListener {
        /**
         * @param type 0：电话icon点击 1：第一行文字点击 2：第二行文字点击 3：第三行文字点击
         */
        void onPartClick(int type);
    }

    /**
     * Kept so that setShowLoading can decide whether the phone icon should show.
     */
    private OnPartClickListener onLineClickListener;

    public AddressItemView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public AddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public AddressItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Default used when no textSize attribute is given, converted from 16 with scaled-pixel
        // metrics.
        textSize = dpToPx(context, 16);
        // With no attribute set, as when AddressLineView creates rows in code, every field keeps
        // its initial value.
        if(attrs != null){
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.AddressItemView, defStyle, 0);
            ringColor = a.getColor(R.styleable.AddressItemView_ringColor, ringColor);
            solidColor = a.getColor(R.styleable.AddressItemView_solidColor, solidColor);
            type = a.getInt(R.styleable.AddressItemView_type, type);
            solid = a.getBoolean(R.styleable.AddressItemView_solid, solid);
            ringStrokeWidth = a.getDimension(R.styleable.AddressItemView_ringStrokeWidth, ringStrokeWidth);
            dashLineWidth = a.getDimension(R.styleable.AddressItemView_dashLineWidth, dashLineWidth);
            dashLineColor = a.getColor(R.styleable.AddressItemView_dashLineColor, dashLineColor);
            arrowWidth = a.getDimension(R.styleable.AddressItemView_arrowWidth, arrowWidth);

            textSize = a.getDimensionPixelSize(R.styleable.AddressItemView_textSize, textSize);
            textColor = a.getColor(R.styleable.AddressItemView_textColor, textColor);
            text = a.getString(R.styleable.AddressItemView_text);

            a.recycle();
        }

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates into this view with attachToRoot true, so the children become direct content of
        // this LinearLayout. They must be looked up before any setter touches them.
        LayoutInflater.from(context).inflate(R.layout.address_item, this, true);
        iconView = findViewById(R.id.address_item_icon);
        text1View = findViewById(R.id.tv_address1);
        text2View = findViewById(R.id.tv_address2);
        text3View = findViewById(R.id.tv_address3);
        llTextLines = findViewById(R.id.ll_text_lines);
        loadingView = findViewById(R.id.spin_kit);
        phoneIconView = findViewById(R.id.iv_phone_icon);
        // Pushes the values read above to the icon view; the arrow colour is fixed here rather
        // than taken from an attribute.
        iconView.setType(type);
        iconView.setRingColor(ringColor);
        iconView.setSolidColor(solidColor);
        iconView.setSolid(solid);
        iconView.setRingStrokeWidth(ringStrokeWidth);
        iconView.setDashLineWidth(dashLineWidth);
        iconView.setDashLineColor(dashLineColor);
        iconView.setArrowWidth(arrowWidth);
        iconView.setArrowColor(Color.parseColor("#1390f4"));
        // Each line gets a 16sp base size and its own fixed colour, with the third line sharing
        // the arrow's colour.
        text1View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text1View.setTextColor(Color.parseColor("#333333"));
        text2View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text2View.setTextColor(Color.parseColor("#666666"));
        text3View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text3View.setTextColor(Color.parseColor("#1390f4"));
        // Text attributes given in a layout apply to the first two lines, as their setters do
        if (attrs != null) {
            setTextSize(textSize);
            setTextColor(textColor);
            setText(text);
        }
        // During construction showLoading still holds its initial false, so all three lines are
        // made visible; the phone icon keeps whatever visibility the layout gave it.
        if(type == 3 && showLoading){
            loadingView.setVisibility(VISIBLE);
            text1View.setVisibility(GONE);
            text2View.setVisibility(GONE);
            text3View.setVisibility(GONE);
            phoneIconView.setVisibility(GONE);
        }else {
            loadingView.setVisibility(GONE);
            text1View.setVisibility(VISIBLE);
            text2View.setVisibility(VISIBLE);
            text3View.setVisibility(VISIBLE);
        }
    }

    /**
     * Converts with COMPLEX_UNIT_SP, so the result follows the user's font scale as well as
     * density, then truncates to int.
     */
    private int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, context.getResources().getDisplayMetrics());
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public int getDashLineColor() {
        return dashLineColor;
    }

    public float getDashLineWidth() {
        return dashLineWidth;
    }

    /**
     * Exposes the text container so that AddressLineView can set its margins.
     */
    public LinearLayout getLlTextLines() {
        return llTextLines;
    }

    public int getRingColor() {
        return ringColor;
    }

    public float getRingStrokeWidth() {
        return ringStrokeWidth;
    }

    @Override
    public int getSolidColor() {
        return solidColor;
    }

    public String getText() {
        return text;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        iconView.setArrowWidth(arrowWidth);
    }

    public void setDashLineColor(int dashLineColor) {
        this.dashLineColor = dashLineColor;
        iconView.setDashLineColor(dashLineColor);
    }

    public void setDashLineWidth(float dashLineWidth) {
        this.dashLineWidth = dashLineWidth;
        iconView.setDashLineWidth(dashLineWidth);
    }

    /**
     * With a listener, the three lines report clicks with codes 1 to 3 and the phone icon with
     * code 0; the phone icon is shown and the third line is hidden whatever its text. With null,
     * no click listeners change and only the third line's size and colour are reset.
     * AddressLineView calls this after setText3, so rows with a part listener start with the third
     * line hidden until setText3 or setShowLoading(false) runs.
     */
    public void setOnLineClick(OnPartClickListener onLineClickListener) {
        this.onLineClickListener = onLineClickListener;
        if (onLineClickListener != null) {
            text1View.setOnClickListener(new FirstPartClickListener(this, onLineClickListener));
            text2View.setOnClickListener(new SecondPartClickListener(this, onLineClickListener));
            text3View.setOnClickListener(new ThirdPartClickListener(this, onLineClickListener));
            text3View.setVisibility(GONE);
            phoneIconView.setOnClickListener(new PhoneIconClickListener(this, onLineClickListener));
            phoneIconView.setVisibility(VISIBLE);
        } else {
            text3View.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text3View.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        iconView.setRingColor(ringColor);
    }

    public void setRingStrokeWidth(float ringStrokeWidth) {
        this.ringStrokeWidth = ringStrokeWidth;
        iconView.setRingStrokeWidth(ringStrokeWidth);
    }

    /**
     * The spinner replaces all text and the phone icon only when the type is already 3; setType
     * does not recheck this, so set the type first. Otherwise the lines are restored, with the
     * third shown only when text3 is non-empty and the phone icon only when a part listener is
     * set.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        if (type == 3 && showLoading) {
            loadingView.setVisibility(VISIBLE);
            text1View.setVisibility(GONE);
            text2View.setVisibility(GONE);
            text3View.setVisibility(GONE);
            phoneIconView.setVisibility(GONE);
        } else {
            loadingView.setVisibility(GONE);
            text1View.setVisibility(VISIBLE);
            text2View.setVisibility(VISIBLE);
            text3View.setVisibility(TextUtils.isEmpty(text3) ? GONE : VISIBLE);
            phoneIconView.setVisibility(onLineClickListener != null ? VISIBLE : GONE);
        }
    }

    public boolean isSolid() {
        return solid;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
        iconView.setSolid(solid);
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        iconView.setSolidColor(solidColor);
    }

    public void setText(String text) {
        this.text = text;
        this.text1View.setText(text);
        this.text2View.setText(text);
    }

    public void setText1(String text1) {
        this.text1 = text1;
        text1View.setText(text1);
    }

    /**
     * An empty or null value only hides the line, so the view keeps its previous text.
     */
    public void setText2(String text2) {
        this.text2 = text2;
        if(TextUtils.isEmpty(text2)){
            text2View.setVisibility(GONE);
        }else {
            text2View.setVisibility(VISIBLE);
            text2View.setText(text2);
        }
    }

    public void setText3(String text3) {
        this.text3 = text3;
        text3View.setText(text3);
        if(TextUtils.isEmpty(text3)){
            text3View.setVisibility(GONE);
        }else {
            text3View.setVisibility(VISIBLE);
            text3View.setText(text3);
        }
    }

    /**
     * Applies to the first two lines only; the third keeps its own colour.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.text1View.setTextColor(textColor);
        this.text2View.setTextColor(textColor);
    }

    /**
     * The size is in pixels, not sp, and applies to the first two lines only.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Only the icon is updated; loading visibility is not recomputed for the new type.
     */
    public void setType(int type) {
        this.type = type;
        iconView.setType(type);
    }
}
