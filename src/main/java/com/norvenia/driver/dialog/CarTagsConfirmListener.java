/*
 * Confirm handler for the car tags dialog: gathers the names of checked tags, posts them to
 * EventBus as one list and dismisses.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.norvenia.driver.bean.CarTagItemBean;

import java.util.ArrayList;
import java.util.List;

class CarTagsConfirmListener implements View.OnClickListener {
    final CarTagsDialogFragment owner;


    CarTagsConfirmListener(CarTagsDialogFragment carTagsDialogFragment) {
        this.owner = carTagsDialogFragment;
    }

    @Override
    public void onClick(View view) {

        // Keeps tagItems order; if nothing is checked, an empty list is still posted.
        List<String> selectedTagList = new ArrayList<>();
        for(CarTagItemBean itemBean:owner.tagItems){
            if(itemBean.isChecked()){
                selectedTagList.add(itemBean.getName());
            }
        }

        EventBus.getDefault().post(selectedTagList);
        owner.dismiss();
    }
}
