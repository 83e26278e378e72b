/*
 * Copies each existing file named in a list of paths into the app's files directory and returns
 * the absolute paths of the copies that succeeded. It runs as a coroutine lambda: create builds a
 * fresh instance from the same captured list, context and callback, and invoke builds one and runs
 * invokeSuspend at once. The loop has no suspension points, so it finishes in one pass and reports
 * progress after every input path.
 */
package app.scan.core.core.ocr.common;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.format.util.FileUtils;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.quarevo.scan.zhenguang.ui.ocr.PhotoAlbumRepository$copyToAppDir$2", f = "PhotoAlbumRepository.kt", l = {}, m = "invokeSuspend")
public final class CopyToAppDirContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<String>>, Object> {
    public final Context context;
    public final List<String> paths;
    // Receives (paths handled so far, total paths); for three paths it gets (1,3), (2,3), (3,3)
    // even if some are missing or fail to copy.
    public final Function2<Integer, Integer, Unit> onProgress;

    public CopyToAppDirContinuation(List<String> list, Context context, Function2<? super Integer, ? super Integer, Unit> onProgress, Continuation<? super CopyToAppDirContinuation> continuation) {
        // Arity 2 matches the two Function2 parameters, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.paths = list;
        this.context = context;
        this.onProgress = (Function2<Integer, Integer, Unit>) onProgress;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CopyToAppDirContinuation copy = new CopyToAppDirContinuation(this.paths, this.context, this.onProgress, 
                (Continuation<? super CopyToAppDirContinuation>) continuation);
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super ArrayList<String>> continuation) {
        // Since invokeSuspend never suspends, this returns the finished list directly.
        return new CopyToAppDirContinuation(this.paths, this.context, this.onProgress, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Copies every existing photo into the app directory and reports progress after each path.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ArrayList result = new ArrayList();
        List<String> list = this.paths;
        Context context = this.context;
        Function2<Integer, Integer, Unit> onProgress = this.onProgress;
        int i = 0;
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            // The counter turns negative only after it wraps past Integer.MAX_VALUE, which this
            // guard reports as an index overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            File file = new File(((String) next));
            if (file.exists()) {
                // Target name is the current millisecond time plus ".jpg"; two copies within the
                // same millisecond would share one; a taken name gets a counter after the time.
                File targetFile = FileUtils.createFile(context, FileUtils.untaken(new File(context.getFilesDir(), System.currentTimeMillis() + ".jpg")).getName());
                boolean copySucceed = false;
                // The source is checked again after the target file is created; if this fails,
                // nothing is copied and no path is added.
                if (file.exists()) {
                    String sourcePath = file.getAbsolutePath();
                    String targetPath = targetFile.getAbsolutePath();
                    copySucceed = FileUtils.tryCopyFile(sourcePath, targetPath);
                }
                // A failed copy is simply left out, so the result can be shorter than the input
                // while keeping input order.
                if (copySucceed) {
                    String copiedPath = targetFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(copiedPath, "targetFile.absolutePath");
                    result.add(copiedPath);
                }
            }
            onProgress.invoke(new Integer(nextIndex), new Integer(list.size()));
            i = nextIndex;
        }
        // An empty input list yields an empty result and no progress calls.
        return result;
    }
}
