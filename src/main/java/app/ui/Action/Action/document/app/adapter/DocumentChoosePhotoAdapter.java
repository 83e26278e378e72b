/*
 * List adapter for picking document photos. Each row loads its picture with Glide from the bean's
 * path and shows a checked or unchecked box from isChoose; taps on the box arrive as child clicks.
 */
package app.ui.Action.Action.document.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.document.bean.DocumentPhotoChooseBean;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

public final class DocumentChoosePhotoAdapter extends BaseQuickAdapter<DocumentPhotoChooseBean, BaseViewHolder> {

    public final Context context;

    @Override
    public void convert(BaseViewHolder holder, DocumentPhotoChooseBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView chooseImage = holder.getView(R.id.iv_choose_pic);
        // Glide loads asynchronously into the row's ImageView and is tied to the context passed at
        // construction.
        Glide.with(context)
                .load(item.getPath()).into(chooseImage);
        holder.setImageResource(R.id.iv_choose_state, item.isChoose() ?
                R.mipmap.check_box_yes : R.mipmap.check_box_no);
    }

    public DocumentChoosePhotoAdapter(Context mContext) {
        super(R.layout.item_document_choose_photo);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        // Registering iv_choose_state lets the host's child-click listener receive box taps;
        // convert itself never changes isChoose.
        addChildClickViewIds(R.id.iv_choose_state);
    }
}
