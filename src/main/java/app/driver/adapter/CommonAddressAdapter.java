/*
 * List adapter over CommonAddressBean items that assigns adapter_resident_address_list to I; its
 * row method passes each item's address with tv_address1 and its address remark with tv_address2
 * to helper.a.
 */
package app.driver.adapter;

import android.support.annotation.Nullable;

import c.g.a.a.a.l_2;
import c.g.a.a.a.p_2;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonAddressBean;

import java.util.List;

public class CommonAddressAdapter extends l_2<CommonAddressBean, p_2> {

    public CommonAddressAdapter(@Nullable List<CommonAddressBean> data) {
        super(data);
        I = R.layout.adapter_resident_address_list;
    }

    @Override
    protected void a(p_2 helper, CommonAddressBean item) {
        helper.a(R.id.tv_address1, item.getAddress());
        helper.a(R.id.tv_address2, item.getAddressremark());
    }
}
