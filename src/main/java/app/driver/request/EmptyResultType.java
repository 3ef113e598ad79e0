/*
 * Gson TypeToken for JsonResultDataBaseBean<Object>, so the data payload is parsed into generic
 * Gson structures.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class EmptyResultType extends TypeToken<JsonResultDataBaseBean<Object>> {
    final DriverRequester manager;

    EmptyResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
