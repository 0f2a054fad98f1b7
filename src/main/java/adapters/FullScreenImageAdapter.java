/*
 * Builds one ImageView per pager page in code, loads the item's full URL into it through Glide and
 * fits the whole image inside the page. The pager keeps the view that instantiateItem returns as
 * the page key and hands it back to destroyItem and isViewFromObject, so the view serves as its
 * own key.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import models.ImageItem;

/**
 * One page per image: the full image, fitted inside the page.
 */
public class FullScreenImageAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<ImageItem> images;

    public FullScreenImageAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        // The list is kept by reference, so changes made to it afterwards show up in pages built
        // later.
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(images.get(position).getFullUrl()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough here because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }
}
