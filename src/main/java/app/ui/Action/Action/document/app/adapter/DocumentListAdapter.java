/*
 * Binds FileDaoBean entries to rows that show either a folder or a file, and keeps a per-item
 * chosen flag for multi-selection. convert fills the folder part with a title and child count, or
 * the file part with thumbnail, title, image count, time, type label and check box. The selection
 * methods change that flag on the adapter's own data and then request a redraw, so the next
 * convert shows the new check box state.
 */
package app.ui.Action.Action.document.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.Action.Action.document.app.DocumentRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentListAdapter extends BaseQuickAdapter<FileDaoBean, BaseViewHolder> {
    public final Context context;

    @Override
    public void convert(BaseViewHolder holder, FileDaoBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.isFolder()) {
            holder.setVisible(R.id.ly_fold, true);
            holder.setGone(R.id.ly_file, true);
            holder.setText(R.id.tv__fold_title, item.getTitle());
            // The count comes from the parsed child list, so a folder with three parsed entries
            // shows 3 followed by the suffix.
            int number = DocumentRepository.INSTANCE.
                    parseFileList(item.getFileDaoBeans()).size();
            holder.setText(R.id.tv_fold_number, number + "项");
            return;
        }
        String images = item.getImages();
        // Only non-folder items with a non-empty images string reach the file binding below;
        // others get no binding at all.
        if (!(images == null || images.length() == 0)) {
            holder.setGone(R.id.ly_fold, true);
            holder.setVisible(R.id.ly_file, true);
            List<String> list = DocumentRepository.INSTANCE
                    .stringToList(item.getImages());
            ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
            // With an empty parsed list the image view keeps whatever it held before.
            if (!list.isEmpty()) {
                Glide.with(context).load(list.get(0)).into(imageView);
            }
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_image_number, String.valueOf(list.size()));
            Long creatTime = item.getCreatTime();
            // A null creation time is treated as 0, so it formats as the epoch in the device's
            // time zone.
            holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(creatTime == null ? 0L : creatTime)));

            String type;
            // Codes not listed here, such as 1 or 4, fall back to the default label.
            switch (item.getType()) {
                case 12:
                    type = "格式转换";
                    break;
                case 11:
                    type = "图像拉伸恢复";
                    break;
                case 10:
                    type = "车型识别";
                    break;
                case 9:
                    type = "添加水印";
                    break;
                case 8:
                    type = "地标识别";
                    break;
                case 5:
                    type = "拍图翻译";
                    break;
                case 3:
                    type = "拍图识字";
                    break;
                case 23:
                    type = "图片超分辨率";
                    break;
                default:
                    type = "文档";
                    break;
            }
            holder.setText(R.id.tv_type, type);
            holder.setImageResource(R.id.iv_check, item.isChoose() ?
                    R.mipmap.check_box_yes : R.mipmap.ic_check_no);

        }


    }

    public DocumentListAdapter(Context mContext) {
        super(R.layout.item_document);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        // Registering these ids makes the list's child-click listener fire for the folder's more
        // button and the file's check box.
        addChildClickViewIds(R.id.iv_fold_more);
        addChildClickViewIds(R.id.iv_check);
    }

    /**
     * Position must be a valid index into the data; only that row is redrawn.
     */
    public final void toggleChoose(int position) {
        getData().get(position).setChoose(!getData().get(position).isChoose());
        notifyItemChanged(position);
    }

    public final void setAllChosen(boolean choose) {
        selectAll(choose);
    }

    /**
     * Behaves the same as setAllChosen: both call selectAll.
     */
    public final void setSelectMode(boolean choose) {
        selectAll(choose);
    }

    public final void toggleItem(int position) {
        toggleChoose(position);
    }

    public final void selectItem(int position) {
        toggleChoose(position);
    }

    /**
     * Folders are skipped, so a list of two folders and three files sets the flag on three items;
     * the whole list is redrawn once at the end.
     */
    public final void selectAll(boolean choose) {
        int childCount = getData().size();
        int i = 0;
        while (i < childCount) {
            int i2 = i + 1;
            FileDaoBean item = getData().get(i);
            if (!item.isFolder()) {
                item.setChoose(choose);
            }
            i = i2;
        }
        notifyDataSetChanged();
    }
}
