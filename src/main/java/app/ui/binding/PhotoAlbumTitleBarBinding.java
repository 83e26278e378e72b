/*
 * bind requires iv_back, tv_right and tv_title under a RelativeLayout root and builds the binding
 * when all three exist. The constructor keeps the back icon, the title text and the root twice, as
 * rootView and titleBar. A missing view at any step drops through the nested ifs to one throw.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;

import androidx.viewbinding.ViewBinding;

public final class PhotoAlbumTitleBarBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView backButton;
    public final RelativeLayout titleBar;
    public final TextView screenTitleText;

    /**
     * rightText is taken so that bind can demand the tv_right view, but no field stores it.
     */
    public PhotoAlbumTitleBarBinding(RelativeLayout rootView, ImageView backButton, RelativeLayout titleBar, TextView rightText, TextView screenTitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.screenTitleText = screenTitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    /**
     * lookupId always holds the id being looked up, so when a lookup fails the exception names
     * that id.
     */
    public static PhotoAlbumTitleBarBinding bind(View view) {
        int lookupId = R.id.iv_back;
        ImageView backButton = view.findViewById(lookupId);
        if (backButton != null) {
            // The root is cast once and passed as both rootView and titleBar. A root that is not a
            // RelativeLayout throws ClassCastException here, after iv_back is found.
            RelativeLayout titleBar = (RelativeLayout) view;
            lookupId = R.id.tv_right;
            TextView rightText = view.findViewById(lookupId);
            if (rightText != null) {
                lookupId = R.id.tv_title;
                TextView screenTitleText = view.findViewById(lookupId);
                if (screenTitleText != null) {
                    return new PhotoAlbumTitleBarBinding(titleBar, backButton, titleBar, rightText, screenTitleText);
                }
            }
        }
        // Example: if iv_back exists but tv_right does not, lookupId is R.id.tv_right and tv_title
        // is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(lookupId)));
    }
}
