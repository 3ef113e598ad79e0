/*
 * Binds a list of feedback type strings to feedback_type_item rows, passing each string to
 * helper.a for the tv_feedback_type view.
 */
package app.driver.adapter;

import android.support.annotation.Nullable;

import c.g.a.a.a.l_2;
import c.g.a.a.a.p_2;

import com.norvenia.driver.R;

import java.util.ArrayList;

public class FeedbackTypeAdapter extends l_2<String,p_2> {

    public FeedbackTypeAdapter(@Nullable ArrayList<String> data) {
        super(data);
        I = R.layout.feedback_type_item;
    }

    @Override
    protected void a(p_2 helper, String item) {
        helper.a(R.id.tv_feedback_type,item);
    }
}
