package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a message row layout; unlike several sibling bindings, every constructor argument is
 * stored in a field of the same name.
 */
public final class PhotoPreviewMenuListener implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * etContent is the editable field, while tvContent and tvContentReply are display-only
     * TextViews.
     */
    public final EditText etContent;
    public final ImageView ivDone;
    public final ImageView ivHot;
    public final ImageView ivReply;
    public final LinearLayout llMessage;
    public final LinearLayout llReply;
    public final LinearLayout llWrite;
    public final TextView tvContent;
    public final TextView tvContentReply;
    public final TextView tvTime;
    public final TextView tvType;

    /**
     * Parameter order matches field order, yet three LinearLayouts and four TextViews in a row can
     * still be swapped without a compile error.
     */
    public PhotoPreviewMenuListener(RelativeLayout rootView, EditText etContent,
        ImageView ivDone, ImageView ivHot, ImageView ivReply,
        LinearLayout llMessage, LinearLayout llReply, LinearLayout llWrite,
        TextView tvContent, TextView tvContentReply, TextView tvTime,
        TextView tvType) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivDone = ivDone;
        this.ivHot = ivHot;
        this.ivReply = ivReply;
        this.llMessage = llMessage;
        this.llReply = llReply;
        this.llWrite = llWrite;
        this.tvContent = tvContent;
        this.tvContentReply = tvContentReply;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
