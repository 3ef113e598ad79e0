/*
 * Undoes the greying that NextButtonCountdownConsumer applies in the tips dialog: the next-page
 * button becomes clickable and its label drops the seconds suffix.
 */
package com.norvenia.driver.dialog;

class EnableNextButtonTask implements io.reactivex.functions.Action {
    final EveryDayTipsDialogFragment owner;


    EnableNextButtonTask(EveryDayTipsDialogFragment everyDayTipsDialogFragment) {
        this.owner = everyDayTipsDialogFragment;
    }

    @Override
    public void run() {
        //当倒计时完成后恢复按钮点击效果，可进行下一步操作。
        owner.btnNextPages.setEnabled(true);
        owner.btnNextPages.setText("下一页");
    }
}
