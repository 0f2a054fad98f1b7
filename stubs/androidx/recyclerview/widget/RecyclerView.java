/* Stand-in for AndroidX's RecyclerView: a platform GridView fed by a RecyclerView.Adapter. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A GridView in this stub, while AndroidX's RecyclerView extends ViewGroup and leaves layout to
 * its layout manager.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    /** Wraps the adapter for the grid; a cell's ViewHolder is kept in its view's tag. */
    @SuppressWarnings("unchecked")
    public <VH extends ViewHolder> void setAdapter(final Adapter<VH> adapter) {
        adapter.grid = new BaseAdapter() {
            public int getCount() {
                return adapter.getItemCount();
            }

            public Object getItem(int position) {
                return null;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // viewType is always 0 here, whereas RecyclerView passes the adapter's
                // getItemViewType(position).
                VH holder = convertView == null
                        ? adapter.onCreateViewHolder(parent, 0) : (VH) convertView.getTag();
                holder.itemView.setTag(holder);
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        super.setAdapter(adapter.grid);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter grid;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (grid != null) {
                grid.notifyDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
