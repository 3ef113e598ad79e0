/*
 * Runtime Type for JsonResultDataBaseBean<OrderDeliversBean>, so Gson fills the data field with
 * that bean.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderDeliversBean;
import com.google.gson.reflect.TypeToken;

class OrderDeliversResultType extends TypeToken<JsonResultDataBaseBean<OrderDeliversBean>> {
}
