/*
 * Carries JsonResultDataBaseBean<CommonFailedBean> as a runtime Type for Gson; package-private, so
 * used only here.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultType extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
