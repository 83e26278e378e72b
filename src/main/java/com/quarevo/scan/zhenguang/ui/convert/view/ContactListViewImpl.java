/*
 * IndexableListView subclass that adds only the two-argument constructor, which layout XML
 * inflation needs.
 */
package com.quarevo.scan.zhenguang.ui.convert.view;

import android.content.Context;
import android.util.AttributeSet;

import core.shared.lib.common.support.view.index.IndexableListView;

public class ContactListViewImpl extends IndexableListView{

	public ContactListViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
