package app.driver.request;

import com.norvenia.driver.bean.Feedback2ListItemBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Data is a JSON array of Feedback2ListItemBean.
 */
class FeedbackListResultType extends TypeToken<JsonResultDataBaseBean<List<Feedback2ListItemBean>>> {
}
