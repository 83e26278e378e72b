/*
 * A coroutine body that copies each path of a photo into a folder named after the app inside the
 * public Pictures directory. It registers each copy with the media store and the media scanner,
 * and reports progress as (done, total). create and invoke each build a fresh instance with the
 * same captured values, and invokeSuspend does all the work in one pass without suspending. The
 * result is a Success carrying the saved absolute paths in source order, or an Error with the
 * exception message or a fixed fallback text.
 */
package app.scan.core.common.format.picture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.format.convert.ui.conversion.Kotlin.AlbumSaveRepository;
import app.format.util.FileUtils;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quarevo.scan.zhenguang.ui.format.PictureSaveRepository$savePhotosToAlbum$2", f = "PictureSaveRepository.kt", l = {}, m = "invokeSuspend")
public final class SavePhotosToAlbumBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormatPhoto photo;
    public final Function2<Integer, Integer, Unit> onProgress;
    public final Context context;
    public final String extension;
    public final AlbumSaveRepository repository;

    public SavePhotosToAlbumBlock(FormatPhoto formatPhoto, Function2<? super Integer, ? super Integer, Unit> progressCallback, Context context, String str, AlbumSaveRepository albumRepository, Continuation<? super SavePhotosToAlbumBlock> continuation) {
        super(2, (Continuation) continuation);
        this.photo = formatPhoto;
        this.onProgress = (Function2<Integer, Integer, Unit>) progressCallback;
        this.context = context;
        this.extension = str;
        this.repository = albumRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the continuation is passed to the new instance.
        return (Continuation<Unit>) (Continuation) new SavePhotosToAlbumBlock(this.photo, this.onProgress, this.context, this.extension, this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new SavePhotosToAlbumBlock(this.photo, this.onProgress, this.context, this.extension, this.repository, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; on a normal start it is Unit.
        ResultKt.throwOnFailure(obj);
        savePhotos:
        {
            AlbumSaveRepository.SaveResult result;
            try {
                List paths = this.photo.getPaths();
                // Null paths count as an empty list: progress reports (0, 0) once and the result
                // is a Success with no paths.
                if (paths == null) {
                    paths = EmptyList.INSTANCE;
                }
                // The first report comes before any copy. Each item then reports its 1-based
                // position before it is copied, so three paths give (0,3), (1,3), (2,3), (3,3).
                this.onProgress.invoke(new Integer(0), new Integer(paths.size()));
                String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + this.context.getString(com.quarevo.scan.zhenguang.R.string.app_name);
                List<String> savedPaths = new ArrayList<>();
                Function2<Integer, Integer, Unit> progress = this.onProgress;
                String str = this.extension;
                AlbumSaveRepository albumRepository = this.repository;
                Context context = this.context;
                int i = 0;
                for (Object next : paths) {
                    int position = i + 1;
                    // i goes negative only if the index overflows int. The helper then throws, and
                    // the catch below turns that into an Error.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        break savePhotos;
                    }
                    String sourcePath = (String) next;
                    progress.invoke(new Integer(position), new Integer(paths.size()));
                    File file = new File(dirPath);
                    // The folder is checked on every pass, so it is recreated if it is removed
                    // while the loop runs. The result of mkdirs is not checked.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Files are named by the current millisecond, so two copies made in the same
                    // millisecond would share a name; a taken name gets a counter after the time.
                    File file2 = new File(dirPath, System.currentTimeMillis() + "." + str);
                    file2 = FileUtils.untaken(file2);
                    // A failed copy aborts the loop with the fixed message. Files already copied
                    // stay in the album, but their paths are not returned.
                    if (!FileUtils.tryCopyFile(sourcePath, file2.getAbsolutePath())) {
                        throw new Exception("文件复制失败");
                    }
                    AlbumSaveRepository.saveToMediaStore(albumRepository, context, file2);
                    // Let the media scanner pick up the copied file
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(Intrinsics.stringPlus("file://", file2.getAbsolutePath()))));
                    String absolutePath = file2.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "outputFile.absolutePath");
                    savedPaths.add(absolutePath);
                    i = position;
                }
                result = new AlbumSaveRepository.SaveResult.Success(savedPaths);
            } catch (Exception e) {
                String message = e.getMessage();
                result = new AlbumSaveRepository.SaveResult.Error(message == null ? "保存失败" : message);
            }
            return result;
        }
        // The overflow helper throws before its break runs, so this line is not reached.
        throw null;
    }
}
