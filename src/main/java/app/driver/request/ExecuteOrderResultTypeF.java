/*
 * Captures the ExecuteOrderBean-parameterized wrapper type so Gson builds a typed data field.
 */
package app.driver.request;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ExecuteOrderResultTypeF extends TypeToken<JsonResultDataBaseBean<ExecuteOrderBean>> {
}
