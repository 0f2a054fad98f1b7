/*
 * Shows the images saved in the app's external files Download folder in a two-column grid, highest
 * id first, or a message when there are none. loadImages scans the folder and builds items from
 * numerically named jpg, jpeg and png files. It then sorts them and installs a new adapter. It
 * runs on create, from the retry button, and on resume when a preference flag requests a refresh.
 * Tapping an item opens FullScreenViewActivity with the whole list, with a one-second flag that
 * blocks repeated opens.
 */
package com.app.cutebabywallpaper.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cutebabywallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import adapters.ImageAdapter;
import models.ImageItem;

public class DownloadedActivity extends BaseActivity
{
    ImageAdapter adapter;
    TextView emptyView;
    ImageView retryButton;
    private RecyclerView recyclerView;
    ArrayList<ImageItem> images;
    /**
     * Set while a full-screen view is launching; a timer clears it one second later, so rapid taps
     * open only one screen.
     */
    boolean isOpening = false;

    private void loadImages()
    {
        // A new list on each call, so a rescan never adds to the previous results.
        images = new ArrayList<>();

        try
        {
            // Path built by hand as external storage, then Android/data, the package name and
            // files/Download.
            String targetPath = Environment.getExternalStorageDirectory().getPath() +
                    File.separator + "Android/data/" + activity.getPackageName() + "/files/Download/";

            File targetDirector = new File(targetPath);
            // listFiles returns null when the directory is missing or unreadable; count then stays
            // 0 and the empty view is shown.
            File[] files = targetDirector.listFiles();
            int count = 0;
            if (files != null) {
                count = files.length;
            }

            if (count > 0)
            {
                for (File file : files)
                {
                    // The suffix check is case-sensitive, so a name ending in .JPG is skipped.
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg")
                            || file.getName().endsWith(".png"))
                    {
                        ImageItem item = new ImageItem();
                        // the numeric file name minus a fixed offset gives the image id
                        long validId;
                        try {
                            // Only the part before the first dot is parsed: 1000000123.jpg yields
                            // 1000000123.
                            validId = Long.parseLong(file.getName().split("\\.")[0]);
                        } catch (NumberFormatException e) {
                            // a picture not named by this app has no id; skip it, not the scan
                            continue;
                        }
                        // With the offset, 1000000123 becomes id 124; the int cast wraps
                        // differences outside the int range.
                        item.setId((int) (validId - 999999999));
                        // The local file URI serves as both thumbnail and full image.
                        String thumbUri = "file://" + file.getAbsolutePath();
                        item.setThumbnail(thumbUri);
                        item.setFullUrl(thumbUri);
                        images.add(item);
                    }
                }
            }

            if (images.size() > 0)
            {
                // Highest id first: ids 124, 7 and 300 display as 300, 124, 7.
                Collections.sort(images, new IdDescComparator());
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                setupAdapter();
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception during the scan shows the empty message and is logged.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            Log.e("EXC", "" + e);
        }
    }

    class IdDescComparator implements Comparator<ImageItem>
    {
        @SuppressLint("NewApi")
        public int compare(ImageItem lhs, ImageItem rhs)
        {
            // Swapped arguments give descending order; Integer.compare has none of the overflow
            // risk of subtracting ids.
            return Integer.compare(rhs.getId(), lhs.getId());
        }
    }

    public void closeActivity()
    {
        finish();
        // Called after finish so leaving plays the left-in/right-out animation.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    public void setupAdapter() {
        try {
            // A new adapter over the current list on each call. The click listener reads the
            // images field at tap time.
            adapter = new ImageAdapter(activity, images);
           adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(int position) {

                   if (!isOpening) {
                       isOpening = true;
                       Intent i = new Intent(activity, FullScreenViewActivity.class);
                       i.putExtra("position", position);
                       i.putExtra("array", images);
                       // Marks this screen as the source for the full-screen view.
                       i.putExtra("from", "dwn");
                       startActivity(i);
                       overridePendingTransition(R.anim.right_in, R.anim.left_out);
                       // After 1000 ms onFinish clears the flag; the ticks do nothing.
                       new CountDownTimer(1000, 500) {
                           public void onTick(long millisUntilFinished) {
                           }
                           public void onFinish() {
                               isOpening = false;
                           }
                       }.start();
                   }

               }

               @Override
               public void onEmptyClick() {

               }
           });
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupBase(DownloadedActivity.this);

        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                closeActivity();
            }
        });
        headerText.setText(getResources().getString(R.string.my_col));

        adContainer = findViewById(R.id.banner_container);
        recyclerView = findViewById(R.id.rv_album);

        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.tv_noImgFound);
        retryButton = findViewById(R.id.img_retry);
        retryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                loadImages();
            }
        });

        // Runs only after the views are found, because loadImages uses recyclerView and emptyView.
        loadImages();
        loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans only when the flag is set, then clears it so later resumes skip the scan.
        if (appPrefs.isRefresh()) {
            loadImages();
            appPrefs.setRefresh(false);
        }
    }

}
