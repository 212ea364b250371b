/*
 * Looks up an app row's four child views once per inflated row and keeps them in fields, so an
 * adapter can refill a recycled row without searching it again.
 */
package zenririo.com.ConnectPlayer.adpterclasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zenririo.com.ConnectPlayer.R;

/**
 * Caches the icon, name, description and store-link views of an app row for reuse.
 */
class OtherAppHolder {

        ImageView appicon;
        TextView appname;
        TextView description;
        TextView storelink;
    OtherAppHolder(View v){

        appicon=v.findViewById(R.id.imageofotherapp);
        appname=v.findViewById(R.id.appname);
        description=v.findViewById(R.id.description);
        storelink=v.findViewById(R.id.storelink);
    }

}
