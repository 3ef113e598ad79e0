/*
 * Same wrapper type as CommonFailedResultType; getType() hands Gson
 * JsonResultDataBaseBean<CommonFailedBean>.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeB extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
