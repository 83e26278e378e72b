/*
 * Shows a sorted list of CityItem rows, each with an optional section header, display name, second
 * name and image. The constructor sorts the given list in place with CityItemComparator and builds
 * a CitySectionIndexer from that sorted list, which getView then uses to decide which rows open a
 * section.
 */
package ui.convert.unit.list.city.index.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevo.scan.zhenguang.R;
import com.quarevo.scan.zhenguang.ui.convert.bean.CityItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.Glide;

public class CityListAdapter extends ArrayAdapter<CityItem> {
    public int resourceId;
    public CitySectionIndexer sectionHelper=null;


    public CityListAdapter(Context context, int resource, List<CityItem> objects) {
        super(context, resource, objects);

        this.resourceId = resource;

        // Sorting has to come first because the indexer is given the list in its sorted order.
        Collections.sort(objects,new CityItemComparator());
        Log.e("Comparator",objects.toString());

        sectionHelper=new CitySectionIndexer(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItem city = getItem(position);

        LayoutInflater inflater;
        LinearLayout layout;



        // A new row is a plain LinearLayout with the resource inflated into it; recycled rows are
        // cast back to LinearLayout, so every convertView must be one of these wrappers.
        if (convertView == null) {

             layout = new LinearLayout(getContext());
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(resourceId, layout, true);
        }else {

            layout = (LinearLayout) convertView;
        }




        TextView sectionTextView = layout.findViewById(R.id.sectionTextView);
        // A non-negative binarySearch result means this position is listed in positions, so the
        // row opens a section; the search needs positions sorted ascending.
        boolean b = Arrays.binarySearch(sectionHelper.positions, position) > -1;
        if (b) {

            int section = sectionHelper.sectionIndexOf(city.getItemForIndex());
            sectionTextView.setText(CitySectionIndexer.errorListeners[section]);

            // Names starting with "a" or "#" hide the header even on a section's first row.
            if (city.getNickName().startsWith("a") || city.getNickName().startsWith("#")) {
                sectionTextView.setVisibility(View.GONE);
            } else {
                sectionTextView.setVisibility(View.VISIBLE);
            }

        } else {
            sectionTextView.setVisibility(View.GONE);
        }


        TextView cityName = (TextView)layout.findViewById(R.id.cityName);
        String substring="";
        // The shown name drops two characters after a leading "a" and one after a leading "#":
        // "a1Rome" and "#Rome" both show "Rome".
        if (city.getNickName().startsWith("a")){
            substring = city.getNickName().substring(2);

        }else if (!city.getNickName().startsWith("#")) {
            substring = city.getNickName();
        } else {
            substring = city.getNickName().substring(1);
        }
        cityName.setText(substring);

        TextView chineseName = (TextView)layout.findViewById(R.id.chineseName);
        String s = city.getChinese();
        if (TextUtils.isEmpty(s)){
            chineseName.setVisibility(View.GONE);
        }else {
            chineseName.setVisibility(View.VISIBLE);
            chineseName.setText(city.getChinese());
        }
        // Visibility is set on every call so a recycled row does not keep the previous item's
        // image state; pending or failed loads show transparent.
        ImageView iv_image = layout.findViewById(R.id.iv_image);
        String imageUrl = city.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)){
            iv_image.setVisibility(View.GONE);
        }else {
            iv_image.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(city.getImageUrl())
                    .placeholder(android.R.color.transparent)
                    .error(android.R.color.transparent)
                    .into(iv_image);
        }

        return layout;
    }
}
