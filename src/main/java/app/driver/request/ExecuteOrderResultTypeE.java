/*
 * Package-private token giving Gson JsonResultDataBaseBean<ExecuteOrderBean> for parsing
 * responses.
 */
package app.driver.request;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ExecuteOrderResultTypeE extends TypeToken<JsonResultDataBaseBean<ExecuteOrderBean>> {
}
