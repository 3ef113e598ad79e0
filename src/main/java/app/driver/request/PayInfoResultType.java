/*
 * Lets Gson parse a response wrapper whose data field is a PayInfoBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.PayInfoBean;
import com.google.gson.reflect.TypeToken;

class PayInfoResultType extends TypeToken<JsonResultDataBaseBean<PayInfoBean>> {
}
