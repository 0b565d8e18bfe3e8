/*
 * Shows a picker of seven delay lengths, reusing the music file list layout. Row i shows
 * delayLabels[i], and a tick marks the row whose index equals MixerSettings.selectedDelayIndex.
 * Taps go to SoundSelectListener with the adapter and row index. delayClipResIds holds one raw
 * clip per label, matched by index. deleteChildFiles and writeRawResource are file helpers that
 * clear a folder's entries and copy a raw clip into a file.
 */
package com.obmetra.jinka.djnamemixer.AppContent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obmetra.jinka.djnamemixer.R;

import app.ads.loader.AdRequester;
import app.mixer.listeners.CloseClickListener;
import app.mixer.listeners.MixerSettings;
import app.mixer.listeners.SoundSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DelaytimeActivity extends Activity {
    /**
     * Parallel to delayLabels by index; getItemCount uses this length while binding reads
     * delayLabels, so both arrays must stay the same size, seven each here.
     */
    public static int[] delayClipResIds = new int[]{
            R.raw.s2,
            R.raw.s5,
            R.raw.s10,
            R.raw.s15,
            R.raw.s20,
            R.raw.s30,
            R.raw.s60};
    public static String[] delayLabels = new String[]{
            "2 Seconds",
            "5 Seconds",
            "10 Seconds",
            "15 Seconds",
            "20 Seconds",
            "30 Seconds",
            "60 Seconds"};

    public DelayAdapter adapter;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public RelativeLayout backButton;
    public TextView heading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The floating button from the shared layout is hidden further down.
        setContentView(R.layout.activity_music_files);
        recyclerView = findViewById(R.id.musicListRV);
        fab = findViewById(R.id.fab);
        TextView nextText = findViewById(R.id.nextTV);
        backButton = findViewById(R.id.back);
        heading = findViewById(R.id.heading);

        heading.setText(R.string.delaytime);
        adapter = new DelayAdapter();


        fab.setVisibility(View.GONE);


        backButton.setOnClickListener(new CloseClickListener(this));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Deletes only the direct entries of a directory. File.delete does not remove a subdirectory
     * that still has contents, and its results are ignored. Nothing happens when the argument is
     * not a directory.
     */
    public final void deleteChildFiles(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list())
                new File(fileOrDirectory, child).delete();
    }

    /**
     * Copies the raw resource's bytes into a file at the given path, which is opened as a file,
     * not a folder. A resource ID of 0 returns without writing anything.
     */
    public final void writeRawResource(int rawResId, String writeDirPath) throws IOException {
        if (rawResId == 0) return;
        InputStream is = getResources().openRawResource(rawResId);
        FileOutputStream fos = null;

        byte[] data = new byte[1024];
        int count = 0;

        try
            {
                fos = new FileOutputStream(writeDirPath);

                // read returns -1 at the end of the stream, which ends the loop. Writing only
                // count bytes keeps a short last chunk, say 300 of 1024, from also writing stale
                // buffer bytes.
                while ((count = is.read(data)) > 0) {
                    fos.write(data, 0, count);
                }
            }
            finally
            {
                // Runs even when copying throws; the output stream is still null if opening the
                // file failed.
                if (fos != null) fos.close();
                is.close();
            }

    }

    public class DelayAdapter extends RecyclerView.Adapter {
        public final DelaytimeActivity activity = DelaytimeActivity.this;
        public final AdRequester adRequester = new AdRequester();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DelayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_items, null));
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

            DelayViewHolder holder = (DelayViewHolder) h;
            final int pos = position;

            holder.titleText.setText(delayLabels[position]);
            if (position % 2 == 1)
                holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.AquaGreenTrans));

            else
                holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.white));

            // Set on every bind, since recycled holders would otherwise keep a tick from another
            // row.
            if (MixerSettings.selectedDelayIndex == position) {
                holder.tickedIcon.setVisibility(View.VISIBLE);
            }
            else  holder.tickedIcon.setVisibility(View.GONE);

            // The listener gets this adapter and the row index, which also indexes delayClipResIds
            // and delayLabels.
            holder.itemLayout.setOnClickListener(new SoundSelectListener(this, pos));
        }

        @Override
        public int getItemCount() {
            // Count comes from the clip array, not the label array.
            return delayClipResIds.length;
        }

        class DelayViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout, playPauseButton, moreButton;
            TextView titleText;
            ImageView tickedIcon;

            public DelayViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.rel);
                playPauseButton = itemView.findViewById(R.id.playPause);
                titleText = itemView.findViewById(R.id.pretv);
                moreButton = itemView.findViewById(R.id.more);
                tickedIcon = itemView.findViewById(R.id.ticked);
            }
        }
    }

}
