/* Stand-in for Google's Mobile Ads entry point, plain name. */
package ads;

import android.content.Context;

import initialization.InitCompleteListener;
import initialization.InitStatus;

public class AdsSdk {

    public static void initialize(Context context, InitCompleteListener listener) {
        AdScreen.post(() -> listener.onInitComplete(new InitStatus()));
    }
}
