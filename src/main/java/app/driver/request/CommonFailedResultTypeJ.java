/*
 * Package-private token giving Gson the type JsonResultDataBaseBean<CommonFailedBean> for
 * deserialization.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeJ extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
