/*
 * Fills one list row per VideoItem with its file name and a Glide thumbnail loaded from the file
 * path.
 */
package zenririo.com.ConnectPlayer;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * One row per video of a folder: its thumbnail and its file name.
 */
public class VideoAdapter extends ArrayAdapter<VideoItem> {
    Context context;
    int layout;

    public VideoAdapter(Context context, int layout, ArrayList<VideoItem> items) {
        super(context, layout, items);
        this.context = context;
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Reuses the recycled row when the list offers one; inflating with attachToRoot false lets
        // the parent supply the layout params.
        if (row == null)
            row = LayoutInflater.from(context).inflate(layout, parent, false);
        VideoItem item = getItem(position);
        ((TextView) row.findViewById(R.id.te)).setText(item.getFileName());
        // Glide gets a file Uri built from the absolute path; on a recycled row, the new load into
        // the same ImageView replaces the previous one.
        Glide.with(context).load(Uri.fromFile(new File(item.getFilePath())))
                .centerCrop()
                .crossFade()
                .into((ImageView) row.findViewById(R.id.thumbs));
        return row;
    }
}
