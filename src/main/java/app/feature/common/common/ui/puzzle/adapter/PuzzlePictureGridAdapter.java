/*
 * Grid adapter for choosing puzzle pictures: each cell loads the item's URL with Glide and shows a
 * checkbox image matching the item's checked flag.
 */
package app.feature.common.common.ui.puzzle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.puzzle.bean.PuzzleChoosePicBean;

import java.util.List;

public final class PuzzlePictureGridAdapter extends BaseQuickAdapter<PuzzleChoosePicBean, BaseViewHolder> {
    public PuzzlePictureGridAdapter(List<PuzzleChoosePicBean> list) {
        super(R.layout.item_puzzle_choose_picture, list);
        // Registers the picture view for child clicks, so taps on it reach the adapter's
        // child-click listener rather than only the item click.
        addChildClickViewIds(R.id.item_choose_picture_pic);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PuzzleChoosePicBean item) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.item_choose_picture_pic);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.item_choose_picture_state);
        // The same mipmap is shown while loading and when loading fails, and the image is
        // center-cropped to fill the view.
        Glide.with(getContext()).load(item.getUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.glide_error_img).error(R.mipmap.glide_error_img)).into(imageView);
        // Both branches set the background, so a recycled holder never keeps the previous item's
        // checkbox image.
        imageView2.setBackgroundResource(item.isChecked() ? R.mipmap.check_box_yes : R.mipmap.check_box_no);
    }
}
