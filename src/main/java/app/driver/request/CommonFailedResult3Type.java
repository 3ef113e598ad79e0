/*
 * Gson TypeToken subclass that keeps the generic type JsonResultDataBaseBean<CommonFailedBean>
 * available at runtime for Gson deserialization.
 */
package app.driver.request;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CommonFailedResult3Type extends TypeToken<JsonResultDataBaseBean<CommonFailedBean>> {
    final DriverRequester manager;

    CommonFailedResult3Type(DriverRequester manager) {
        this.manager = manager;
    }
}
