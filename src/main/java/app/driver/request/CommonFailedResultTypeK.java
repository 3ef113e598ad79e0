/*
 * Lets Gson read a response wrapper whose data object maps onto CommonFailedBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeK extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
