// Stand-in for Remote Config's storage client (R8-renamed): a its Context, b its file name.
package z5;

import android.content.Context;

public final class l_2 {
    public Context a;
    public String b;
}
