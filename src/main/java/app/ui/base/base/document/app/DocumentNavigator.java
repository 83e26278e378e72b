/*
 * Opens a detail screen for a saved document record. startPreview converts the record's stored
 * image string into a list through DocumentRepository. It wraps that list in a Photo together with
 * a type label, title, card type, position and creation time, and passes the Photo as the "photos"
 * extra.
 */
package app.ui.base.base.document.app;

import android.app.Activity;
import android.content.Intent;

import com.quarevo.scan.zhenguang.ui.document.DocumentCompleteActivity;
import com.quarevo.scan.zhenguang.ui.document.DocumentPreviewActivity;
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean;
import com.quarevo.scan.zhenguang.ui.document.bean.Photo;

import java.util.Arrays;
import java.util.List;

import app.ui.Action.Action.document.app.DocumentRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentNavigator {

    /**
     * id is forwarded only to the complete screen, while position travels inside the Photo.
     */
    public static final void startPreview(Activity activity, FileDaoBean fileDaoBean, int id, int position) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fileDaoBean, "bean");
        // Nothing is started when the converted list is empty.
        List<String> stringList = DocumentRepository.INSTANCE.stringToList(fileDaoBean.getImages());
        if (!stringList.isEmpty()) {
            // The label is chosen by type 3, 5, 23, 8, 9, 10, 11 or 12, with a default label for
            // any other type, and a null creation time becomes 0. For example, type 23 gets its
            // own label but, being outside 3 to 8, opens the complete screen, which alone also
            // receives the id and contentType extras.
            Photo photo = new Photo(stringList, fileDaoBean.getType() == 3 ? "拍图识字" : fileDaoBean.getType() == 5 ? "拍图翻译" : fileDaoBean.getType() == 23 ? "图片超分辨率" : fileDaoBean.getType() == 8 ? "地标识别" : fileDaoBean.getType() == 9 ? "添加水印" : fileDaoBean.getType() == 10 ? "车型识别" : fileDaoBean.getType() == 11 ? "图像拉伸恢复" : fileDaoBean.getType() == 12 ? "格式转换" : "文档", fileDaoBean.getTitle(), fileDaoBean.getCardType(), position, fileDaoBean.getCreatTime() == null ? 0 : fileDaoBean.getCreatTime().longValue(), null, null);
            // types 3 to 8 open the preview screen, all others the complete screen
            activity.startActivity(Arrays.asList(new Integer[]{3, 4, 5, 6, 7, 8}).contains(Integer.valueOf(fileDaoBean.getType())) ? new Intent(activity, DocumentPreviewActivity.class).putExtra("photos", photo) : new Intent(activity, DocumentCompleteActivity.class).putExtra("photos", photo).putExtra("id", id).putExtra("contentType", fileDaoBean.getType()));
        }
    }
}
