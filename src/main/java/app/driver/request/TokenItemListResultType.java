package app.driver.request;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.TokenItemDetailsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 类说明：将json转换成对象（T）
 */
class TokenItemListResultType extends TypeToken<JsonResultDataBaseBean<List<TokenItemDetailsBean>>> {
}
