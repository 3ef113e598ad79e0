package app.driver.request;

import com.norvenia.driver.bean.ResultOrderFlagBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one ResultOrderFlagBean holding an order's current flag.
 */
class OrderFlagResultType extends TypeToken<JsonResultDataBaseBean<ResultOrderFlagBean>> {
}
