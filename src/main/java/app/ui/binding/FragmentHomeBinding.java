/*
 * Holds a RelativeLayout root and the tiles, icons and texts of a screen so callers reach them by
 * field. There is no lookup in this class; whoever builds it passes every view, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * rootView and container are separate parameters, so they are distinct views only when the
     * caller passes distinct ones.
     */
    public final RelativeLayout rootView;
    public final RelativeLayout container;
    /**
     * The tile fields mix ImageView and LinearLayout, so code that styles or listens on a tile
     * must use the type declared here.
     */
    public final ImageView superResolutionTile;
    public final ImageView stretchRecoveryTile;
    public final ImageView settingIcon;
    public final ImageView photoTextTile;
    public final ImageView photoTranslateTile;
    public final LinearLayout carModelTile;
    public final LinearLayout landmarkTile;
    public final LinearLayout puzzleTile;
    public final LinearLayout formatTile;
    public final LinearLayout watermarkTile;
    public final TextView appNameText;
    public final TextView beianText;

    /**
     * gridLayout and homeBanner are taken but dropped, so no field exposes them. Many parameters
     * share a type (seven LinearLayouts, five ImageViews), so argument order is checked only by
     * the caller.
     */
    public FragmentHomeBinding(RelativeLayout rootView, ImageView superResolutionTile,
        ImageView stretchRecoveryTile, GridLayout gridLayout,
        ImageView homeBanner, ImageView settingIcon,
        LinearLayout carModelTile, LinearLayout landmarkTile,
        LinearLayout puzzleTile, LinearLayout formatTile,
        ImageView photoTextTile, ImageView photoTranslateTile,
        LinearLayout watermarkTile, RelativeLayout container,
        TextView appNameText, TextView beianText) {
        // Each kept field gets the parameter of the same name.
        this.rootView = rootView;
        this.container = container;
        this.superResolutionTile = superResolutionTile;
        this.stretchRecoveryTile = stretchRecoveryTile;
        this.settingIcon = settingIcon;
        this.photoTextTile = photoTextTile;
        this.photoTranslateTile = photoTranslateTile;
        this.carModelTile = carModelTile;
        this.landmarkTile = landmarkTile;
        this.puzzleTile = puzzleTile;
        this.formatTile = formatTile;
        this.watermarkTile = watermarkTile;
        this.appNameText = appNameText;
        this.beianText = beianText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
