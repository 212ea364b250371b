/*
 * Caches a row's title TextView and thumbnail ImageView so they are looked up only once per
 * inflated row.
 */
package zenririo.com.ConnectPlayer.adpterclasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zenririo.com.ConnectPlayer.R;

public class Holder {

        public TextView textView;
        public ImageView imageView;

    Holder(View v){

        textView= v.findViewById(R.id.te);
        imageView=v.findViewById(R.id.thumbs);
    }

}
