/*
 * Click handler shared by the six price EditTexts of DriverGetMoney5000 that moves input to
 * whichever field was tapped. It matches the clicked view by identity against each field in turn.
 * It makes only that field focusable and focused, turns focusability off on the other five, and
 * opens the soft keyboard on it through KeyboardUtils. A view that matches none of the six fields
 * is left unchanged.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.utilsnew.KeyboardUtils;

class RemarkCancelListener implements View.OnClickListener {
    /**
     * The activity that owns the six fields; every branch reads them through this reference.
     */
    final DriverGetMoney5000 money;

    RemarkCancelListener(DriverGetMoney5000 money) {
        this.money = money;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Tapping field 3, for example, leaves field 3 focusable and focused, with fields 1, 2, 4,
        // 5 and 6 non-focusable, so only one field can hold focus and take typed digits.
        DriverGetMoney5000 activity = this.money;
        // setFocusable(true) comes before requestFocus because a view that is not focusable cannot
        // take focus.
        if (view == activity.etChangePriceValue1) {
            activity.etChangePriceValue1.setFocusable(true);
            this.money.etChangePriceValue1.requestFocus();
            this.money.etChangePriceValue2.setFocusable(false);
            this.money.etChangePriceValue3.setFocusable(false);
            this.money.etChangePriceValue4.setFocusable(false);
            this.money.etChangePriceValue5.setFocusable(false);
            this.money.etChangePriceValue6.setFocusable(false);
            // The keyboard is opened only after focus has moved, so typed digits go into the
            // chosen field.
            KeyboardUtils.showKeyboard(this.money.etChangePriceValue1);
            // Each branch returns once its field matches, and the six branches compare against
            // different fields, so at most one runs per click.
            return;
        }
        if (view == activity.etChangePriceValue2) {
            activity.etChangePriceValue1.setFocusable(false);
            this.money.etChangePriceValue2.setFocusable(true);
            this.money.etChangePriceValue2.requestFocus();
            this.money.etChangePriceValue3.setFocusable(false);
            this.money.etChangePriceValue4.setFocusable(false);
            this.money.etChangePriceValue5.setFocusable(false);
            this.money.etChangePriceValue6.setFocusable(false);
            KeyboardUtils.showKeyboard(this.money.etChangePriceValue2);
            return;
        }
        if (view == activity.etChangePriceValue3) {
            activity.etChangePriceValue1.setFocusable(false);
            this.money.etChangePriceValue2.setFocusable(false);
            this.money.etChangePriceValue3.setFocusable(true);
            this.money.etChangePriceValue3.requestFocus();
            this.money.etChangePriceValue4.setFocusable(false);
            this.money.etChangePriceValue5.setFocusable(false);
            this.money.etChangePriceValue6.setFocusable(false);
            KeyboardUtils.showKeyboard(this.money.etChangePriceValue3);
            return;
        }
        if (view == activity.etChangePriceValue4) {
            activity.etChangePriceValue1.setFocusable(false);
            this.money.etChangePriceValue2.setFocusable(false);
            this.money.etChangePriceValue3.setFocusable(false);
            this.money.etChangePriceValue4.setFocusable(true);
            this.money.etChangePriceValue4.requestFocus();
            this.money.etChangePriceValue5.setFocusable(false);
            this.money.etChangePriceValue6.setFocusable(false);
            KeyboardUtils.showKeyboard(this.money.etChangePriceValue4);
            return;
        }
        if (view == activity.etChangePriceValue5) {
            activity.etChangePriceValue1.setFocusable(false);
            this.money.etChangePriceValue2.setFocusable(false);
            this.money.etChangePriceValue3.setFocusable(false);
            this.money.etChangePriceValue4.setFocusable(false);
            this.money.etChangePriceValue5.setFocusable(true);
            this.money.etChangePriceValue5.requestFocus();
            this.money.etChangePriceValue6.setFocusable(false);
            KeyboardUtils.showKeyboard(this.money.etChangePriceValue5);
            return;
        }
        // The last branch needs no return since nothing follows; a click from any other view
        // passes all six checks and changes nothing.
        if (view == activity.etChangePriceValue6) {
            activity.etChangePriceValue1.setFocusable(false);
            this.money.etChangePriceValue2.setFocusable(false);
            this.money.etChangePriceValue3.setFocusable(false);
            this.money.etChangePriceValue4.setFocusable(false);
            this.money.etChangePriceValue5.setFocusable(false);
            this.money.etChangePriceValue6.requestFocus();
            this.money.etChangePriceValue6.setFocusable(true);
            KeyboardUtils.showKeyboard(this.money.etChangePriceValue6);
        }
    }
}
