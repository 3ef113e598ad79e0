/*
 * Runtime Type token for JsonResultDataBaseBean<CommonFailedBean>, passed to Gson when parsing a
 * response.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResultTypeF extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
}
