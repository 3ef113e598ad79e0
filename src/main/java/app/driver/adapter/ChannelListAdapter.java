/*
 * Binds channel beans to rows of the driverinfo_common_channel_item layout for a list widget,
 * showing each bean's image and title. Inflated rows keep their icon and title views in a
 * ChannelListViewHolder set as the view tag. When the widget hands a row back for reuse, only the
 * image and text are rebound.
 */
package app.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.DriverInfoCenterWapInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道Adapter
 */
public class ChannelListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with whatever it receives, null included, so the
     * count and view methods still check for null.
     */
    private List<DriverInfoCenterWapInfoBean> items = new ArrayList<>();
    private LayoutInflater inflater;

    public ChannelListAdapter(Context context, List<DriverInfoCenterWapInfoBean> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return items==null?0:items.size();
    }

    @Override
    public DriverInfoCenterWapInfoBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // No view is returned for a null list or a null entry at this position.
        if (items==null||items.get(i)==null){
            return null;
        }

        DriverInfoCenterWapInfoBean item = items.get(i);
        ChannelListViewHolder holder;

        // Inflation and view lookup happen once per row. Later calls for a recycled row read the
        // cached holder back from its tag.
        if (view==null){
            view = inflater.inflate(R.layout.driverinfo_common_channel_item,viewGroup,false);
            holder = new ChannelListViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.iv_item_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_item_name);
            view.setTag(holder);
        }else{
            holder = (ChannelListViewHolder) view.getTag();
        }

        // The image is loaded when the image URL is non-empty, otherwise cleared; the title is always set.
        if (!TextUtils.isEmpty(item.getImgUrl())){
            ImageLoader.getInstance().displayImage(item.getImgUrl(),holder.icon);
        }else{
            // Stopping any pending load before clearing means an older request for this reused
            // view cannot repaint the icon afterward.
            ImageLoader.getInstance().cancelDisplayTask(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(item.getTitle());

        return view;
    }

    class ChannelListViewHolder{
        ImageView icon;
        TextView title;
    }
}
