package app.driver.request;

import com.norvenia.driver.bean.DriverInfoCenterBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * 类说明：将json转换成对象（T）
 */
class DriverInfoCenterResultType extends TypeToken<JsonResultDataBaseBean<DriverInfoCenterBean>> {
}
