/*
 * Captures the generic type List<OrderTagBean> so that getOrderTags can deserialize the stored tag
 * JSON.
 */
package app.config;

import com.norvenia.driver.bean.OrderTagBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class OrderTagListType extends TypeToken<List<OrderTagBean>> {
}
