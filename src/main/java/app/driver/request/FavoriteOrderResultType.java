/*
 * Gives Gson JsonResultDataBaseBean<GetFavoiteOrderResultBean> at runtime so the data field parses
 * as that bean.
 */
package app.driver.request;

import com.norvenia.driver.bean.GetFavoiteOrderResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class FavoriteOrderResultType extends TypeToken<JsonResultDataBaseBean<GetFavoiteOrderResultBean>> {
}
