/*
 * Shows a list of bundled sound clips and a button wired to FileChooserClickListener, and returns
 * the chosen first track to MainActivity. In onActivityResult, a picked external file is written
 * to MainActivity.music1Path and music1Name, and the screen then closes; MainActivity.onResume
 * later displays the name. Row clicks go to RingtoneSaveClickListener. The tick follows
 * SelectionState.selectedPosition, which MainActivity resets when it exits. copyRawResource and
 * clearDirectory are file helpers for raw clips and folders.
 */
package com.obmetra.jinka.djnamemixer.AppContent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.p.AppUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obmetra.jinka.djnamemixer.R;

import mixer.app.ui.main.handlers.FileChooserClickListener;
import app.mixer.listeners.FinishActivityClickListener;
import app.mixer.listeners.RingtoneSaveClickListener;
import mixer.app.ui.main.handlers.SelectionState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MusicFilesActivity extends Activity {
    public RecyclerView musicList;
    public Uri selectedUri;
    public FloatingActionButton floatingButton;
    public RelativeLayout backLayout;
    public SongAdapter adapter;
    /**
     * This array runs parallel to songResIds: index i names the clip whose id is songResIds[i],
     * and entry 0 pairs with id 0. getItemCount counts songResIds while binding reads songNames,
     * so both arrays must keep the same length and order.
     */
    public static String[] songNames = {"None","Alone", "Army Wizard", "Beats Mix", "Disco Remix", "DJ Hakki", "DJ Mix", "DJ Remix", "Middle DJ Snake","Mix", "Naagin", "New DJ Effect", "Nice Tone", "Remix", "Shenai", "Techno", "Tiesto", "Usher", };
    public int[] songResIds = {0, R.raw.alone, R.raw.armywizard, R.raw.beatsmix, R.raw.discoremix, R.raw.djhakki, R.raw.djmixx, R.raw.djremix, R.raw.middledjsnake, R.raw.mix,R.raw.nagin, R.raw.newdjeffect, R.raw.nicetone, R.raw.remix, R.raw.shenai, R.raw.techno, R.raw.tiesto, R.raw.usher};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_files);
        musicList = findViewById(R.id.musicListRV);
        floatingButton = findViewById(R.id.fab);
        TextView fatw = findViewById(R.id.nextTV);
        backLayout = findViewById(R.id.back);
        adapter = new SongAdapter();
        floatingButton.setOnClickListener(new FileChooserClickListener(this));
        backLayout.setOnClickListener(new FinishActivityClickListener(this));
        musicList.setHasFixedSize(true);
        musicList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        musicList.setAdapter(adapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful request 1 is handled. If extracting the path throws, the error is
        // logged and the screen stays open.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                selectedUri = data.getData();
                Ringtone r = RingtoneManager.getRingtone(this,
                        selectedUri);
                // The title is read but never used. getRingtone returns null for a URI it cannot
                // open, which leaves the title null.
                String path = r != null ? r.getTitle(this) : null;
                try {
                    MainActivity.music1Path = AppUtils.getPath(getApplicationContext(), data.getData());
                    // The name is the text after the last slash, following the same rule as
                    // MainActivity.onActivityResult.
                    MainActivity.music1Name = MainActivity.music1Path.substring(MainActivity.music1Path.lastIndexOf("/") + 1);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // super runs for every result, whether it was handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies a bundled raw clip to destPath in 1 KB chunks, overwriting any existing file. resId
     * 0, the "None" row, copies nothing.
     */
    public final void copyRawResource(int resId, String destPath) throws IOException {
        InputStream in = null;
        FileOutputStream out = null;
        byte[] buff = new byte[1024];
        int len = 0;
        if (resId == 0) {
            return;
        }
        try {
            in = getResources().openRawResource(resId);
            out = new FileOutputStream(destPath);
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Deletes each direct entry of parentDir, and a non-directory argument does nothing.
     * File.delete fails on non-empty subfolders, so those stay, and no delete result is checked.
     */
    public final void clearDirectory(final File parentDir) {
        if (parentDir.isDirectory()) {
            for (String fileName : parentDir.list()) {
                File f = new File(parentDir, fileName);
                f.delete();
            }
        }
    }

    public class SongAdapter extends RecyclerView.Adapter {
        public final MusicFilesActivity musicFilesActivity = MusicFilesActivity.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_items, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            SongViewHolder songViewHolder = (SongViewHolder) holder;
            songViewHolder.songName.setText(songNames[position]);
            // Odd rows get the translucent aqua background and even rows get white, so row 3 is
            // aqua and row 4 is white.
            if (position % 2 == 1)
                songViewHolder.rowLayout.setBackgroundColor(getResources().getColor(R.color.AquaGreenTrans));
            else
                songViewHolder.rowLayout.setBackgroundColor(getResources().getColor(R.color.white));
            // Only the row matching the shared SelectionState.selectedPosition shows the tick,
            // which is row 0, "None", after a reset.
            if (SelectionState.selectedPosition == position)
                songViewHolder.tickedIcon.setVisibility(View.VISIBLE);
            else
                songViewHolder.tickedIcon.setVisibility(View.GONE);
            // Each row passes this adapter and its own position to RingtoneSaveClickListener.
            songViewHolder.rowLayout.setOnClickListener(new RingtoneSaveClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return songResIds.length;
        }

        class SongViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rowLayout;
            public TextView songName;
            public ImageView tickedIcon;

            public SongViewHolder(@NonNull View itemView) {
                super(itemView);
                rowLayout = (RelativeLayout) itemView.findViewById(R.id.rel);
                RelativeLayout playPauseLayout = (RelativeLayout) itemView.findViewById(R.id.playPause);
                songName = (TextView) itemView.findViewById(R.id.pretv);
                RelativeLayout musicolorLayout = (RelativeLayout) itemView.findViewById(R.id.more);
                tickedIcon = (ImageView) itemView.findViewById(R.id.ticked);
            }
        }
    }
}
