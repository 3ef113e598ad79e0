/*
 * Gson TypeToken for JsonResultDataBaseBean<Object>, so the data payload is parsed into generic
 * Gson structures.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ObjectResultType2 extends TypeToken<JsonResultDataBaseBean<Object>> {
    final DriverRequester manager;

    ObjectResultType2(DriverRequester manager) {
        this.manager = manager;
    }
}
