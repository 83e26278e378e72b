/*
 * Binds a picture-picker list with two row types: picture entries and a camera entry. Picture rows
 * load their URL with Glide. They also show a checkbox icon whose state is read from a
 * position-keyed map that other code fills. Clicks on the image and camera views go to the base
 * adapter's child-click listener, not the row click.
 */
package com.app.core.ui.feature.vision.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.vision.bean.VisionChoosePicBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VisionChoosePicAdapter extends BaseMultiItemQuickAdapter<VisionChoosePicBean, BaseViewHolder> {
    /**
     * Keyed by adapter position, and a missing key counts the same as false, meaning unchecked.
     * Keys are not moved when items are inserted or removed, so a key can end up pointing at a
     * different item.
     */
    public final Map<Integer, Boolean> checkedPositions = new LinkedHashMap<>();

    @Override
    public void convert(BaseViewHolder holder, VisionChoosePicBean item) {
        // Only picture items show an image and a check state
        if (holder.getItemViewType() == VisionChoosePicBean.LIST) {
            // The error image is also the loading placeholder, so a picture that failed to load
            // looks the same as one still loading.
            RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.glide_error_img).placeholder(R.mipmap.glide_error_img);
            Glide.with(getContext()).load(item.getUrl()).apply(options).into((ImageView) holder.getView(R.id.iv_choose_pic));
            ImageView itemChoose = holder.getView(R.id.iv_choose_state);
            // getAdapterPosition is read when the row is bound, so the checkbox must be rebound
            // after the map changes for the icon to update.
            boolean isChecked = Boolean.TRUE.equals(this.checkedPositions.get(holder.getAdapterPosition()));
            Glide.with(getContext()).load(isChecked ? Integer.valueOf(R.mipmap.check_box_yes) : Integer.valueOf(R.mipmap.check_box_no)).into(itemChoose);
        }
    }

    public VisionChoosePicAdapter(Context context, List<VisionChoosePicBean> datas, int spanCount) {
        super(datas);
        addItemType(VisionChoosePicBean.LIST, R.layout.item_choose_picture_huoshan);
        addItemType(VisionChoosePicBean.PHOTOGRAPH, R.layout.item_choose_pic_photograph);
        addChildClickViewIds(R.id.iv_choose_pic);
        addChildClickViewIds(R.id.iv_choose_camera);
    }
}
