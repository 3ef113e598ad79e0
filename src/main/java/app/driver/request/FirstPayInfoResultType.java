package app.driver.request;

import com.norvenia.driver.bean.FirstPayInfo;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one FirstPayInfo, the bill of an order.
 */
class FirstPayInfoResultType extends TypeToken<JsonResultDataBaseBean<FirstPayInfo>> {
}
