/*
 * Binds album entries to grid cells, loading each entry's image path with Glide and showing a
 * checked or unchecked icon from its choose flag; taps on that icon reach the adapter's
 * child-click listener.
 */
package app.main.core.feature.ocr.photo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.ocr.bean.PhotoAlbumBean;

import com.bumptech.glide.Glide;

public final class PhotoAlbumAdapter extends BaseQuickAdapter<PhotoAlbumBean, BaseViewHolder> {
    public Context context;

    public PhotoAlbumAdapter(Context mcontext) {
        super(R.layout.item_photo_album);
        this.context = mcontext;
        addChildClickViewIds(R.id.iv_choose_state);
    }

    @Override
    public void convert(BaseViewHolder holder, PhotoAlbumBean item) {
        ImageView itemView = holder.getView(R.id.iv_choose_pic);
        Glide.with(context)
                .load(item.getPath())
                .into(itemView);
        // The icon is set on every bind, so a recycled cell never keeps the state of the entry it
        // showed before.
        holder.setImageResource(
                R.id.iv_choose_state, item.isChoose()
                        ? R.mipmap.ic_check
                        : R.mipmap.ic_no_check
        );
    }
}
