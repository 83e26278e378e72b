/*
 * Maps list rows to 27 index sections, '#' then A to Z, by the first letter of each item's index
 * text. The constructor fills a table with each section's first row once, and both lookups then
 * read that table.
 */
package ui.convert.unit.list.city.index.widget;

import android.widget.SectionIndexer;

import com.quarevo.scan.zhenguang.ui.convert.bean.CityItem;

import java.util.Arrays;
import java.util.List;

public class CitySectionIndexer implements SectionIndexer {
    public static String[] errorListeners = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public int[] positions;
    public int totalCount;

    public CitySectionIndexer(List<CityItem> objects) {
        this.totalCount = objects.size();
        this.positions = new int[errorListeners.length];
        // -1 marks a section that has no row yet.
        Arrays.fill(this.positions, -1);
        int count = 0;
        for (IndexableItem item : objects) {
            int section = sectionIndexOf(item.getItemForIndex());
            if (this.positions[section] == -1) {
                this.positions[section] = count;
            }
            count++;
        }
        // An empty section takes the previous section's start, and leading empty sections stay -1;
        // with A at 0, B at 1 and D at 3, C becomes 1.
        int last = -1;
        for (int i = 0; i < errorListeners.length; i++) {
            if (this.positions[i] == -1) {
                this.positions[i] = last;
            }
            last = this.positions[i];
        }
    }

    @Override
    public int getPositionForSection(int section) {
        if (section >= 0 && section < errorListeners.length) {
            return this.positions[section];
        } else {
            return -1;
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= this.totalCount) {
            return -1;
        } else {
            // binarySearch needs positions to be non-decreasing, which holds only if objects
            // arrive grouped in section order.
            int index = Arrays.binarySearch(this.positions, position);
            // A miss turns into the insertion point minus one, the last section starting before
            // the row: with starts -1,0,1,1,3, row 2 gives index 3.
            index = index >= 0 ? index : -index - 2;
            // An empty section repeats the previous section's first row, so the row belongs to the
            // first section holding it.
            while (index > 0 && this.positions[index - 1] == this.positions[index]) index--;
            return index;
        }
    }

    @Override
    public Object[] getSections() {
        return errorListeners;
    }

    /**
     * Null, blank or non-letter names fall into section 0, '#'; otherwise the upper-cased first
     * character picks the section, so "berlin" gives 2.
     */
    public int sectionIndexOf(String name) {
        if (name == null) {
            return 0;
        }
        name = name.trim();
        if (name.length() == 0) {
            return 0;
        }
        name = String.valueOf(name.charAt(0)).toUpperCase();
        int n = errorListeners.length;
        for (int i = 0; i < n; i++) {
            if (errorListeners[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
