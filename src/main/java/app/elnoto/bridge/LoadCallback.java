/*
 * Reports a reward ad's load result to the native service under the requesting task's codeId:
 * start when an ad is loaded and stop when the load fails. Each report is skipped when no service
 * is available.
 */
package app.elnoto.bridge;

import app.core.common.router.util.ServiceLocator;
import app.contract.Lifecycle;

import com.ixvavio.common.api.ModuleNativeService;

public class LoadCallback implements Lifecycle {

    public final LoadTask task;

    public LoadCallback(LoadTask task) {
        this.task = task;
    }

    @Override
    public void start() {
        ModuleNativeService service = ServiceLocator.getNativeService();
        if (service != null) {
            service.inspireAdResult(this.task.codeId, "212");
        }
    }

    @Override
    public void stop() {
        ModuleNativeService moduleNativeService = ServiceLocator.getNativeService();
        if (moduleNativeService != null) {
            moduleNativeService.inspireAdResult(this.task.codeId, "211");
        }
    }

}
