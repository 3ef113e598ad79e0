package app.driver.request;

import com.norvenia.driver.bean.CargoPictureUploadResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a JsonResultDataBaseBean holding CargoPictureUploadResultBean; subclassing
 * keeps the generic argument at runtime.
 */
class CargoPictureUploadResultType extends TypeToken<JsonResultDataBaseBean<CargoPictureUploadResultBean>> {
    final RequestManager manager;

    CargoPictureUploadResultType(RequestManager manager) {
        this.manager = manager;
    }
}
