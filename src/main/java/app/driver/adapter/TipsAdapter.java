/*
 * Shows daily tip entries in a list. Each entry is either text (type 0) or an image (type 1), and
 * each type uses its own row layout. Text rows render HTML content. Image rows load a width-sized
 * image URL into the view inside a SquareProgressBar. ImageProgressCallback drives the bar during
 * the load, and ImageLoadCallback re-enables the image view when the load ends.
 */
package app.driver.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.EveryDayTipsItemBean;
import com.norvenia.driver.utilsnew.DeviceUtils;

import java.util.List;

/**
 * 每日锦囊Adapter
 */
public class TipsAdapter extends BaseAdapter {
    private List<EveryDayTipsItemBean.ContentBean> items;
    private LayoutInflater inflater;
    private Context context;
    private DisplayImageOptions imageOptions;

    public TipsAdapter(Context context, List<EveryDayTipsItemBean.ContentBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // Images are cached in memory, and separate drawables are shown while loading, for an
        // empty URL and on failure.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.img5)
                .showImageForEmptyUri(R.drawable.img9)
                .showImageOnFail(R.drawable.img10)
                .build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type is the view type. With getViewTypeCount returning 2, it must be 0
        // or 1, since the list widget keeps recycled rows per type index.
        return items.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);

        // A recycled view always comes from the same type, so only a null view needs inflating,
        // and the right layout is chosen by type.
        if (view == null) {
            if (type == 0) {
                view = inflater.inflate(R.layout.tips_text_item, viewGroup, false);
            } else {
                view = inflater.inflate(R.layout.tips_img_item, viewGroup, false);
            }
        }

        EveryDayTipsItemBean.ContentBean item = items.get(i);

        // Types other than 0 or 1 bind nothing and return the row as it is.
        switch (type) {
            case 0:
                TextView text1 = (TextView) view.findViewById(R.id.tv_tips_text);
                text1.setText(Html.fromHtml(item.getContent()));
                break;
            case 1:
                SquareProgressBar square1 = (SquareProgressBar) view.findViewById(R.id.sprogressbar_photo);
                // The placeholder is set again first, so a recycled row does not keep showing the
                // previous entry's image while the new one loads.
                square1.setImage(R.drawable.img5);
                square1.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageView iv = square1.getImageView();
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                // The inner image view is stretched to the parent's width before loading, with a
                // bar border width of 3.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                iv.setLayoutParams(params);
                square1.setClearOnHundred(true);
                square1.setWidth(3);
                square1.setColor("#68BCFF");


                // A 280 dp width is converted to pixels for this device and combined with the
                // image URL to form the request URL.
                int dpWidth = DeviceUtils.dpToPx(context, 280);
                String url = DeviceUtils.appendImageWidth(item.getImg_url(), dpWidth);

                // The loader gets the shared options plus two fresh callbacks. The progress
                // callback updates square1 as bytes arrive, and the load callback re-enables iv
                // when loading stops.
                ImageLoader.getInstance().displayImage(url,
                        iv,
                        imageOptions,
                        new ImageLoadCallback(this, iv),
                        new ImageProgressCallback(this, square1));
                break;
        }


        return view;
    }

}
