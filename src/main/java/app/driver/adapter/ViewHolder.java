/*
 * Caches child views of one inflated list row so repeated lookups by id skip findViewById on the
 * row. get() inflates a new row when no view is given, wraps a given view that holds no holder
 * under R.id.tag, and otherwise returns the holder stored in that tag. Every setter then looks up
 * its view through the cache.
 */
package app.driver.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.driver.R;

public class ViewHolder {

    private final SparseArray<View> views;
    private View itemView;

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        if (convertView.getTag(R.id.tag) == null) {
            return new ViewHolder(convertView);
        }
        return (ViewHolder) convertView.getTag(R.id.tag);
    }


    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<>();
        // attachToRoot false takes layout params from the parent without adding the row to it.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        itemView.setTag(R.id.tag, this);
    }

    private ViewHolder(View itemView) {
        this.views = new SparseArray<>();
        this.itemView = itemView;
        itemView.setTag(R.id.tag, this);
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {

            view = itemView.findViewById(viewId);
            // A missing id is stored as null, which the next get treats as a miss, so it is looked
            // up again.
            views.put(viewId, view);
        }
        return (T) view;
    }


    public void setText(int viewId, String value) {
        TextView view = findViewById(viewId);
        if (TextUtils.isEmpty(value))
            value = "";
        // Null or empty text hides the view with GONE instead of leaving a blank gap; any text
        // makes it visible again.
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(value);
    }


    public void setImageResource2(int viewId, int resId) {
        ImageView view = findViewById(viewId);
        view.setImageResource(resId);
    }

    public void setSpannableText(int viewId, Spannable value) {
        TextView view = findViewById(viewId);
        if (TextUtils.isEmpty(value))
            view.setText("");
        view.setText(value);
    }

    public void setChecked2(int viewId, boolean value) {
        CheckBox view = findViewById(viewId);
        view.setChecked(value);
    }

    public void setTextColor2(int viewId, int color) {
        TextView textView = findViewById(viewId);
        textView.setTextColor(color);
    }

    public View getItemView() {
        return itemView;
    }
}
