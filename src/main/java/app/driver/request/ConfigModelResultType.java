/*
 * Gives Gson JsonResultDataBaseBean<ConfigModelBean> so the data field parses as a
 * ConfigModelBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.ConfigModelBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class ConfigModelResultType extends TypeToken<JsonResultDataBaseBean<ConfigModelBean>> {
}
