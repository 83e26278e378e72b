/*
 * Wraps the document share dialog, a RelativeLayout root holding a close icon and six texts. bind
 * finds the seven children by id, stopping at the first absent one and throwing
 * NullPointerException with its resource name. When all are found, it passes them to the
 * constructor, which stores every argument in a field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

public final class DialogDocumentShareBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView closeIcon;
    public final TextView tvLongImage;
    public final TextView tvTabImage;
    public final TextView tvTabMore;
    public final TextView tvToAlbum;
    public final TextView tvToShare;
    public final TextView tvTxtTitle;

    /**
     * The compiler cannot tell the six TextView parameters apart. Their order here (long image,
     * tab image, tab more, to album, to share, title) must stay in step with the call in bind.
     */
    public DialogDocumentShareBinding(RelativeLayout rootView, ImageView closeIcon, TextView tvLongImage, TextView tvTabImage, TextView tvTabMore, TextView tvToAlbum, TextView tvToShare, TextView tvTxtTitle) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.tvLongImage = tvLongImage;
        this.tvTabImage = tvTabImage;
        this.tvTabMore = tvTabMore;
        this.tvToAlbum = tvToAlbum;
        this.tvToShare = tvToShare;
        this.tvTxtTitle = tvTxtTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static DialogDocumentShareBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order. If tv_tab_more and tv_to_share were both missing, only
        // tv_tab_more would be reported, because the break leaves id at that value and the later
        // lookups never run.
        missingId: {
            id = R.id.iv_close;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) break missingId;
            id = R.id.tv_long_image;
            TextView tvLongImage = rootView.findViewById(id);
            if (tvLongImage == null) break missingId;
            id = R.id.tv_tab_image;
            TextView tvTabImage = rootView.findViewById(id);
            if (tvTabImage == null) break missingId;
            id = R.id.tv_tab_more;
            TextView tvTabMore = rootView.findViewById(id);
            if (tvTabMore == null) break missingId;
            id = R.id.tv_to_album;
            TextView tvToAlbum = rootView.findViewById(id);
            if (tvToAlbum == null) break missingId;
            id = R.id.tv_to_share;
            TextView tvToShare = rootView.findViewById(id);
            if (tvToShare == null) break missingId;
            id = R.id.tv_txt_title;
            TextView tvTxtTitle = rootView.findViewById(id);
            if (tvTxtTitle == null) break missingId;
            return new DialogDocumentShareBinding((RelativeLayout) rootView, closeIcon, tvLongImage, tvTabImage, tvTabMore, tvToAlbum, tvToShare, tvTxtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
