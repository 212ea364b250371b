/*
 * Robolectric tests expect fun.loadadds to return a value until the pro key holds the ad-removal
 * string and null once it does, and fun.getAllMedia to come back empty when no provider answers.
 */
package zenririo.com.ConnectPlayer;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class funTest {

    @Test
    public void loadaddsGivesAnInterstitialUntilAdsAreRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        AdView ads = new AdView(context, null);

        assertNotNull(fun.loadadds(ads, context));
        Utils.setProKey("adremoval_connectplayer");
        try {
            assertNull(fun.loadadds(ads, context));
        } finally {
            // This runs even when the assertion above fails, so later tests never inherit the
            // ad-removal key.
            Utils.setProKey("null");
        }
    }

    @Test
    public void getAllMediaIsEmptyWhenNoProviderAnswers() {
        assertTrue(fun.getAllMedia(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
