/*
 * Subclassing TypeToken preserves EvaluationTagsBean as the wrapper's type argument for Gson at
 * runtime.
 */
package app.driver.request;

import com.norvenia.driver.bean.EvaluationTagsBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.google.gson.reflect.TypeToken;

class EvaluationTagsResultType extends TypeToken<JsonResultDataBaseBean<EvaluationTagsBean>> {
}
