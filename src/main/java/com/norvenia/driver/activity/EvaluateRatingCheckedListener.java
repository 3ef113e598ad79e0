/*
 * Refills the evaluation tag list when a radio button in the rating-type group is checked. It
 * reads the current star rating from the activity's rating bar. For rb_type1 or rb_type2 it picks
 * either the good or the bad tag strings from the activity's evaluationTags, wraps each in a
 * TagItem and hands the new list to the activity's tag adapter. Any other checked id leaves the
 * list as it is.
 */
package com.norvenia.driver.activity;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.norvenia.driver.R;

import java.util.ArrayList;

class EvaluateRatingCheckedListener implements RadioGroup.OnCheckedChangeListener {
	// ---------------------------------------------------------------------------------------------
	// Final variables
	// ---------------------------------------------------------------------------------------------

	final EvaluateUserActivity activity;

	// ---------------------------------------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------------------------------------

	EvaluateRatingCheckedListener(EvaluateUserActivity activity) {
		this.activity = activity;
	}

	// ---------------------------------------------------------------------------------------------
	// Implementation
	// ---------------------------------------------------------------------------------------------

	@Override
	public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
		// Until evaluationTags is set on the activity, checking a button changes nothing.
		if (activity.evaluationTags != null) {
			float rating = activity.simpleRatingBar.getRating();
			switch (checkedId) {
				case R.id.rb_type1: {
					// A rating of 4.0 or more selects the good tags, so 4.0 uses hm_good while 3.5
					// falls to the bad branch.
					if (rating >= 4.0F) {
						ArrayList<EvaluateUserActivity.TagItem> list = new ArrayList<>();
						for (String hmgood : activity.evaluationTags.getHm_good()) {
							// TagItem is an inner class of the activity, so each item is created
							// through the activity instance, and every tag gets 1 as its first
							// argument.
							list.add(activity.new TagItem(1, hmgood));
						}
						activity.tagAdapter.setList(list);
					} else {
						//hm_bad
						ArrayList<EvaluateUserActivity.TagItem> list = new ArrayList<>();
						for (String hmbad : activity.evaluationTags.getHm_bad()) {
							list.add(activity.new TagItem(1, hmbad));
						}
						activity.tagAdapter.setList(list);
					}
					break;
				}
				case R.id.rb_type2: {
					if (rating >= 4.0F) {
						//ft_good
						ArrayList<EvaluateUserActivity.TagItem> list = new ArrayList<>();
						for (String ftgood : activity.evaluationTags.getFt_good()) {
							list.add(activity.new TagItem(1, ftgood));
						}
						activity.tagAdapter.setList(list);
					} else {
						//ft_bad
						ArrayList<EvaluateUserActivity.TagItem> list = new ArrayList<>();
						for (String ftbad : activity.evaluationTags.getFt_bad()) {
							list.add(activity.new TagItem(1, ftbad));
						}
						activity.tagAdapter.setList(list);
					}
					break;
				}
			}
		}
	}
}
