// Stand-in for the ad SDK's event reporter: the real SDK can't be had here, so events are logged.
package a.a.a.b;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.midevio.event.SNEvent;

public class c {
    private static final String TAG = "c";
    private static final c INSTANCE = new c();

    public Context b;

    public static c a() {
        return INSTANCE;
    }

    public void a(View view, SNEvent.AdPlatform platform, String posId, SNEvent.AdType type, SNEvent.AdEvent event) {
        Log.i(TAG, event + " platform = " + platform + "; posId = " + posId + "; type = " + type + "; view = " + view);
    }

    public void a(SNEvent.AdPlatform platform, String posId, SNEvent.AdType type, SNEvent.AdEvent event) {
        Log.i(TAG, event + " platform = " + platform + "; posId = " + posId + "; type = " + type);
    }

    public void b(String cashId, float cash, SNEvent.WithdrawChannel channel, String account) {
        Log.i(TAG, "withdraw cashId = " + cashId + "; cash = " + cash + "; channel = " + channel + "; account = " + account);
    }
}
