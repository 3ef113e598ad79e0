/*
 * Lets Gson deserialize a response wrapper whose data is an ExecuteOrderBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ExecuteOrderResultTypeC extends TypeToken<JsonResultDataBaseBean<ExecuteOrderBean>> {
}
