/*
 * Unlike OrderInfoListResultType, data here is a single OrderInfoListBean object rather than a
 * list.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoListBean;
import com.google.gson.reflect.TypeToken;

class OrderInfoListResultType2 extends TypeToken<JsonResultDataBaseBean<OrderInfoListBean>> {
}
