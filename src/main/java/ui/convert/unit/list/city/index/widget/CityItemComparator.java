package ui.convert.unit.list.city.index.widget;

import com.quarevo.scan.zhenguang.ui.convert.bean.CityItem;

import java.util.Comparator;

/**
 * Orders items by their index string, upper-cased, so "#" entries come before A-Z.
 */
public class CityItemComparator implements Comparator<CityItem> {
    @Override
    public int compare(CityItem first, CityItem second) {
        // Upper-casing makes "apple" and "Apple" tie, and Collections.sort keeps tied items in
        // their original order.
        return first.getItemForIndex().toUpperCase().compareTo(second.getItemForIndex().toUpperCase());
    }
}
