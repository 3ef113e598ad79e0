/*
 * Without this subclass, erasure would leave Gson unable to see CommonFailedBean inside the
 * wrapper.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeG extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
