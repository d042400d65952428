/*
 * Turns each Item_StoryList into a list row by inflating the layout id given to the constructor
 * and putting the story's title into that row's text_title view; the same id is also passed to
 * ArrayAdapter.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratazo.guidesa.R;
import com.example.item.Item_StoryList;

import java.util.ArrayList;

/**
 * The story list's adapter: one row of the given layout per story, showing its title.
 */
public class StoryList_Adapter extends ArrayAdapter<Item_StoryList> {

	private final int resource;

	public StoryList_Adapter(Context context, int resource, ArrayList<Item_StoryList> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is filled again as it is; a new one is inflated only when none is given,
		// not attached to the parent because the list attaches rows itself.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		TextView txttitle = (TextView) row.findViewById(R.id.text_title);
		txttitle.setText(getItem(position).getStoryTitle());
		return row;
	}
}
