package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.NoticeMessageBean;
import com.google.gson.reflect.TypeToken;

/**
 * 类说明：将json转换成对象（T）
 */
class NoticeMessageResultType extends TypeToken<JsonResultDataBaseBean<NoticeMessageBean>> {
}
