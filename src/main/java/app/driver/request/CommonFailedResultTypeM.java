/*
 * Keeps CommonFailedBean visible at runtime so Gson can build the generic wrapper.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeM extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
