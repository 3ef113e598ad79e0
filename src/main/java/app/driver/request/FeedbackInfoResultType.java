package app.driver.request;

import com.norvenia.driver.bean.FeedbackInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one FeedbackInfoBean: the feedback types and the driver's past feedback.
 */
class FeedbackInfoResultType extends TypeToken<JsonResultDataBaseBean<FeedbackInfoBean>> {
}
