/*
 * Gives Gson the full JsonResultDataBaseBean<OrderAppealReasonsBean> type at runtime, which
 * erasure would otherwise lose.
 */
package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderAppealReasonsBean;
import com.google.gson.reflect.TypeToken;

class AppealReasonsResultType extends TypeToken<JsonResultDataBaseBean<OrderAppealReasonsBean>> {
}
