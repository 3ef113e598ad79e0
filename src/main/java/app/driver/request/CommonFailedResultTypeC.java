/*
 * Lets Gson build a JsonResultDataBaseBean whose data field is a CommonFailedBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeC extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
