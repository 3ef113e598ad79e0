package app.driver.request;

import com.norvenia.driver.bean.PayQrCodeBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is one PayQrCodeBean: the QR code link and its trade number.
 */
class PayQrCodeResultType extends TypeToken<JsonResultDataBaseBean<PayQrCodeBean>> {
}
