/*
 * Lets the user pick one echo parameter, chosen by the int extra "pp": 1 is in gain, 2 is out
 * gain, 3 is delay, and any other value is decay. Types 1, 2 and 4 list the strings from the
 * in_out_gain array resource. Every other type lists the numbers 100 to 1900. A tick marks the row
 * whose text equals the matching EchoSettings field. A tapped row goes to ModeTextSaveListener
 * together with its holder.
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

import com.obmetra.jinka.djnamemixer.R;

import app.mixer.listeners.EchoParamCloseListener;
import app.mixer.listeners.EchoSettings;
import app.mixer.listeners.ModeTextSaveListener;

import java.util.ArrayList;

public class EchoParamActivity extends Activity {
    public RelativeLayout backButton;
    public RecyclerView recyclerView;
    public ArrayList<String> paramValues = new ArrayList<>();
    public TextView headingText;
    public ParamAdapter adapter;
    /**
     * Stays -1 until read from the intent.
     */
    public int paramType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_echo_param);

        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.back);
        headingText = findViewById(R.id.headingMain);

        // Values from 100 to 1900 in steps of 10, for 181 entries.
        for (int i = 100; i <= 1900; i += 10)
            paramValues.add(i + "");
        // A missing extra leaves -1. That shows the decay heading, but since -1 is not 1, 2 or 4,
        // it lists the numeric values while comparing rows against EchoSettings.decay.
        paramType = getIntent().getIntExtra("pp", -1);
        if (paramType == 1)
            headingText.setText(getString(R.string.in_gain));
        else if (paramType == 2) headingText.setText(getString(R.string.out_gain));
        else if (paramType == 3) headingText.setText(getString(R.string.delay));
        else headingText.setText(getString(R.string.decay));

        adapter = new ParamAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new EchoParamCloseListener(this));
    }

    public class ParamAdapter extends RecyclerView.Adapter<ParamAdapter.ParamViewHolder> {
        public final EchoParamActivity activity = EchoParamActivity.this;

        @Override
        public ParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ParamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_items, null));
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(ParamViewHolder holder, int position) {
            if (position % 2 == 1)
                holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.AquaGreenTrans));

            else
                holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.white));

            // Must pick the same source as getItemCount, or positions could fall outside the list
            // being read.
            if (paramType == 1 || paramType == 2 || paramType == 4)
                holder.titleText.setText(getResources().getStringArray(R.array.in_out_gain)[position]);
            else holder.titleText.setText(paramValues.get(position));

            // The row text is compared as a string with the stored setting, so a row is ticked
            // only when both strings are equal character for character.
            if (paramType == 1) {
                if (EchoSettings.inGain.equals(holder.titleText.getText().toString())) {
                    holder.tickedIcon.setVisibility(View.VISIBLE);
                } else holder.tickedIcon.setVisibility(View.GONE);
            } else if (paramType == 2) {
                if (EchoSettings.outGain.equals(holder.titleText.getText().toString())) {
                    holder.tickedIcon.setVisibility(View.VISIBLE);
                } else holder.tickedIcon.setVisibility(View.GONE);

            } else if (paramType == 3) {
                if (EchoSettings.delay.equals(holder.titleText.getText().toString())) {
                    holder.tickedIcon.setVisibility(View.VISIBLE);
                } else holder.tickedIcon.setVisibility(View.GONE);

            } else {
                if (EchoSettings.decay.equals(holder.titleText.getText().toString())) {
                    holder.tickedIcon.setVisibility(View.VISIBLE);
                } else holder.tickedIcon.setVisibility(View.GONE);

            }

            // The listener gets the holder, whose public titleText lets it read the tapped row's
            // value.
            holder.itemLayout.setOnClickListener(new ModeTextSaveListener(this, holder));

        }

        @Override
        public int getItemCount() {
            // Type 3 and any other value outside 1, 2 and 4 count the 181 numeric values.
            if (paramType == 1 || paramType == 2 || paramType == 4)
                return getResources().getStringArray(R.array.in_out_gain).length;
            else return paramValues.size();
        }

        public class ParamViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout;
            ImageView imageIcon, tickedIcon;
            public TextView titleText;


            ParamViewHolder(View parent) {
                super(parent);
                itemLayout = parent.findViewById(R.id.rel);
                RelativeLayout playPauseButton = parent.findViewById(R.id.playPause);
                titleText = parent.findViewById(R.id.pretv);
                tickedIcon = parent.findViewById(R.id.ticked);
                imageIcon = parent.findViewById(R.id.img);
                // The row image is hidden for every parameter row.
                imageIcon.setVisibility(View.GONE);
            }
        }
    }
}
