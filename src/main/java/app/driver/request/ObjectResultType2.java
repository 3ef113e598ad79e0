package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a JsonResultDataBaseBean whose data is left untyped as Object.
 */
class ObjectResultType2 extends TypeToken<JsonResultDataBaseBean<Object>> {
    final RequestManager manager;

    ObjectResultType2(RequestManager manager) {
        this.manager = manager;
    }
}
