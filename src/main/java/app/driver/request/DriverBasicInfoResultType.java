package app.driver.request;

import com.norvenia.driver.bean.DriverBasicInfoBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one DriverBasicInfoBean, the driver's state for the grab list.
 */
class DriverBasicInfoResultType extends TypeToken<JsonResultDataBaseBean<DriverBasicInfoBean>> {
}
