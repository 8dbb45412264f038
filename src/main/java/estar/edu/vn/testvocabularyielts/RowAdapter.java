/*
 * Binds each RowItem to a row of three buttons labelled title1, title2 and title3, reusing
 * inflated rows through RowViewHolder. Each bind attaches new RowButton1Listener,
 * RowButton2Listener and RowButton3Listener objects, each holding this adapter.
 */
package estar.edu.vn.testvocabularyielts;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

public class RowAdapter extends ArrayAdapter {

	Context context;
	int layoutResourceId;
	RowItem data[] = null;

	/**
	 * data keeps the array so that getView can index the RowItems directly by position.
	 */
	public RowAdapter(Context context, int layoutResourceId, RowItem[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RowViewHolder holder = null;

		// Inflate only when the list has no recycled row to reuse.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new RowViewHolder(this);
			holder.button1 = (Button) row.findViewById(R.id.btn1);
			holder.button2 = (Button) row.findViewById(R.id.btn2);
			holder.button3 = (Button) row.findViewById(R.id.btn3);

			row.setTag(holder);
		} else {
			holder = (RowViewHolder) row.getTag();
		}

		// Labels and listeners are set on every bind because a recycled row still carries another
		// item's.
		RowItem rowItem = data[position];
		holder.button1.setText(rowItem.title1);
		holder.button2.setText(rowItem.title2);
		holder.button3.setText(rowItem.title3);
		
		RowButton1Listener btn1Listener = new RowButton1Listener(this);
		RowButton2Listener btn2Listener = new RowButton2Listener(this);
		RowButton3Listener btn3Listener = new RowButton3Listener(this);
		holder.button1.setOnClickListener(btn1Listener);
		holder.button2.setOnClickListener(btn2Listener);
		holder.button3.setOnClickListener(btn3Listener);

		return row;
	}
}
