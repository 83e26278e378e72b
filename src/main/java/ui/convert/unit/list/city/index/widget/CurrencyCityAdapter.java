package ui.convert.unit.list.city.index.widget;

import android.content.Context;

import com.quarevo.scan.zhenguang.ui.convert.bean.CityItem;

import java.util.List;

/**
 * Same as CityListAdapter: construction sorts objects in place and builds the section index.
 */
public class CurrencyCityAdapter extends CityListAdapter {
    /**
     * @param resource the resourceID for a layout file containing a layout to use when
     *                 instantiating views.
     */
    public CurrencyCityAdapter(Context context, int resource, List<CityItem> objects) {
        // objects is passed straight through, so the caller's list is sorted in place here too.
        super(context, resource, objects);
    }
}
