// Stand-in for the ent.oneweone.cn.update library's UpdateTools: that library asks its own update server for a
// new version; there is no such server here, so a check finds nothing and shows nothing.
package ent.oneweone.cn.update;

import android.content.Context;

public class UpdateTools {

    public static void tryUpdate(Context context) {
        tryUpdate(context, false);
    }

    /** 没有升级服务器：不发请求，不弹窗 */
    public static void tryUpdate(Context context, boolean manual) {
    }
}
