/*
 * Runtime Type for JsonResultDataBaseBean<ExecuteOrderBean>, letting Gson fill the data field
 * correctly.
 */
package app.driver.request;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ExecuteOrderResultType extends TypeToken<JsonResultDataBaseBean<ExecuteOrderBean>> {
}
