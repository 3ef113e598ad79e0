/*
 * Supplies Gson with JsonResultDataBaseBean<CommonFailedBean>; identical in type to the other
 * CommonFailedResultType classes.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeH extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
