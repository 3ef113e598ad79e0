/*
 * Tick handler that works with EnableNextButtonTask on the tips dialog's next-page button.
 */
package com.norvenia.driver.dialog;

class NextButtonCountdownConsumer implements io.reactivex.functions.Consumer<Long> {
    final EveryDayTipsDialogFragment owner;


    NextButtonCountdownConsumer(EveryDayTipsDialogFragment everyDayTipsDialogFragment) {
        this.owner = everyDayTipsDialogFragment;
    }

    @Override
    public void accept(Long tick1) {
        //在倒计时没有完成时置灰按钮并显示倒计时秒数。
        owner.btnNextPages.setEnabled(false);
        // Remaining seconds are showTime minus the tick value; for example, showTime 5 and tick 2
        // show 3s.
        owner.btnNextPages.setText("下一页(" + (owner.showTime - tick1) + "s)");
    }
}
