/*
 * Captures the parameterized wrapper type so Gson parses data into a CommonFailedBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeI extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
