/*
 * Gson TypeToken subclass that keeps JsonResultDataBaseBean<List<String>> available at runtime, so
 * the payload is parsed as a string list.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListResultType extends TypeToken<JsonResultDataBaseBean<List<String>>> {
    final DriverRequester manager;

    StringListResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
