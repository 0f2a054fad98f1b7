/*
 * Fills a RecyclerView with cells built in code, each a SquareLayout holding a center-cropped
 * ImageView that Glide loads from the item's thumbnail. Taps go to the listener given to
 * setOnItemClickListener: onItemClick with the bound position when the thumbnail has text,
 * onEmptyClick when it is null or empty. The click handler calls the listener with no check, so it
 * has to be set before any cell can be tapped.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.cutebabywallpaper.utils.SquareLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import models.ImageItem;

/**
 * Grid of square thumbnails; a tap reports the position, or an empty click for an item without
 * a thumbnail.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    private final Context context;
    private final ArrayList<ImageItem> images;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onEmptyClick();
    }

    public ImageAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareLayout cell = new SquareLayout(context, null);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image fills the cell with MATCH_PARENT, so it covers whatever size the cell takes;
        // the grid test checks that cells come out square.
        cell.addView(imageView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(cell, imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The thumbnail is read once per bind, so a tap picks its callback from the value seen at
        // bind time; position is likewise the bound one, so tapping the second cell reports 1.
        final String thumbnail = images.get(position).getThumbnail();
        Glide.with(context).load(thumbnail).into(holder.imageView);
        holder.itemView.setOnClickListener(v -> {
            if (thumbnail == null || thumbnail.isEmpty()) {
                listener.onEmptyClick();
            } else {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the image without searching the cell's children.
         */
        final ImageView imageView;

        Holder(SquareLayout cell, ImageView imageView) {
            super(cell);
            this.imageView = imageView;
        }
    }
}
