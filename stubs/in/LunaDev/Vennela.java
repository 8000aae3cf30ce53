// Stand-in for in.LunaDev.Vennela (outside library, not served by any registry): Luna(Activity) does nothing.
package in.LunaDev;

import android.app.Activity;

public class Vennela {

    public static void Luna(Activity activity) {
    }
}
