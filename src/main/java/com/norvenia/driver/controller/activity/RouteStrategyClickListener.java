/*
 * Applies the route options chosen in a bottom sheet. It stores the selected states of four
 * SquareButtons in app preferences and reads them back. naviManager converts them to a strategy
 * number, and the drive route between the held start and end point lists is recalculated with that
 * strategy. Finally the sheet is closed.
 */
package com.norvenia.driver.controller.activity;

import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.component.SquareButton;

import java.util.ArrayList;

import app.util.AppPrefs;

class RouteStrategyClickListener implements View.OnClickListener {

    final GPSNaviActivity activity;
    final SquareButton firstOptionButton;
    final SquareButton secondOptionButton;
    final SquareButton thirdOptionButton;
    final SquareButton fourthOptionButton;
    final ArrayList startPoints;
    final ArrayList endPoints;
    final BottomSheetDialog dialog;

    RouteStrategyClickListener(GPSNaviActivity activity,
            SquareButton sb1, SquareButton indicatorButton2, SquareButton satellitePlaneButton,
            SquareButton fullViewButton, ArrayList list1, ArrayList list2,
            BottomSheetDialog dialog) {
        this.activity = activity;
        firstOptionButton = sb1;
        secondOptionButton = indicatorButton2;
        thirdOptionButton = satellitePlaneButton;
        fourthOptionButton = fullViewButton;
        startPoints = list1;
        endPoints = list2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Persist the selected options, then recalculate the route with the stored strategy
        AppPrefs.setNavSetting(activity.context, TextUtils.join(",",
                new Boolean[]{this.firstOptionButton.isSelected(), this.secondOptionButton.isSelected(),
                        this.thirdOptionButton.isSelected(), this.fourthOptionButton.isSelected()}));
        // Stays 0 if the stored setting is empty.
        int strategy = 0;
        String settings = AppPrefs.getNavSetting(activity.context);
        if (!TextUtils.isEmpty(settings)) {
            String[] options = settings.split(",");
            // The second and third stored flags are passed in swapped order: with
            // "true,false,true,false" the call gets true, true, false, false, then a fixed false.
            strategy = activity.naviManager.strategyConvert(Boolean.parseBoolean(options[0]),
                    Boolean.parseBoolean(options[2]), Boolean.parseBoolean(options[1]),
                    Boolean.parseBoolean(options[3]), false);
        }

        activity.naviManager.calculateDriveRoute(this.startPoints, this.endPoints, null, strategy);
        // The sheet closes only after the route calculation call returns.
        dialog.dismiss();
    }
}
