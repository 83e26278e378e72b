/*
 * Handles the actions picked in the share-document dialog for a finished document. Actions 0 and 2
 * share the activity's current page images as files, and action 1 saves them to the gallery on a
 * background coroutine. Action 3 renames the document with the given text. Each action reads the
 * activity's photo when it runs, not when the listener is built.
 */
package app.feature.ui.main.home.action;

import android.widget.Toast;
import com.quarevo.scan.zhenguang.base.BaseApp;
import com.quarevo.scan.zhenguang.ui.document.DocumentCompleteActivity;
import com.quarevo.scan.zhenguang.ui.document.bean.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import app.support.util.share.ShareUtils;
import app.ui.Action.Action.dialog.app.binding.ShareDocumentDialog;
import app.util.CommonUtils;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.Dispatchers;

public final class DocumentCompleteActionListener
        implements ShareDocumentDialog.Action {

    /**
     * Screen whose photo and title every action reads or changes.
     */
    public final DocumentCompleteActivity activity;

    public DocumentCompleteActionListener(DocumentCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action, String content) {
        switch (action) {
            case 0:
            case 2: {
                // 把图片路径转成文件后交给分享
                List<File> files = null;
                Photo photo = activity.photo;
                if (photo != null) {
                    List<String> paths = photo.getPaths();
                    if (paths != null) {
                        // Since paths is a List, the capacity is its exact size; the 10 is only a
                        // fallback for inputs that are not collections.
                        ArrayList<File> fileList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
                        for (String s : paths) {
                            fileList.add(new File(s));
                        }
                        files = CollectionsKt.toMutableList(fileList);
                    }
                }
                // A null photo or null path list shares nothing. An empty path list still reaches
                // shareFiles with an empty list.
                if (files != null) {
                    ShareUtils.shareFiles(activity, files);
                }
                break;
            }
            case 1: {
                Photo photo = activity.photo;
                List paths = photo == null ? null : photo.getPaths();
                // A missing photo and a missing path list both count as empty, so both lead to the
                // toast below.
                if (paths == null) {
                    paths = EmptyList.INSTANCE;
                }
                if (paths.isEmpty()) {
                    CommonUtils.showToast(BaseApp.Companion, "暂无图片", Toast.LENGTH_SHORT);
                    // Returns before any coroutine starts, so nothing is saved when there are no
                    // pages.
                    return;
                }
                final List<String> savePaths = paths;
                // Runs in the activity's lifecycle scope on the IO dispatcher, so the save stays
                // off the main thread and is cancelled with the activity.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> new SavePagesToGalleryTask(activity, savePaths).save(continuation));
                break;
            }
            case 3:
                // The dialog's content string becomes the new title.
                activity.updateTitle(activity, content);
                break;
            default:
                break;
        }
    }
}
