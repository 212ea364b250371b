/*
 * Fills a list view with video thumbnails built from parallel path and name arrays. getView
 * inflates row_thumbnail, not the custom_row passed to the superclass, and caches its views in a
 * Holder stored in the row tag. It then loads a Glide thumbnail when the file exists and sets the
 * name. A tap on the thumbnail launches Videoplay with the path, the index and the full path
 * array, then finishes FolderActivity.a.
 */
package zenririo.com.ConnectPlayer.adpterclasses;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import zenririo.com.ConnectPlayer.FolderActivity;
import zenririo.com.ConnectPlayer.R;
import zenririo.com.ConnectPlayer.Videoplay;
import zenririo.com.ConnectPlayer.fun;

import java.io.File;

public class Adapterforthumbnails extends ArrayAdapter<String> {
    Context context;
    String[] videolist,vidname;
    public static int sCorner = 25;
    public static int sMargin = 10;
    public static int sBorder=10;
    public static String sColor = "#7D9067";
    VideoView video;
    String[] videopaths;

    public Adapterforthumbnails(Context context, String[] videolist, String[] vidname) {
        // The superclass is given videolist, so getCount equals its length and vidname must be at
        // least as long. custom_row and R.id.te only matter to the default getView, which this
        // class overrides.
        super(context, R.layout.custom_row, R.id.te, videolist);
        this.context = context;
        this.vidname=vidname;
        this.videolist=videolist;
    }


    @Override
    @NonNull
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row=convertView;
        Holder holder=null;
        // Only a fresh row is inflated. A recycled convertView already carries its Holder in the
        // tag, which saves the findViewById lookups.
        if(row==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_thumbnail, parent, false);
            holder=new Holder(row);
            row.setTag(holder);
        }
        else{
            holder=(Holder)row.getTag();
        }

        File file = new File(videolist[position]);
        if (file.exists()) {
            Glide.with(context).load(Uri.fromFile(file))
                    .centerCrop()
                    .crossFade()
                    .into(holder.imageView);
        }
        holder.textView.setText(vidname[position]);
         // Each call installs a new listener over the old one, so a recycled row always launches
         // the position it now shows.
         holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun.currentback=2;
                Intent b=new Intent(context,Videoplay.class);
                b.putExtra("key",videolist[position]);
                b.putExtra("position",position);
                b.putExtra("value",videolist);
                b.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(b);
                FolderActivity.a.finish();
            }
        });
        return row;
    }

}
