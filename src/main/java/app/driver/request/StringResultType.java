package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

/**
 * Data is a plain JSON string.
 */
class StringResultType extends TypeToken<JsonResultDataBaseBean<String>> {
}
