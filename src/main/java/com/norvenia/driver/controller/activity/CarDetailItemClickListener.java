/*
 * Returns the tapped car detail to whoever started SelectCurrentCarModel. It reads the name, car
 * type and detail id at the clicked position of the shared static carDetails list, puts each into
 * the intent as a string extra, sets RESULT_OK and finishes the screen.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CarDetailItemClickListener implements AdapterView.OnItemClickListener {

    final SelectCurrentCarModel activity;

    CarDetailItemClickListener(SelectCurrentCarModel activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty list makes the tap do nothing and the screen stays open; the position
        // must index the same list the adapter displays.
        if (SelectCurrentCarModel.carDetails != null && SelectCurrentCarModel.carDetails.size() > 0) {
            String carType_details = SelectCurrentCarModel.carDetails.get(position).getDetailName();
            String carType_details_cartype = String.valueOf(SelectCurrentCarModel.carDetails.get(position).getCartType());
            String carType_details_detailType = String.valueOf(SelectCurrentCarModel.carDetails.get(position).getDetailId());
            Intent i = new Intent();
            i.putExtra("carmode_infoString", carType_details);
            i.putExtra("carType", carType_details_cartype);
            i.putExtra("detailType", carType_details_detailType);
            activity.setResult(SelectCurrentCarModel.RESULT_OK, i);
            activity.instance.finish();
        }
    }
}
