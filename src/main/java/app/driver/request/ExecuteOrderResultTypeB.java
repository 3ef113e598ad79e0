/*
 * Same type as ExecuteOrderResultType; getType() yields the wrapper parameterized with
 * ExecuteOrderBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ExecuteOrderResultTypeB extends TypeToken<JsonResultDataBaseBean<ExecuteOrderBean>> {
}
