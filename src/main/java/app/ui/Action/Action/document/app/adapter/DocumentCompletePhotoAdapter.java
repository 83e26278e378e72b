/*
 * Binds each string in the list, used as an image path, to one photo row: the constructor fixes
 * the row layout and keeps the context, and convert loads that string into the row's image view as
 * a bitmap through Glide.
 */
package app.ui.Action.Action.document.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

public final class DocumentCompletePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final Context context;

    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = holder.getView(R.id.iv_photo);
        // The photo path is handed to Glide as the model,
        // before into() loads it as a bitmap.
        Glide.with(context).asBitmap().load(item).into(imageView);

    }

    public DocumentCompletePhotoAdapter(Context mContext) {
        // Every row inflates this one layout, so convert can always look up the iv_photo view.
        super(R.layout.item_document_complete_photo);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
    }

}
