/*
 * Gson TypeToken subclass that keeps JsonResultDataBaseBean<ImGroupInfoBean> available at runtime
 * for Gson deserialization of the response.
 */
package app.driver.request;

import com.norvenia.driver.bean.ImGroupInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ImGroupInfoResultType extends TypeToken<JsonResultDataBaseBean<ImGroupInfoBean>> {
    final DriverRequester manager;

    ImGroupInfoResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
