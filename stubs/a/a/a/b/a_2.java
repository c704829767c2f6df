// Stand-in for the ad SDK's entrust-key setup: the real SDK can't be had here.
package a.a.a.b;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class a_2 {

    public static void a(Context context, String[] entrustKey) {
        Log.i("a_2", "entrustKey = " + Arrays.toString(entrustKey));
    }
}
