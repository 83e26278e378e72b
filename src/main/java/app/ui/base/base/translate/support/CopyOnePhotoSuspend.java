/*
 * Runs as a coroutine body that copies the file at a given path into a new file, created through
 * FileUtils and named from the current time, then returns the new absolute path or null. The
 * constructor stores the path and context, create copies both into a fresh instance, and invoke
 * builds that instance and runs its body at once.
 */
package app.ui.base.base.translate.support;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.format.util.FileUtils;
import kotlin.ResultKt;

@DebugMetadata(c = "app.ui.action.action.format.data.PickerAlbumRepository$copySelectedPhoto$2", f = "PickerAlbumRepository.kt", l = {}, m = "invokeSuspend")
public final class CopyOnePhotoSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final Context $context;
    public final String $path;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; only the stored path and context carry over.
        return (Continuation<Unit>) (Continuation) new CopyOnePhotoSuspend(this.$path, this.$context, (Continuation<? super CopyOnePhotoSuspend>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((CopyOnePhotoSuspend) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CopyOnePhotoSuspend(String str, Context context, Continuation<? super CopyOnePhotoSuspend> continuation) {
        // Arity 2 matches Function2's two parameters, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$path = str;
        this.$context = context;
    }

    // Copies the selected photo into a new timestamped file; returns its path, or null if the source is missing or the copy fails.
    @Override
    public final Object invokeSuspend(Object copy) {
        // Rethrows if the resumed value is a failed Result; otherwise the value is unused.
        ResultKt.throwOnFailure(copy);
        if (!new File(this.$path).exists()) {
            return null;
        }
        // The name is the millisecond clock plus ".jpg": at 1234 ms it is "1234.jpg", so two
        // copies made in the same millisecond get the same name.
        File des = FileUtils.createFile(this.$context, System.currentTimeMillis() + ".jpg");
        if (FileUtils.tryCopyFile(this.$path, des.getAbsolutePath())) {
            return des.getAbsolutePath();
        }
        return null;
    }
}
