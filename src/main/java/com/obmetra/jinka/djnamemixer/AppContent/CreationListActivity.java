/*
 * Lists the merged audio files saved in a Merged folder under external storage, one row per file,
 * and loads a native ad and a delayed interstitial ad alongside. The file names sit in the static
 * mergedFileNames list. loadMergedFiles clears and refills it, RingAdapter reads it by position,
 * and the row listeners get the adapter plus that position. onCreate finds the views, loads the
 * list and attaches the adapter. onResume reloads the list and refreshes every row, so files added
 * while another screen was open appear on return. updateEmptyView switches between the empty
 * message and the list state and must run after each reload.
 */
package com.obmetra.jinka.djnamemixer.AppContent;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obmetra.jinka.djnamemixer.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import app.mixer.listeners.InterstitialLoadTask;
import app.mixer.listeners.CreationsAdEventLogger;
import app.mixer.listeners.FileDateComparator;
import app.mixer.listeners.InterstitialListener;
import app.mixer.listeners.MixerSettings;
import app.mixer.listeners.NativeAdLoadedListener;
import app.mixer.listeners.PlayRingtoneListener;
import app.mixer.listeners.RingtoneMenuListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class CreationListActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives this activity and is read by index from the row listeners; positions
     * in the adapter are indices into this list.
     */
    public static ArrayList<String> mergedFileNames = new ArrayList<>();
    /**
     * Static player shared with other classes; onBackPressed stops it only when one has been
     * assigned.
     */
    public static MediaPlayer mediaPlayer;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout recycleLayout;
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd hh:mm:ss", Locale.getDefault());
    public ProgressDialog progressDialog;
    public RingAdapter adapter;
    public RecyclerView recyclerView;
    public FloatingActionButton fabNew;
    public String mergedDirPath;
    public RelativeLayout backButton;
    public TextView headingMain;
    public TextView emptyView;
    public InterstitialAd interstitialAd;
    public boolean duplicateFound = false;

    /**
     * Requests one unified native ad with the unit ID from resources. NativeAdLoadedListener
     * receives the target layout to show the ad in, and CreationsAdEventLogger receives the ad
     * events.
     */
    public void loadNativeAd(final LinearLayout layout) {

        String adUnitID = getString(R.string.admob_native_advance);

        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitID);

        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, layout));

        // Video options are built with no settings changed and passed through the native ad
        // options.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();

        builder.withNativeAdOptions(nativeAdOptions);

        builder.withAdListener(new CreationsAdEventLogger(this));

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_list);

        // The interstitial load task runs once, one second after creation; it is not repeated.
        new Handler().postDelayed(new InterstitialLoadTask(this), 1000);
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_containercra);
        loadNativeAd(nativeAdContainer);

        backButton = findViewById(R.id.back);
        fabNew = findViewById(R.id.fabNew);
        headingMain = findViewById(R.id.headingMain);
        recycleLayout = findViewById(R.id.recycleRel);
        recyclerView = findViewById(R.id.recyleToneList);
        emptyView = findViewById(R.id.emptyView);

        backButton.setOnClickListener(this);
        fabNew.setOnClickListener(this);

        // The list is filled before the adapter is attached so the first layout pass already has
        // the item count.
        loadMergedFiles();

        adapter = new RingAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Needs emptyView and fabNew, so it must follow the findViewById calls above or it would
        // throw a NullPointerException.
        updateEmptyView();

        // This shows the button even when updateEmptyView just hid it. onResume runs after
        // onCreate and calls updateEmptyView again, so the button still ends up hidden when files
        // exist.
        fabNew.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        headingMain.setText(getResources().getString(R.string.ringtone_list));
        recycleLayout.setVisibility(View.VISIBLE);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the files and redraws all rows, since the list may have changed while
        // MainActivity was open.
        loadMergedFiles();
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops playback after the back handling, but the player is left in the static field.
        if (mediaPlayer != null) {
            mediaPlayer.stop();

        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the new-file button register this listener, so only their two
        // IDs are handled.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fabNew:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // The list refreshes through onResume when this activity comes back to the
                // foreground.
                startActivityForResult(intent, 12);
                break;
        }
    }

    /**
     * Shows a spinner dialog, then starts loading a Facebook interstitial with the unit ID from
     * resources. The dialog and the ad are kept in public fields, reachable through the activity
     * that InterstitialListener receives.
     */
    public void loadInterstitialAd() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Ads");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Builds the path from external storage, the app name and Merged, sorts the files with
     * FileDateComparator, and stores each name as passed through MixerSettings.displayName.
     * Clearing first keeps repeated calls from onResume from adding duplicate entries.
     */
    public final void loadMergedFiles() {

        try {
            mergedFileNames.clear();
            mergedDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/Merged";
            File mainDir = new File(mergedDirPath);
            // listFiles returns null when the path is not a readable directory, and sorting null
            // then throws the NullPointerException caught below.
            File[] files = mainDir.listFiles();
            Arrays.sort(files, new FileDateComparator(this));
            for (File file : files) mergedFileNames.add(MixerSettings.displayName(file.getName()));
        } catch (NullPointerException ignore) {
            // a missing folder leaves the list empty
        }

    }

    @SuppressLint("RestrictedApi")
    public void updateEmptyView() {
        // With no files the empty message and the new-file button show; with one or more, both
        // hide, so the button is only offered on an empty list.
        if (mergedFileNames.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            fabNew.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            fabNew.setVisibility(View.GONE);
        }
    }

    public class RingAdapter extends RecyclerView.Adapter<RingAdapter.RingViewHolder> {
        /**
         * Gives listeners that receive the adapter a way to reach the outer activity.
         */
        public final CreationListActivity activity = CreationListActivity.this;

        @Override
        public RingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent ignores the layout parameters declared on the row's
            // root view.
            return new RingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ring_item, null));
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RingViewHolder holder, int position) {
            final int pos = position;
            holder.titleText.setText(mergedFileNames.get(position));
            // Views are reset on every bind because recycled holders keep state from earlier rows.
            holder.playPauseButton.setVisibility(View.VISIBLE);
            holder.tickedIcon.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);

            // Odd positions get the tinted color and even ones white; for example, row 3 is tinted
            // and row 4 is white.
            if (position % 2 == 1)
                holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.AquaGreenTrans));

            else
                holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.white));

            // Tapping a row plays it and the more button opens its menu; both listeners get this
            // adapter and the row index.
            holder.itemLayout.setOnClickListener(new PlayRingtoneListener(this, pos));

            holder.moreButton.setOnClickListener(new RingtoneMenuListener(this, pos));
        }

        @Override
        public int getItemCount() {
            // The count comes from the static list, so notifyDataSetChanged must follow each
            // loadMergedFiles call.
            return mergedFileNames.size();
        }

        class RingViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout, playPauseButton, moreButton;
            TextView titleText;
            ImageView tickedIcon;

            RingViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.rel);
                playPauseButton = itemView.findViewById(R.id.playPause);
                titleText = itemView.findViewById(R.id.pretv);
                tickedIcon = itemView.findViewById(R.id.ticked);
                moreButton = itemView.findViewById(R.id.more);
            }
        }
    }


}
