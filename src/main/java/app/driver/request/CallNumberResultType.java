package app.driver.request;

import com.norvenia.driver.bean.CallNumberResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one CallNumberResultBean: the number to call and how long it works.
 */
class CallNumberResultType extends TypeToken<JsonResultDataBaseBean<CallNumberResultBean>> {
}
