package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.mobeta.android.dslv.SimpleDragSortCursorAdapter;

import java.util.LinkedList;

/**
 * Favourite tracks in a drag-sort list; getTrackOrder gives their track ids in the order the user
 * left them.
 */
public class DragTrackAdapter extends SimpleDragSortCursorAdapter {

    public DragTrackAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    public LinkedList<String> getTrackOrder() {
        LinkedList<String> order = new LinkedList<>();
        Cursor cursor = getCursor();
        int column = cursor.getColumnIndex("track_id");
        for (int position : getCursorPositions()) {
            cursor.moveToPosition(position);
            order.add(cursor.getString(column));
        }
        return order;
    }
}
