/*
 * Keeps List<OrderInfoBean> visible to Gson, so each array element becomes an OrderInfoBean, not a
 * map.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderInfoListResultType extends TypeToken<JsonResultDataBaseBean<List<OrderInfoBean>>> {
}
