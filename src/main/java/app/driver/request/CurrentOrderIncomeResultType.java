/*
 * Gson TypeToken subclass that keeps the generic type
 * JsonResultDataBaseBean<CurrentOrderIncome2Bean> available at runtime for Gson deserialization of
 * the response.
 */
package app.driver.request;

import com.norvenia.driver.bean.CurrentOrderIncome2Bean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class CurrentOrderIncomeResultType extends TypeToken<JsonResultDataBaseBean<CurrentOrderIncome2Bean>> {
    final DriverRequester manager;

    CurrentOrderIncomeResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
