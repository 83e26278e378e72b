package app.main.core.feature.ocr.photo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;

import app.Coroutines.base.ImageLoader;
import app.Coroutines.base.RequestBuilder;

public final class ActivityBindingFactory extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public ActivityBindingFactory(Context mcontext) {
        // Starts with no items; rows appear only once data is supplied through the adapter's data
        // setters.
        super(R.layout.item_photo_preview, null);
        this.context = mcontext;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView itemView = holder.getView(R.id.iv_photo);
        RequestBuilder request = ImageLoader.getInstance(context)
                .newRequest();
        // Each item is treated as a URL string for the loader, so local file paths passed here
        // must already be in a form the loader accepts.
        request.source = item;
        request.isUrl = true;
        request.into(itemView);
    }
}
