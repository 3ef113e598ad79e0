/*
 * Shows a payment information dialog with a title, an optional amount, a description and up to two
 * buttons. The constructors only store the texts and the listener. onCreate inflates the layout,
 * copies the texts into the views, hides the amount or any button whose text is empty, and
 * attaches LeftClickListener and RightClickListener. Those helpers read the package-visible
 * listener and dismissOnClick fields, and a null listener is replaced with a no-op one so they can
 * call it without checks.
 */
package com.norvenia.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvenia.driver.R;

public class PayInfoDialog extends Dialog {

    private TextView titleView;
    private TextView moneyView;
    private TextView descriptionView;
    private TextView leftView;
    private TextView rightView;

    /**
     * Only the left button's handler reads this; the right button always dismisses.
     */
    public boolean dismissOnClick = true;

    PayInfoListener listener;
    /**
     * Initialized before any constructor body runs, so the constructors and setListener can fall
     * back to it.
     */
    private final PayInfoListener noOpListener = new NoOpPayInfoListener(this);

    private String title;
    private String money;
    private String description;
    private String leftText;
    private String rightText;

    /**
     * Writes straight to the view without updating the stored description, so onCreate must
     * already have assigned descriptionView.
     */
    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payinfo_dialog_bg);
        titleView = (TextView) findViewById(R.id.dialog_title);
        moneyView = (TextView) findViewById(R.id.money);
        descriptionView = (TextView) findViewById(R.id.main_desc);
        leftView = (TextView) findViewById(R.id.left);
        rightView = (TextView) findViewById(R.id.right);
        titleView.setText(title);
        // An empty or null amount hides its view instead of showing empty text.
        if(TextUtils.isEmpty(money)){
         moneyView.setVisibility(View.GONE);
        }else{
            moneyView.setText(money);
        }
        descriptionView.setText(description);
        // A button shows only when its text is non-empty, so passing null for both gives a dialog
        // with no buttons.
        if (TextUtils.isEmpty(leftText)) {
            leftView.setVisibility(View.GONE);
        } else {
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(rightText);
        }
        leftView.setOnClickListener(new LeftClickListener(this));
        rightView.setOnClickListener(new RightClickListener(this));

    }

    public PayInfoDialog(Context context, String title, String money, String description,
            String leftText, String rightText) {
        // Passes a null listener, which resolves to the no-op listener.
        this(context, title, money, description, leftText, rightText, null);
    }

    public PayInfoDialog(Context context, String title, String money, String description,
            String leftText, String rightText, PayInfoListener listener) {
        this(context, R.style.payment_selected_dialog_theme, title, money, description, leftText,
                rightText, listener);
    }

    public PayInfoDialog(Context context, int theme, String title, String money,
            String description, String leftText, String rightText, PayInfoListener listener) {
        super(context, theme);
        this.title = title;
        // A null description or amount becomes an empty string; the title and button texts are
        // stored as given.
        if (description == null) {
            description = "";
        }
        if (money == null) {
            money = "";
        }
        this.money = money;
        this.description = description;
        this.leftText = leftText;
        this.rightText = rightText;
        if (listener == null) {
            this.listener = noOpListener;
        } else {
            this.listener = listener;
        }
    }

    public void setListener(PayInfoListener listener) {
        if (listener == null) {
            this.listener = noOpListener;
        } else {
            this.listener = listener;
        }
    }
    public interface PayInfoListener {
        public void onRightClick();

        public void onLeftClick();
    }
}
