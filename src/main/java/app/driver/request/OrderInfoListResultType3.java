/*
 * Gson TypeToken subclass that keeps JsonResultDataBaseBean<List<OrderInfoBean>> available at
 * runtime, so Gson builds a typed list of order beans.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderInfoListResultType3 extends TypeToken<JsonResultDataBaseBean<List<OrderInfoBean>>> {
    final DriverRequester manager;

    OrderInfoListResultType3(DriverRequester manager) {
        this.manager = manager;
    }
}
