/*
 * Binds feedback list entries to item_feedback2 rows. For each entry it passes the type, time,
 * content and status values to helper.a against their view ids. It then passes helper.g a color
 * for the status view, chosen by the entry's status key.
 */
package app.driver.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import c.g.a.a.a.l_2;
import c.g.a.a.a.p_2;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.Feedback2ListItemBean;

import java.util.List;

/**
 * 意见反馈Adapter
 */
public class FeedbackAdapter extends l_2<Feedback2ListItemBean,p_2> {

    public FeedbackAdapter(@Nullable List<Feedback2ListItemBean> data) {
        super(data);
        I = R.layout.item_feedback2;
    }

    @Override
    protected void a(p_2 helper, Feedback2ListItemBean item) {
        helper.a(R.id.tv_type_the_last, item.getFbtype());
        helper.a(R.id.tv_time, item.getTime());
        helper.a(R.id.tv_content, item.getContent());
        helper.a(R.id.tv_status, item.getStatus());
        // Keys 0 and 2 share the same color and key 1 gets another one. Any other key makes no
        // color call, so the status view keeps whatever color it already had.
        switch (item.getStatuskey()){
            case 0:
                helper.g(R.id.tv_status, Color.parseColor("#BB474C"));
                break;
            case 1:
                helper.g(R.id.tv_status,Color.parseColor("#3FAE23"));
                break;
            case 2:
                helper.g(R.id.tv_status, Color.parseColor("#BB474C"));
                break;
            default:
                break;
        }
    }
}
