/*
 * Shows a list of image path strings, one per cell, each loaded by Glide into the cell's image
 * view using the context given at construction.
 */
package app.main.core.feature.ocr.photo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;

import com.bumptech.glide.Glide;

public final class PhotoPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public PhotoPreviewAdapter(Context mcontext) {
        super(R.layout.item_photo_preview);
        this.context = mcontext;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView itemView = holder.getView(R.id.iv_photo);
        // Glide replaces any earlier load on a recycled view, so a cell does not show a stale
        // image.
        Glide.with(context).load(item).into(itemView);
    }
}
