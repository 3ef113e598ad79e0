/*
 * Recomputes the amount still to pay each time the watched text changes, reading all six
 * price-change fields of DriverGetMoney5000. The result is written to both need-pay views,
 * tvOrderNeedPay and tvOrderNeedPay2. The base amount comes from the activity's firstPayInfo,
 * which FirstPayInfoCallback2 sets, so the totals show 0 until that data has loaded.
 */
package com.norvenia.driver.controller.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ChangePriceTextWatcher implements TextWatcher {

    /**
     * {@link DriverGetMoney5000}
     */
    final DriverGetMoney5000 activity;

    ChangePriceTextWatcher(DriverGetMoney5000 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All six fields are read on every change, not only the field that changed, so the total
        // always reflects the current contents of the whole form.
        Editable changePrice1 = activity.etChangePriceValue1.getText();
        Editable changePrice2 = activity.etChangePriceValue2.getText();
        Editable changePrice3 = activity.etChangePriceValue3.getText();
        Editable changePrice4 = activity.etChangePriceValue4.getText();
        Editable changePrice5 = activity.etChangePriceValue5.getText();
        Editable changePrice6 = activity.etChangePriceValue6.getText();

        // Empty fields count as 0. Text that is not a whole int, such as values beyond
        // 2,147,483,647, leaves the totals as they are.
        int changePriceValue1, changePriceValue2, changePriceValue3, changePriceValue4, changePriceValue5, changePriceValue6;
        try {
            changePriceValue1 = TextUtils.isEmpty(changePrice1) ? 0 : Integer.parseInt(changePrice1.toString());
            changePriceValue2 = TextUtils.isEmpty(changePrice2) ? 0 : Integer.parseInt(changePrice2.toString());
            changePriceValue3 = TextUtils.isEmpty(changePrice3) ? 0 : Integer.parseInt(changePrice3.toString());
            changePriceValue4 = TextUtils.isEmpty(changePrice4) ? 0 : Integer.parseInt(changePrice4.toString());
            changePriceValue5 = TextUtils.isEmpty(changePrice5) ? 0 : Integer.parseInt(changePrice5.toString());
            changePriceValue6 = TextUtils.isEmpty(changePrice6) ? 0 : Integer.parseInt(changePrice6.toString());
        } catch (NumberFormatException e) {
            return;
        }

        // For order types 5 and 8 the total is the original need-pay plus fields 1, 2, 3, 4 and 6.
        // For example, 100 + 20 + 0 + 5 + 0 + 10 gives "135". Field 5 is left out of this sum.
        if (activity.orderInfo.getOrderType() == 5 || activity.orderInfo.getOrderType() == 8) {
            // Both views get the same value; the two ternaries differ only in how the null test is
            // written.
            activity.tvOrderNeedPay.setText((activity.firstPayInfo == null ? 0 : activity.firstPayInfo.getOriginalNeedPay() + changePriceValue1 + changePriceValue2 + changePriceValue3
                    + changePriceValue4 + changePriceValue6) + "");
            activity.tvOrderNeedPay2.setText((activity.firstPayInfo != null ? activity.firstPayInfo.getOriginalNeedPay() + changePriceValue1 + changePriceValue2 + changePriceValue3
                    + changePriceValue4 + changePriceValue6 : 0) + "");
        } else {
            // For other order types, only field 5 is added to the original need-pay.
            activity.tvOrderNeedPay.setText((activity.firstPayInfo == null ? 0 : activity.firstPayInfo.getOriginalNeedPay() + changePriceValue5) + "");
            activity.tvOrderNeedPay2.setText((activity.firstPayInfo != null ? activity.firstPayInfo.getOriginalNeedPay() + changePriceValue5 : 0) + "");
        }
    }
}
