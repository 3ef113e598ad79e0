/*
 * Progress dialog built in code rather than from a layout. A padded vertical LinearLayout holds a
 * title line, a horizontal progress bar stretched to full width, and a percentage line.
 */
package com.norvenia.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载（上传）进度框：标题、进度条和百分比。
 */
public class UploadProgressDialog extends Dialog {
    private final TextView titleView;
    private final ProgressBar progressBar;
    private final TextView percentView;

    public UploadProgressDialog(Context context) {
        super(context);
        // Converts 16dp to pixels by hand, so at density 2.0 the padding is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the percent value goes into the bar unchanged.
        progressBar.setMax(100);
        percentView = new TextView(context);
        percentView.setText("0%");
        root.addView(titleView);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(percentView);
        setContentView(root);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * @param percent 0 到 100
     */
    public void updateProgress(int percent) {
        // There is no clamping here. The bar keeps itself within 0 to 100, but the text shows the
        // raw number, so 120 gives a full bar and "120%".
        progressBar.setProgress(percent);
        percentView.setText(percent + "%");
    }
}
