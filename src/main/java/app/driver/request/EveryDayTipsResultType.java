package app.driver.request;

import com.norvenia.driver.bean.EveryDayTipsItemBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one EveryDayTipsItemBean with its pages of content.
 */
class EveryDayTipsResultType extends TypeToken<JsonResultDataBaseBean<EveryDayTipsItemBean>> {
}
