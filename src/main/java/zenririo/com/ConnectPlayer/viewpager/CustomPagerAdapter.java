/*
 * Feeds a ViewPager with one page per video path, each showing a generated thumbnail and a play
 * button. Tapping play sends that path to the shared VideoView and starts it. It hides the pager,
 * slider and prev/next arrows, shows the fullscreen control, and saves the path in the "recent"
 * preferences. Pages are inflated when the pager asks for them and removed from the container when
 * it destroys them.
 */
package zenririo.com.ConnectPlayer.viewpager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bhargavms.podslider.PodSlider;

import zenririo.com.ConnectPlayer.R;
import zenririo.com.ConnectPlayer.fun;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    String[] videopaths;
    ViewPager viewPager;
    PodSlider slider;
    VideoView video;
    ImageView fullscreen,prev,next;

    public CustomPagerAdapter(Context context, String[] videolist,ViewPager pager,VideoView player,ImageView fullscreen,PodSlider slider,ImageView prev,ImageView next) {
        mContext =  context;
        videopaths = videolist;
        viewPager = pager;
        video = player;
        this.slider = slider;
        this.fullscreen = fullscreen;
        this.prev = prev;
        this.next = next;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return videopaths.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes every page's root view is a RelativeLayout, the same assumption
        // destroyItem makes when removing it.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v =  mLayoutInflater.inflate(R.layout.row_recentvideos, container, false);
        ImageView thumbnails = v.findViewById(R.id.thumbnailsforvideo);
        ImageView play = v.findViewById(R.id.playit);
        // The thumbnail is decoded synchronously for each instantiated page. createVideoThumbnail
        // returns null for files it cannot read, and passing null clears the image.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videopaths[position], MediaStore.Video.Thumbnails.MINI_KIND);
        thumbnails.setImageBitmap(thumb);
        //Add on Click listener So when you click on it it will play it
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun.currentback = 1;
                prev.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                fullscreen.setVisibility(View.VISIBLE);
                video.setVisibility(View.VISIBLE);
                // The final position captured by the listener selects the path, so each page plays
                // its own video.
                video.setVideoPath(videopaths[position]);
                video.start();
                viewPager.setVisibility(View.GONE);
                slider.setVisibility(View.GONE);
                //now store it so it would not disappear and Can be loaded again
                SharedPreferences pref = mContext.getSharedPreferences("recent", Context.MODE_PRIVATE);
                SharedPreferences.Editor editdata = pref.edit();
                editdata.putString("path", videopaths[position]);
                // commit writes synchronously under the single key "path". Each tap overwrites the
                // previous value, so only the most recently played video is kept.
                editdata.commit();
            }
        });
        // The inflated view is both added to the container and returned as the page key. This is
        // why isViewFromObject compares by identity.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
