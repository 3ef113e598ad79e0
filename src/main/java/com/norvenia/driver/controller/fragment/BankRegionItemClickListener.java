/*
 * Reacts to a choice in one of AccredBankFragment's picker popups. The chosen string is written
 * into the TextView that opened the popup, and that view's id decides the next step. A province
 * loads its cities, a city loads its banks, and a bank loads its branches, each through
 * loadRegions with the parent choices read from the other text views. Every level below the
 * changed one is reset to its placeholder text before the popup closes.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvenia.driver.R;

import java.util.List;

class BankRegionItemClickListener implements AdapterView.OnItemClickListener {
    final List items;
    final PopupWindow popup;
    final TextView selectedView;
    final AccredBankFragment bankFragment;

    BankRegionItemClickListener(AccredBankFragment fragment, List list, TextView textView, PopupWindow popupWindow) {
        bankFragment = fragment;
        items = list;
        selectedView = textView;
        popup = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list must hold a String at every position the adapter shows, or this cast
        // throws.
        String item = (String) items.get(position);
        selectedView.setText(item);
        // A view whose id matches none of the three cases only gets its text set before the popup
        // closes.
        switch (selectedView.getId()) {
            // Example: picking a bank calls loadRegions(3, province, city, bank) and clears only
            // the branch label, since the province and city still apply.
            case R.id.bank_text://加载支行
                bankFragment.loadRegions(3, bankFragment.province_text.getText().toString(), bankFragment.city_text.getText().toString(), item);
                bankFragment.bank_branch_text.setText("请选择");
                break;
            case R.id.city_text://加载银行
                bankFragment.loadRegions(2, bankFragment.province_text.getText().toString(), item, null);
                bankFragment.bank_text.setText("请选择");
                bankFragment.bank_branch_text.setText("请选择");
                break;
            case R.id.province_text://加载城市
                bankFragment.loadRegions(1, item, null, null);
                bankFragment.city_text.setText("请选择");
                bankFragment.bank_text.setText("请选择");
                bankFragment.bank_branch_text.setText("请选择");
                break;
        }
        if (popup != null) {
            popup.dismiss();
        }
    }
}
