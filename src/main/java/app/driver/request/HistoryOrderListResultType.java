/*
 * Preserves HistoryOrderInfoListBean as the wrapper's type argument so Gson can deserialize it
 * despite erasure.
 */
package app.driver.request;

import com.norvenia.driver.bean.HistoryOrderInfoListBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class HistoryOrderListResultType extends TypeToken<JsonResultDataBaseBean<HistoryOrderInfoListBean>> {
}
