package app.driver.request;

import com.norvenia.driver.bean.PayResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one PayResultBean, the state of a QR payment.
 */
class PayResultResultType extends TypeToken<JsonResultDataBaseBean<PayResultBean>> {
}
