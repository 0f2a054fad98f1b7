/*
 * Shows the wallpaper catalogue in a two-column grid. onCreate wires the header, the
 * downloaded-images icon and the retry button, then loadImages checks the network. When online,
 * fetchImages runs on a background thread: it reads the JSON catalogue, copies its settings into
 * appPrefs and builds the ImageItem list. showImages then puts that list on screen back on the UI
 * thread and checks the stored upd value for an update prompt. onBackPressed may keep the user on
 * this screen to show the rate reminder.
 */
package com.app.cutebabywallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cutebabywallpaper.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import adapters.ImageAdapter;
import app.common.AppPrefs;
import app.common.AppUtils;
import app.common.RateReminder;
import models.ImageItem;

/**
 * The wallpaper grid: the catalogue comes from the server, which also sends the ad settings.
 */
public class MainActivity extends BaseActivity {
    private RecyclerView recyclerView;
    TextView emptyView;
    LinearLayout noNetworkView;
    /**
     * Set only by showImages when a result is non-empty; the click handler sends this same list to
     * the viewer.
     */
    ArrayList<ImageItem> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupBase(this);
        headerText.setText(getString(R.string.app_name));
        // Called once per onCreate; MainActivityTest expects the rate dialog to become due on the
        // second launch.
        RateReminder.loadState(this);

        downloadedIcon.setVisibility(View.VISIBLE);
        downloadedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, DownloadedActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        adContainer = findViewById(R.id.banner_container);
        recyclerView = findViewById(R.id.rv_album);
        // Two columns, and the tests check that each cell comes out square.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        emptyView = findViewById(R.id.tv_noImgFound);
        noNetworkView = findViewById(R.id.ll_noint);
        findViewById(R.id.img_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole load, including the network check, so an offline or
                // failed attempt can be repeated.
                loadImages();
            }
        });

        loadImages();
        loadBanner();
    }

    /**
     * Without a network only ll_noint shows; otherwise the catalogue is fetched off the main thread.
     */
    private void loadImages() {
        boolean online = AppUtils.isNetworkAvailable(activity);
        noNetworkView.setVisibility(online ? View.GONE : View.VISIBLE);
        // All three states are hidden first, so a retry clears an earlier empty text or grid while
        // the new result is pending. When offline only ll_noint is left visible and no thread
        // starts.
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (online) {
            // The network read has to stay off the main thread, and the result comes back through
            // runOnUiThread because showImages touches views.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<ImageItem> items = fetchImages();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showImages(items);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Stores each setting the catalogue holds and returns its wallpapers, or null when the fetch
     * fails.
     */
    private ArrayList<ImageItem> fetchImages() {
        try {
            // phpPath is resolved as a relative URL against baseUrl. The \A delimiter makes
            // Scanner return the whole body as one token, and an empty body makes next throw,
            // which ends in null.
            InputStream in = new URL(new URL(AppUtils.baseUrl), phpPath).openStream();
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            // Each setting is copied only when its key is present, so a key the catalogue leaves
            // out keeps whatever appPrefs held before. The test expects an nType that was never
            // sent to read back as an empty string.
            if (json.has(AppPrefs.nType)) appPrefs.setNType(json.getString(AppPrefs.nType));
            if (json.has(AppPrefs.iType)) appPrefs.setIType(json.getString(AppPrefs.iType));
            if (json.has(AppPrefs.bType)) appPrefs.setBType(json.getString(AppPrefs.bType));
            if (json.has(AppPrefs.fnId)) appPrefs.setFnId(json.getString(AppPrefs.fnId));
            if (json.has(AppPrefs.fbId)) appPrefs.setFbId(json.getString(AppPrefs.fbId));
            if (json.has(AppPrefs.fiId)) appPrefs.setFiId(json.getString(AppPrefs.fiId));
            if (json.has(AppPrefs.gnId)) appPrefs.setGnId(json.getString(AppPrefs.gnId));
            if (json.has(AppPrefs.gbId)) appPrefs.setGbId(json.getString(AppPrefs.gbId));
            if (json.has(AppPrefs.giId)) appPrefs.setGiId(json.getString(AppPrefs.giId));
            if (json.has(AppPrefs.fSpnId)) appPrefs.setFSpnId(json.getString(AppPrefs.fSpnId));
            if (json.has(AppPrefs.fbmrId)) appPrefs.setFbmrId(json.getString(AppPrefs.fbmrId));
            if (json.has(AppPrefs.gbmrId)) appPrefs.setGbmrId(json.getString(AppPrefs.gbmrId));
            if (json.has(AppPrefs.gSpnId)) appPrefs.setGSpnId(json.getString(AppPrefs.gSpnId));
            if (json.has("spnType")) appPrefs.setSpnType(json.getString("spnType"));
            if (json.has("upd")) appPrefs.setUpd(json.getString("upd"));
            if (json.has("AppOpenId")) appPrefs.setAppOpenId(json.getString("AppOpenId"));

            // walls is required: if it is missing getJSONArray throws and the fetch returns null,
            // though the settings above are already stored by then.
            JSONArray walls = json.getJSONArray("walls");
            ArrayList<ImageItem> items = new ArrayList<>();
            for (int i = 0; i < walls.length(); i++) {
                ImageItem item = new ImageItem();
                // Ids are list indexes counted from 0.
                item.setId(i);
                // Each entry is appended to baseUrl as plain text, and the full URL equals the
                // thumbnail; a base ending in /walls/ with entry b.jpg gives .../walls/b.jpg for
                // both.
                item.setThumbnail(AppUtils.baseUrl + walls.getString(i));
                item.setFullUrl(item.getThumbnail());
                items.add(item);
            }
            return items;
        } catch (Exception e) {
            Log.e("EXC", "" + e);
            return null;
        }
    }

    private void showImages(ArrayList<ImageItem> items) {
        // Both null and empty show only tv_noImgFound. The grid stays GONE from loadImages and
        // images keeps its previous value.
        if (items == null || items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            images = items;
            recyclerView.setVisibility(View.VISIBLE);
            ImageAdapter adapter = new ImageAdapter(activity, images);
            adapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent i = new Intent(activity, FullScreenViewActivity.class);
                    i.putExtra("position", position);
                    // The whole list travels as a Serializable extra together with the tapped
                    // position, and from=main tells the viewer which screen opened it.
                    i.putExtra("array", images);
                    i.putExtra("from", "main");
                    startActivity(i);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }

                @Override
                public void onEmptyClick() {
                }
            });
            recyclerView.setAdapter(adapter);
        }

        // The catalogue names the newest version; any other than this one asks for an update.
        String latest = appPrefs.getUpd();
        // An empty stored value means no version was given. Any other value that differs from
        // getVersionName, whether higher or lower, brings up the dialog. This check runs after
        // every load, failed ones included, using whatever was stored last.
        if (!latest.equals("") && !latest.equals(getVersionName())) {
            AppUtils.showDialog(activity, getString(R.string.update_msg), getString(R.string.update));
        }
    }

    @Override
    public void onBackPressed() {
        // Stays on this screen when the rate dialog showed.
        if (!appPrefs.isOptOut() && !appPrefs.isRateReviewed() && RateReminder.showRateIfDue(activity)) {
            // showRateIfDue returning true means the dialog is up; MainActivityTest expects a
            // second back press in the same launch to leave.
            return;
        }
        super.onBackPressed();
    }
}
