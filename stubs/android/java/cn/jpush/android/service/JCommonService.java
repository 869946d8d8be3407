/* Stand-in for cn.jpush.android.service.JCommonService (JPush/JCore push service base; no served artifact
 * has it): a plain Service the app's push service extends. No push connection is made; binding returns
 * null. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
