/*
 * Gson TypeToken subclass that keeps JsonResultDataBaseBean<StickerBaseInfoBean> available at
 * runtime for Gson deserialization of the response.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.StickerBaseInfoBean;
import com.google.gson.reflect.TypeToken;

class StickerInfoResultType extends TypeToken<JsonResultDataBaseBean<StickerBaseInfoBean>> {
    final DriverRequester manager;

    StickerInfoResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
