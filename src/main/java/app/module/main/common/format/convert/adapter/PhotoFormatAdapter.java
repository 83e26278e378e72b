/*
 * Binds each FormatPictureBean to an item_photo_format row. Glide loads the image from the item's
 * path into the row's image view. Text views show the item's name and format, and the
 * last-modified time of the file at that path.
 */
package app.module.main.common.format.convert.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.format.bean.FormatPictureBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.bumptech.glide.Glide;

public final class PhotoFormatAdapter extends BaseQuickAdapter<FormatPictureBean, BaseViewHolder> {
    public final Context mContext;

    public PhotoFormatAdapter(Context mContext) {
        super(R.layout.item_photo_format, null);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, FormatPictureBean item) {
        ImageView imageView = holder.getView(R.id.iv_choose_pic);
        // Glide loads asynchronously and ties the request to mContext.
        Glide.with(mContext).load(item.getPath()).into(imageView);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_format, item.getFormat());
        // Shows the file's last-modified time
        File file = new File(item.getPath());
        Calendar cal = Calendar.getInstance();
        // lastModified returns 0 for a missing file, which shows as the epoch in the device time
        // zone.
        long time = file.lastModified();
        // The formatter is built anew for each bound row and uses the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        cal.setTimeInMillis(time);
        holder.setText(R.id.tv_time, formatter.format(cal.getTime()));
    }
}
