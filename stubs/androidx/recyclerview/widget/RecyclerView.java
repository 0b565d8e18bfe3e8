// Stand-in for the AndroidX RecyclerView: a ScrollView holding a LinearLayout that creates and
// binds one row per item, all at once (no recycling; fine for the app's short lists).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final LinearLayout rows;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Does nothing here; in AndroidX it tells the list that its own size does not depend on the
     * adapter's contents.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        rows.setOrientation(layoutManager.orientation);
        fill();
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.observer.view = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observer.view = this;
        }
        fill();
    }

    /** Drops every row and creates and binds them again from the adapter. */
    @SuppressWarnings("unchecked")
    void fill() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        boolean vertical = rows.getOrientation() == VERTICAL;
        for (int i = 0; i < items.getItemCount(); i++) {
            // The view type passed is always 0 here, because this stub never asks the adapter for
            // getItemViewType as AndroidX does.
            ViewHolder holder = items.onCreateViewHolder(rows, 0);
            rows.addView(holder.itemView, new LinearLayout.LayoutParams(
                    vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
            items.onBindViewHolder(holder, i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final DataObserver observer = new DataObserver();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Only whole-list changes can be signalled here, while AndroidX adapters also notify
         * single items and ranges.
         */
        public final void notifyDataSetChanged() {
            observer.notifyChanged();
        }
    }

    /** Rebuilds the rows of the list its adapter is attached to. */
    public static class DataObserver {
        RecyclerView view;

        void notifyChanged() {
            if (view != null) {
                view.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }
}
