/*
 * Carries one reward ad request onto the UI thread. When run, it passes the request to
 * InspireAdManager with a LoadCallback bound to itself, so results are reported under this task's
 * codeId. The service argument is not kept.
 */
package app.elnoto.bridge;

import android.app.Activity;

public class LoadTask implements Runnable {

    public final Activity activity;
    public final String key;
    public final String codeId;
    public final String userId;
    public final String extraData;

    public LoadTask(ElnoToServiceImpl elnoToService, Activity activity, String key, String codeId, String userId, String extraData) {
        this.activity = activity;
        this.key = key;
        this.codeId = codeId;
        this.userId = userId;
        this.extraData = extraData;
    }
    @Override
    public void run() {
        InspireAdManager.loadInspireAd(activity, key, codeId, userId,extraData, new LoadCallback(this));
    }

}
