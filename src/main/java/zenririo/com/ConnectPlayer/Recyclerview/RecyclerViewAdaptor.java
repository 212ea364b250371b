/*
 * Binds parallel arrays of video file paths and display names to row_thumbnail rows in a
 * RecyclerView, one row per path. Each bound row shows a Glide thumbnail when the file exists, the
 * name at the same index, and a mm:ss duration that getDuration reads through
 * MediaMetadataRetriever. Tapping a thumbnail sets fun.currentback, starts Videoplay with the
 * clicked path, its index and the full path array, then finishes FolderActivity.a.
 */
package zenririo.com.ConnectPlayer.Recyclerview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import zenririo.com.ConnectPlayer.FolderActivity;
import zenririo.com.ConnectPlayer.R;
import zenririo.com.ConnectPlayer.Videoplay;
import zenririo.com.ConnectPlayer.fun;

import java.io.File;
import java.io.IOException;

public class RecyclerViewAdaptor extends RecyclerView.Adapter<RecyclerViewAdaptor.MyViewHolder> {
    Context context;
    /**
     * videolist and vidname are read at the same index, so vidname needs at least as many entries
     * as videolist, and videolist alone sets the row count.
     */
    String[] videolist, vidname;
    public static int sCorner = 50;
    public static int sMargin = 5;

    public RecyclerViewAdaptor(Context context, String[] videolist, String[] vidname) {
        this.context = context;
        this.vidname=vidname;
        this.videolist=videolist;
    }

    @Override
    public RecyclerViewAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_thumbnail,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        File file = new File(videolist[listPosition]);

        // When the file is missing, the thumbnail load is skipped and the image view is left as it
        // is.
        if (file.exists()) {
            Glide.with(context).load(Uri.fromFile(file))
                    .centerCrop()
                    .crossFade()
                    .into(holder.imageViewIcon);
        }
        holder.videoname.setText(vidname[listPosition]);
        holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun.currentback = 2;
                Intent b = new Intent(context, Videoplay.class);
                b.putExtra("key", videolist[listPosition]);
                b.putExtra("position", listPosition);
                b.putExtra("value", videolist);
                // NEW_TASK lets the activity start from a context that is not an Activity.
                // CLEAR_TOP removes any activities above an existing Videoplay in the task.
                b.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(b);
                FolderActivity.a.finish();
            }
        });
        holder.duration.setText(getDuration(videolist[listPosition]));
    }
    String getDuration(String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context,Uri.fromFile(new File(uri)));

            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // A missing duration leaves time null, so parseLong throws NumberFormatException and
            // the catch turns it into an empty label. A bad data source ends the same way.
            long timeInmillisec = Long.parseLong( time );

            // Example: 754000 ms gives 12 minutes and 34 seconds, shown as 12:34, and 65000 ms
            // gives 01:05. Minutes are not capped, so a 100-minute video shows 100:00.
            long minutes = timeInmillisec / 1000 / 60;
            long seconds = timeInmillisec / 1000 % 60;
            String mi="" + minutes;
            String sec=""+seconds;
            if(minutes<10){
                mi="0"+minutes;
            }
            if(seconds<10){
                sec="0"+sec;
            }
            return  mi+":"+sec;
        } catch (RuntimeException e) {
            return "";
        } finally {
            // The retriever is released after both a returned duration and the empty-string case.
            // An IOException from release is ignored.
            try {
                // release() declares IOException from API 29 on
                retriever.release();
            } catch (IOException e) {
            }
        }
    }


    @Override
    public int getItemCount() {
        return videolist.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView videoname, duration;
        ImageView imageViewIcon;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewIcon = itemView.findViewById(R.id.thumbs);
            videoname = itemView.findViewById(R.id.te);
            duration = itemView.findViewById(R.id.duration);
        }
    }
}
