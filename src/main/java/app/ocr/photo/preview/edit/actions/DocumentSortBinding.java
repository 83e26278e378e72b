package app.ocr.photo.preview.edit.actions;

import com.quarevo.scan.zhenguang.ui.document.bean.Photo;
import com.quarevo.scan.zhenguang.ui.ocr.PhotoPreviewActivity;

import java.util.List;

import u3c0u3c0u3c0u3a9u3b4.u3b3u3b4u3b2u3b1u3c0.u3b8u3b4u3b2u3b8u3b8_2;
import u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b3u3b1u3b2u3b8.u3bbu3c0u3b8u3b1u3b8u3a9u3bcu3b8u3b4;
import u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b8u3bbu3b4u3a3u3b2u3b4u3b2u3b4.u3a3u3b8u3bbu3bcu3b4u3a9u3b2u3a3_2;
import u3c0u3c0u3c0u3a9u3b4.u3b8u3a3u3a3u3a3u3b3u3bbu3b1u3b8u3b3u3b2.u3b8u3bbu3b4u3a3u3b2u3b4u3b2u3b4.u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2;

/**
 * Reloads the document list for the current path when invoked.
 */
public final class DocumentSortBinding extends u3a3u3b8u3bbu3bcu3b4u3a9u3b2u3a3_2 implements u3bbu3c0u3b8u3b1u3b8u3a9u3bcu3b8u3b4 {
    public final PhotoPreviewActivity activity;

    public DocumentSortBinding(PhotoPreviewActivity photoPreviewActivity) {
        super(0);
        this.activity = photoPreviewActivity;
    }

    @Override
    public Object invoke() {
        DocumentListViewModel documentListViewModel = this.activity.viewModel;
        // A missing viewModel throws rather than skipping the reload.
        if (documentListViewModel == null) {
            u3a3u3c0u3b2u3c0u3bbu3bbu3c0u3c0_2.γΣδμΣ("viewModel");
            throw null;
        }
        // When the activity has no current path and the photo has no paths either, loadPath
        // receives null.
        String currentPath = this.activity.getCurrentPath();
        if (currentPath == null) {
            // Falls back to the photo's paths when no current path is set
            Photo photo = this.activity.photo;
            List<String> paths = photo == null ? null : photo.getPaths();
            if (paths != null) {
                // Derives a single path from the photo's path list, which is used only when the
                // activity reports no current path.
                currentPath = u3b8u3b4u3b2u3b8u3b8_2.Σπβπλλππ(paths);
            }
        }
        documentListViewModel.loadPath(currentPath);

        return u3c0u3c0u3c0u3a9u3b4.u3b3u3a3u3b4u3bcu3a3.λπθαθΩμθδ;
    }
}
