package app.ui.base;

import java.util.Map;

import Coroutines.ValueDispatcher.AreaUnits;

import ui.base.ByteArrayRequestBody;
import ui.base.DataSizeUnits;
import ui.base.PhotoPathsRefresher;
import ui.base.ScopeTask;
import ui.base.TaskHandle;

import Kotlin.ValueDispatcher.ClickHandler;
import Kotlin.ValueDispatcher.DefaultContext;
import Kotlin.tasks.ImageCaptureCallback;
import kotlin.jvm.internal.Intrinsics;
import Kotlin.FormatViewModel.Coroutines.TranslateRepository;

public class LoadingDialog extends AreaUnits {
    /**
     * Mask bit 1 selects the default context and bit 2 the default start. A clear bit leaves that
     * argument null, and the check below then rejects it.
     */
    public static TaskHandle loadData(LoadingDialog receiver,
                                      ClickHandler context, PhotoPathsRefresher start, TranslateRepository block, int i, Object obj) {
        // bits of the mask select the default context and the default start
        DefaultContext contextArg;
        if ((i & 1) != 0) {
            contextArg = DefaultContext.INSTANCE;
        } else {
            contextArg = null;
        }
        PhotoPathsRefresher startArg;
        if ((i & 2) != 0) {
            startArg = PhotoPathsRefresher.DEFAULT;
        } else {
            startArg = null;
        }
        Intrinsics.checkNotNullParameter(contextArg, "context");
        Intrinsics.checkNotNullParameter(startArg, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // reuse the scope stored under the job key, or create and store a new one
        Map<String, Object> map = receiver.tagMap;
        Object obj2 = null;
        // A null tag map skips the lookup and goes straight to creating a scope.
        if (map != null) {
            synchronized (map) {
                obj2 = receiver.tagMap.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        DataSizeUnits scope = (DataSizeUnits) obj2;
        if (scope == null) {
            // The new scope is built before taking the lock so the lock is held only for the check
            // and put.
            Object factory = new Coroutines.ValueDispatcher.ActivityBindingFactory(ClickHandler.Element.Defaults.plus(new ScopeTask(null), ByteArrayRequestBody.getMain().getImmediate()));
            Object existing;
            synchronized (receiver.tagMap) {
                existing = receiver.tagMap.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                // Another thread may have stored a scope since the first lookup. Only the first
                // one stored is kept, and every caller uses it.
                if (existing == null) {
                    receiver.tagMap.put("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", factory);
                }
            }
            if (existing != null) {
                factory = existing;
            }
            // If the owner is already cleared, the scope is closed right away so it cannot outlive
            // it.
            if (receiver.cleared) {
                AreaUnits.closeTag(factory);
            }
            Intrinsics.checkNotNullExpressionValue(factory, "setTagIfAbsent(\n        …Main.immediate)\n        )");
            scope = (DataSizeUnits) factory;
        }
        return ImageCaptureCallback.launch(scope, contextArg, startArg, block);
    }
}
