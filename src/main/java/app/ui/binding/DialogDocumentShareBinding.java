package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quarevo.scan.zhenguang.R;

/**
 * Binds an overlay rooted in a RelativeLayout with one image and six TextViews.
 */
public final class DialogDocumentShareBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imageView;
    public final TextView panelView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    /**
     * Five label arguments share the TextView type, so passing them out of order compiles but
     * swaps the labels.
     */
    public DialogDocumentShareBinding(RelativeLayout rootView, ImageView imageView, TextView panelView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.panelView = panelView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static DialogDocumentShareBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) break missingId;
            id = R.id.tv_long_image;
            TextView panelView = rootView.findViewById(id);
            if (panelView == null) break missingId;
            id = R.id.tv_tab_image;
            TextView labelOne = rootView.findViewById(id);
            if (labelOne == null) break missingId;
            id = R.id.tv_tab_more;
            TextView labelTwo = rootView.findViewById(id);
            if (labelTwo == null) break missingId;
            id = R.id.tv_to_album;
            TextView labelThree = rootView.findViewById(id);
            if (labelThree == null) break missingId;
            id = R.id.tv_to_share;
            TextView labelFour = rootView.findViewById(id);
            if (labelFour == null) break missingId;
            id = R.id.tv_txt_title;
            TextView labelFive = rootView.findViewById(id);
            if (labelFive == null) break missingId;
            return new DialogDocumentShareBinding((RelativeLayout) rootView, imageView, panelView, labelOne, labelTwo, labelThree, labelFour, labelFive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
