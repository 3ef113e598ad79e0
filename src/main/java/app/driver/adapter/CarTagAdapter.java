package app.driver.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CarTagItemBean;

import c.g.a.a.a.l_2;
import c.g.a.a.a.p_2;

import java.util.List;

public class CarTagAdapter extends l_2<CarTagItemBean, p_2> {

    public CarTagAdapter(@Nullable List<CarTagItemBean> data) {
        super(data);
        I=R.layout.adapter_car_tag_item;
    }

    /**
     * Both branches set text color and background, so a recycled row never keeps the other state's
     * style.
     */
    @Override
    protected void a(p_2 helper, CarTagItemBean item) {
        helper.a(R.id.tv_tag_name,item.getName());
        if(item.isChecked()){
            helper.g(R.id.tv_tag_name, Color.parseColor("#299ffe"));
            helper.b(R.id.tv_tag_name, R.drawable.bg_text_round1);
        }else {
            helper.g(R.id.tv_tag_name, Color.parseColor("#444444"));
            helper.b(R.id.tv_tag_name, R.drawable.bg_text_round2);
        }
    }
}
