/*
 * Stacks one AddressItemView per bean in a vertical LinearLayout, building every row in a single
 * pass when the list is set. Each row takes its type and texts from its bean and gets fixed
 * connector and ring styling in device pixels. Its text block's margins are set so that the rows
 * are evenly spaced. Listeners from the bean are attached either to the whole row or to its parts.
 */
package com.valdavio.addresslinelibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.List;

public class AddressLineView extends LinearLayout {

    /**
     * Kept from construction so that row views can be created later.
     */
    private Context context;

    public interface OnAddressItemClickListener {
        void onItemClick(AddressItemView addressItemView);
    }


    private  int spacingVertical;
    private  int spacingHorizontal;

    public AddressLineView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public AddressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private List<AddressItemBean> addressItemBeans;

    public AddressLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        spacingVertical = dpToPx(context, 16);
        spacingHorizontal = dpToPx(context, 10);
        setOrientation(VERTICAL);
    }

    private int spToPx(Context context, float sp) {
        return (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: at density 2.75, 16dp gives 44.5,
     * truncated to 44, and 0.7dp gives 2.425, truncated to 2.
     */
    public int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density + 0.5f);
        return px;
    }

    public List<AddressItemBean> getAddressItemBeanList() {
        return addressItemBeans;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Only adds views: rows already in this layout stay. A null or empty list is still stored but
     * leaves the layout unchanged.
     */
    public void setAddressItemBeanList(List<AddressItemBean> addressItemBeans) {
        this.addressItemBeans = addressItemBeans;
        if (addressItemBeans == null || addressItemBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < addressItemBeans.size(); i++) {
            AddressItemBean addressItemBean = addressItemBeans.get(i);

            AddressItemView addressItemView = new AddressItemView(context);
            addressItemView.setType(addressItemBean.getType());
            addressItemView.setText1(addressItemBean.getText1());
            addressItemView.setText2(addressItemBean.getText2());
            addressItemView.setText3(addressItemBean.getText3());
            addressItemView.setDashLineColor(Color.parseColor("#e5e5e5"));
            addressItemView.setRingColor(Color.parseColor("#c1c1c1"));
            addressItemView.setArrowWidth(dpToPx(context, 2));
            addressItemView.setDashLineWidth(dpToPx(context, 0.7f));
            addressItemView.setRingStrokeWidth(dpToPx(context, 1));

            if (addressItemBean.getType() == 0) {
                addressItemView.setSolidColor(Color.parseColor("#c1c1c1"));
            } else {
                addressItemView.setSolidColor(Color.parseColor("#c1c1c1"));
            }
            // Type 1 rows get a hollow ring instead of a filled circle.
            if (addressItemBean.getType() == 1) {
                addressItemView.setSolid(false);
            }
            // Only type 3 rows with an item listener are clickable as a whole.
            if(addressItemBean.getType() == 3 && addressItemBean.getClickListener() != null){
                addressItemView.setOnClickListener(new ItemClickListener(this, addressItemBean));
            }
            // Each inner gap gets half the vertical spacing on each side, so adjacent rows end up
            // a full spacing apart. With three rows and 44px spacing, the top/bottom margins are
            // 0/22, 22/22 and 22/0, and a single row gets none. The cast needs the text
            // container's parent in the inflated layout to be a LinearLayout.
            LinearLayout.LayoutParams linearLayout = (LayoutParams) addressItemView.getLlTextLines().getLayoutParams();
            if (i == 0) {
                linearLayout.setMargins(spacingHorizontal, 0, 0, addressItemBeans.size() > 1 ? spacingVertical / 2 : 0);
            } else if (i < addressItemBeans.size() - 1) {
                linearLayout.setMargins(spacingHorizontal, spacingVertical / 2, 0, spacingVertical / 2);
            } else {
                linearLayout.setMargins(spacingHorizontal, spacingVertical / 2, 0, 0);
            }
            addressItemView.getLlTextLines().setLayoutParams(linearLayout);
            // Called last with the bean's part listener, which may be null; this also sets the
            // visibility of the third line and the phone icon.
            addressItemView.setOnLineClick(addressItemBean.getPartClickListener());
            addView(addressItemView);
        }
    }

}
