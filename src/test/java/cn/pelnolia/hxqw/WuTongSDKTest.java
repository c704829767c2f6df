/*
 * Checks how WuTongSDK turns integer platform and type codes into SNEvent enums and forwards show,
 * click and withdraw events to the c reporter, whose lines under the tag "c" reveal the arguments
 * it received. It also covers the risk-user query and placement-id lookups that fall back to a
 * default id.
 */
package cn.pelnolia.hxqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.midevio.event.SNEvent.AdPlatform;
import com.midevio.event.SNEvent.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WuTongSDKTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh sdk.
     */
    private final WuTongSDK sdk = new WuTongSDK();

    @Test
    public void reportsShowClickAndWithdraw() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Code 15 maps to CSJ and type 1 to REWARD_VIDEO, so the logged line names both, followed
        // by the view.
        sdk.showAd(view, 15, "p1", 1);
        // Code 29 maps to SIGMOB and type 3 to INTERSTITIAL; with no view, the reporter's
        // view-less overload logs no "view =" part.
        sdk.clickAd(29, "p2", 3);
        // The arguments are reordered: "u1" becomes the account and "o1" the cashId, the channel
        // is always WECHAT, and 1.5f prints as "1.5".
        sdk.onWithdraw("u1", 1.5f, "o1");
        assertEquals("SHOW platform = CSJ; posId = p1; type = REWARD_VIDEO; view = " + view,
                ShadowLog.getLogsForTag("c").get(0).msg);
        assertEquals("CLICK platform = SIGMOB; posId = p2; type = INTERSTITIAL",
                ShadowLog.getLogsForTag("c").get(1).msg);
        assertEquals("withdraw cashId = o1; cash = 1.5; channel = WECHAT; account = u1",
                ShadowLog.getLogsForTag("c").get(2).msg);
    }

    @Test
    public void mapsPlatformsAndTypes() {
        // Only codes 8, 15, 28, 29 and 0 are checked; 0 gives BQT.
        assertEquals(AdPlatform.KUAISHOU, sdk.getAdPlatform(8));
        assertEquals(AdPlatform.CSJ, sdk.getAdPlatform(15));
        assertEquals(AdPlatform.YLH, sdk.getAdPlatform(28));
        assertEquals(AdPlatform.SIGMOB, sdk.getAdPlatform(29));
        assertEquals(AdPlatform.BQT, sdk.getAdPlatform(0));
        // Type codes 1 to 6 follow the order of the AdType enum.
        assertEquals(AdType.REWARD_VIDEO, sdk.getAdType(1));
        assertEquals(AdType.FULL_SCREEN_VIDEO, sdk.getAdType(2));
        assertEquals(AdType.INTERSTITIAL, sdk.getAdType(3));
        assertEquals(AdType.NATIVE, sdk.getAdType(4));
        assertEquals(AdType.BANNER, sdk.getAdType(5));
        assertEquals(AdType.SPLASH, sdk.getAdType(6));
    }

    @Test
    public void asksWhetherRiskUser() {
        // The SNADS stub always answers false, so this only shows that the call goes through.
        assertFalse(sdk.isRiskUser());
    }

    @Test
    public void looksUpPlacementIds() {
        // The SNMediation stub returns a given default unchanged, so the null returned for an
        // empty default comes from WuTongSDK itself, not from the stub.
        assertEquals("r", sdk.getRewardVideoId(1, "r"));
        assertNull(sdk.getRewardVideoId(1, ""));
        assertEquals("i", sdk.getInterstitialId(1, "i"));
        assertNull(sdk.getInterstitialId(1, ""));
        assertEquals("b", sdk.getBannerId(1, "b"));
        assertNull(sdk.getBannerId(1, ""));
        assertEquals("n", sdk.getNativeId(1, "n"));
        assertNull(sdk.getNativeId(1, ""));
        assertEquals("s", sdk.getSplashId(1, "s"));
        assertNull(sdk.getSplashId(1, ""));
    }
}
