/*
 * Binds a list of picture strings into item_puzzle_checked_picture rows. Each row loads its
 * picture with Glide and wires a throttled click on its state icon to a
 * RemoveCheckedPictureAction, which reports the row position to the public listener field.
 */
package app.feature.common.common.ui.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;

import app.format.task.ViewExtKt;

public final class PuzzleCheckedPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The owner assigns this; while it is null, clicks on the state icon do nothing.
     */
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(int position);
    }

    public PuzzleCheckedPictureAdapter() {
        super(R.layout.item_puzzle_checked_picture, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        // One image serves as both the placeholder while loading and the error image if the load
        // fails, and centerCrop fills the view.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.glide_error_img).error(R.mipmap.glide_error_img);
        Glide.with(getContext()).asDrawable().load(item).apply(requestOptions).into((ImageView) baseViewHolder.getView(R.id.item_checked_picture_pic));
        // A fresh action is built on each bind and captures this holder, so the position is read
        // when the click happens, not when the row was bound.
        ViewExtKt.throttleClick(baseViewHolder.getView(R.id.iv_choose_state), new RemoveCheckedPictureAction(this, baseViewHolder));
    }
}
