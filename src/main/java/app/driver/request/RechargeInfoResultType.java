/*
 * Gives Gson JsonResultDataBaseBean<RechargeInfoBean> so the data field parses as a
 * RechargeInfoBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.RechargeInfoBean;
import com.google.gson.reflect.TypeToken;

class RechargeInfoResultType extends TypeToken<JsonResultDataBaseBean<RechargeInfoBean>> {
}
