/*
 * Searches when the keyboard's action fires: a new ResidentAddressSearchSubscriber is fed the
 * current text of etAddressSearch, then the keyboard is hidden.
 */
package com.norvenia.driver.activity;

import com.norvenia.driver.utilsnew.KeyboardUtils;

import io.reactivex.functions.Consumer;

/**
 * The keyboard's search action searches at once and hides the keyboard.
 */
class ResidentAddressEventSearchSubscriber implements Consumer<Integer> {

    final ResidentAddressActivity activity;

    ResidentAddressEventSearchSubscriber(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer actionId) {
        // actionId is not checked, so any editor action starts the search.
        new ResidentAddressSearchSubscriber(activity).accept(activity.etAddressSearch.getText());
        KeyboardUtils.hideKeyboard(activity.etAddressSearch);
    }
}
