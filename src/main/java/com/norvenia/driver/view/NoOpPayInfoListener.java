package com.norvenia.driver.view;

/**
 * Does nothing on either click; PayInfoDialog substitutes it for a null listener so handlers need
 * no null checks.
 */
class NoOpPayInfoListener implements PayInfoDialog.PayInfoListener {

    final PayInfoDialog dialog;

    NoOpPayInfoListener(PayInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
    }
}
