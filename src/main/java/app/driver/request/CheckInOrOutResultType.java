/*
 * Lets Gson parse JSON into a JsonResultDataBaseBean whose data is a CheckInOrOutBean.
 */
package app.driver.request;

import com.norvenia.driver.bean.CheckInOrOutBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CheckInOrOutResultType extends TypeToken<JsonResultDataBaseBean<CheckInOrOutBean>> {
}
