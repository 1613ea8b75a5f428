/*
 * Holds the icon and name views of one promoted-app row, looked up once when the holder is built
 * so later binding can set them without searching the row again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import video.player.allformat.bluebell.R;

/**
 * One promoted app of ads_adview_listitem: its icon and name.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;

    public AdViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.adIcon);
        name = (TextView) itemView.findViewById(R.id.adName);
    }
}
