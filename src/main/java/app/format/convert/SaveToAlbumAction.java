/*
 * Deferred storage-permission check for one PictureSaveActivity: invoking it passes the storage
 * permissions and a SavePictureAction for that same activity to ViewExtKt.checkPermission, then
 * returns Unit.
 */
package app.format.convert;

import com.quarevo.scan.zhenguang.ui.format.PictureSaveActivity;

import app.core.format.format.convert.save.SavePictureAction;
import app.format.task.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// PictureSaveActivity : 권한을 요청하는 람다
public final class SaveToAlbumAction extends Lambda implements Function0 {
    public final PictureSaveActivity activity;

    @Override
    public Object invoke() {
        PictureSaveActivity activity = this.activity;
        ViewExtKt.checkPermission(activity, ViewExtKt.getStoragePermissions(), 2, new SavePictureAction(activity));
        return Unit.INSTANCE;
    }

    public SaveToAlbumAction(PictureSaveActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
