/*
 * Reacts to rating bar changes on the evaluation screen by swapping the tag list and the
 * satisfaction text. A zero rating is pushed back to 1 and nothing else is done for it. When tags
 * have been loaded, the checked radio button picks the hm or ft tag groups, and a rating of 4 or
 * more picks the good list while anything lower picks the bad list. Each string is wrapped in a
 * TagItem and the list is handed to tagAdapter.
 */
package com.norvenia.driver.activity;

import com.norvenia.driver.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

class EvaluateRatingListener implements SimpleRatingBar.c_2 {
    final EvaluateUserActivity activity;

    EvaluateRatingListener(EvaluateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        if(rating==0){
            simpleRatingBar.setRating(1);
            return;
        }
        // evaluationTags stays null until EvaluationTagsCallback stores the server reply, so
        // earlier rating changes only update the text.
        if(activity.evaluationTags!= null){
            switch (activity.radioGroup.getCheckedRadioButtonId()){
                case R.id.rb_type1:
                    // Example: a rating of 3.5 fails this test and shows the bad tags.
                    if(rating>=4){
                        List<EvaluateUserActivity.TagItem> hmGood = new ArrayList<>();
                        for(String s : activity.evaluationTags.getHm_good()){
                            hmGood.add(activity.new TagItem(1,s));
                        }
                        activity.tagAdapter.setTags(hmGood);
                    }else{
                        List<EvaluateUserActivity.TagItem> hmBad = new ArrayList<>();
                        for(String s : activity.evaluationTags.getHm_bad()){
                            hmBad.add(activity.new TagItem(1,s));
                        }
                        activity.tagAdapter.setTags(hmBad);
                    }
                    break;
                case R.id.rb_type2:
                    if(rating>=4){
                        List<EvaluateUserActivity.TagItem> ftGood = new ArrayList<>();
                        for(String s : activity.evaluationTags.getFt_good()){
                            ftGood.add(activity.new TagItem(1,s));
                        }
                        activity.tagAdapter.setTags(ftGood);
                    }else{
                        List<EvaluateUserActivity.TagItem> ftBad = new ArrayList<>();
                        for(String s : activity.evaluationTags.getFt_bad()){
                            ftBad.add(activity.new TagItem(1,s));
                        }
                        activity.tagAdapter.setTags(ftBad);
                    }
                    break;
                default:
                    break;
            }
        }

        // The cast truncates, so 4.5 shows the text for 4; a value whose integer part falls
        // outside 1 to 5, such as 0.5, matches no case and leaves the text unchanged.
        switch ((int) rating) {
            case 1:
                activity.satisfactionDegreeTextView.setText("非常不满意");
                break;

            case 2:
                activity.satisfactionDegreeTextView.setText("不满意");
                break;

            case 3:
                activity.satisfactionDegreeTextView.setText("一般");
                break;

            case 4:
                activity.satisfactionDegreeTextView.setText("比较满意");
                break;

            case 5:
                activity.satisfactionDegreeTextView.setText("满意");
                break;
        }
    }
}
