/*
 * Layout holding a remark title and remark text. Its child TextViews are looked up once inflation
 * finishes, and setters then change the text and the title's visibility.
 */
package com.norvenia.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.driver.R;

public class CurOrderRemarkLinearLayout extends LinearLayout {

    private TextView titleView;
    private TextView infoView;

    public CurOrderRemarkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The fields are set only here, so calling setRemarkInfo, hideTitle or showTitle before
        // onFinishInflate dereferences null.
        titleView = (TextView) findViewById(R.id.orderinfo_remark_title);
        infoView = (TextView) findViewById(R.id.orderinfo_remark_info);
    }

    public void setRemarkInfo(String value) {
        infoView.setText(value);
    }



    public void hideTitle() {
        // INVISIBLE keeps the title's space in the layout, so hiding it does not move the remark
        // text.
        titleView.setVisibility(View.INVISIBLE);
    }

    public void showTitle() {
        titleView.setVisibility(View.VISIBLE);
    }
}
