/*
 * Shows a list of other apps, one row_otherapps row per entry of appname. Each row's icon, name,
 * description and store link come from parallel arrays at the same position. Recycled rows reuse
 * an OtherAppHolder kept in the row tag, and Glide loads each icon from its imageicon string.
 */
package zenririo.com.ConnectPlayer.adpterclasses;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bumptech.glide.Glide;

import zenririo.com.ConnectPlayer.R;

public class OtherAppsAdapter extends ArrayAdapter<String> {
    Context context;
    String[] appname,description,storelink,imageicon;
    ListView list;
    public OtherAppsAdapter(Context context, String[] appname,String[] imageicon,String[] storelink,String[] description,ListView listview) {
        // The row count comes from appname alone, so imageicon, storelink and description each
        // need at least as many entries.
        super(context, R.layout.row_otherapps,R.id.appname, appname);
        this.context = context;
        this.appname=appname;
        this.description=description;
        this.storelink=storelink;
        this.imageicon=imageicon;
        this.list=listview;
    }


    @Override
    @NonNull
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row=convertView;
        OtherAppHolder holder=null;
        // Only new rows are inflated. Recycled rows reuse the OtherAppHolder stored in their tag.
        if(row==null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_otherapps, parent, false);
            holder=new OtherAppHolder(row);
            row.setTag(holder);
        }
        else{
            holder=(OtherAppHolder) row.getTag();
        }
        // Each bind starts a new Glide load into the holder's icon, so a recycled row ends up with
        // the icon for its current position.
        Glide.with(context).load(imageicon[position]).centerCrop().crossFade().into(holder.appicon);
        holder.storelink.setText(storelink[position]);
        holder.description.setText(description[position]);
        holder.appname.setText(appname[position]);
        return row;
    }
}
