/*
 * Gson TypeToken subclass that keeps JsonResultDataBaseBean<TabInfoBean> available at runtime for
 * Gson deserialization of the response.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.TabInfoBean;
import com.google.gson.reflect.TypeToken;

class TabInfoResultType extends TypeToken<JsonResultDataBaseBean<TabInfoBean>> {
    final DriverRequester manager;

    TabInfoResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
