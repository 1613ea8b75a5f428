/*
 * Gives a RecyclerView row-click reporting with its adapter position. The helper stores itself in
 * the view's tag, so each view has at most one helper and attach returns that same one. As each
 * child is attached, it gets a click listener that turns the clicked view into an adapter position
 * and passes it on to the current listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import video.player.allformat.bluebell.R;

/**
 * Row clicks for a RecyclerView: attach gives the one helper kept on that view, which reports a
 * clicked row with its adapter position.
 */
public class ItemClickHelper {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private ItemClickHelper(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // This tag is what attach checks, so attaching twice reuses the helper and the listener
        // set last wins.
        recyclerView.setTag(R.id.item_click_helper, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set again each time a recycled row is reattached, and it replaces any click
                // listener the row had.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result is NO_POSITION when the row is being removed or adapter
                        // changes are still pending; such clicks are dropped.
                        int position = recyclerView.getChildAdapterPosition(v);
                        if (listener != null && position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(recyclerView, position, v);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickHelper attach(RecyclerView view) {
        ItemClickHelper helper = (ItemClickHelper) view.getTag(R.id.item_click_helper);
        return helper != null ? helper : new ItemClickHelper(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
