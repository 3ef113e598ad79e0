package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.LoginInfoBean;
import com.google.gson.reflect.TypeToken;

/**
 * 类说明：将json转换成对象（T）
 */
class LoginInfoResultType extends TypeToken<JsonResultDataBaseBean<LoginInfoBean>> {
}
