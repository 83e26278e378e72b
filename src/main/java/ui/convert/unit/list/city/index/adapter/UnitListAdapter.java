/*
 * Binds each UnitBean to an item_unit row, putting its name in tv_name and its unit in tv_unit;
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package ui.convert.unit.list.city.index.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.bean.UnitBean;

public final class UnitListAdapter extends BaseQuickAdapter<UnitBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, UnitBean item) {
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_unit,item.getUnit());
    }

    public UnitListAdapter() {
        super(R.layout.item_unit);
    }
}
