/*
 * Keeps ExecuteOrderBean visible to Gson despite erasure of the wrapper's generic parameter.
 */
package app.driver.request;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ExecuteOrderResultTypeD extends TypeToken<JsonResultDataBaseBean<ExecuteOrderBean>> {
}
