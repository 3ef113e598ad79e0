/*
 * Gson TypeToken subclass that keeps the generic type
 * JsonResultDataBaseBean<DriverInviteUserConfBean> available at runtime for Gson deserialization
 * of the response.
 */
package app.driver.request;

import com.norvenia.driver.bean.DriverInviteUserConfBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class DriverInviteConfResultType extends TypeToken<JsonResultDataBaseBean<DriverInviteUserConfBean>> {
    final DriverRequester manager;

    DriverInviteConfResultType(DriverRequester manager) {
        this.manager = manager;
    }
}
