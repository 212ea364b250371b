package zenririo.com.ConnectPlayer.adpterclasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zenririo.com.ConnectPlayer.R;

/**
 * Caches the icon, name, description and store-link views of an app row for reuse.
 */
class holditman {

        ImageView appicon;
        TextView appname;
        TextView description;
        TextView storelink;
    holditman(View v){

        appicon=(ImageView)v.findViewById(R.id.imageofotherapp);
        appname=(TextView)v.findViewById(R.id.appname);
        description=(TextView)v.findViewById(R.id.description);
        storelink=(TextView)v.findViewById(R.id.storelink);
    }

}
