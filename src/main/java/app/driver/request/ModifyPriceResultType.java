/*
 * Lets Gson parse a response wrapper whose data field is a ModifyThePriceBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.ModifyThePriceBean;
import com.google.gson.reflect.TypeToken;

class ModifyPriceResultType extends TypeToken<JsonResultDataBaseBean<ModifyThePriceBean>> {
}
