/*
 * Wraps JsonResultDataBaseBean<CargoPictureUploadResultBean> in a Gson TypeToken subclass, so the
 * full generic type stays available at runtime for deserialization.
 */
package app.driver.request;

import com.norvenia.driver.bean.CargoPictureUploadResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CargoPictureUploadResultType extends TypeToken<JsonResultDataBaseBean<CargoPictureUploadResultBean>> {
    final DriverRequester manager;

    CargoPictureUploadResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
