/*
 * Receives the evaluation tag lists from the server and stores them on the activity. It then fills
 * the tag adapter right away from the rating and radio choice already set, using the same rules as
 * EvaluateRatingListener: the checked button picks the hm or ft group, and a rating of 4 or more
 * picks the good list. A failed load shows a toast and closes the activity.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.EvaluationTagsBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import app.net.request.ResultCallback;
import app.push.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class EvaluationTagsCallback implements ResultCallback<JsonResultDataBaseBean<EvaluationTagsBean>> {

    final EvaluateUserActivity activity;

    EvaluationTagsCallback(EvaluateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle args, String tag, JsonResultDataBaseBean<EvaluationTagsBean> response) {
        // Stored before the null check so later rating changes see the same value, including null
        // when the reply carries no data.
        activity.evaluationTags = response.getData();
        if(activity.evaluationTags!= null){
            // Reads the current bar value so tags that arrive after the user has already rated
            // match that rating.
            float rating = activity.simpleRatingBar.getRating();
            switch (activity.radioGroup.getCheckedRadioButtonId()){
                case R.id.rb_type1:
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
                // Any other checked id, including none, leaves the adapter as it was.
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(Bundle args, String tag, int errorNo, String message, String details, Exception e) {
        ToastUtils.showToastMessage(activity.activityContext,
                "加载数据失败，请稍后重试");
        activity.finish();
    }

    /**
     * Left empty; nothing is reset when the request ends.
     */
    @Override
    public void onFinish(Bundle args, String tag, boolean isSuc) {
    }
}
