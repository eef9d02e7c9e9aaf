/*
 * ArrayAdapter that shows each StoreLocation's name in a list row, reusing recycled rows through a
 * holder kept in the view tag. The resource passed to the constructor goes to ArrayAdapter, but
 * getView always inflates item_layout_autocomplete.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.StoreLocation;

import java.util.List;

public class NameAdapter extends ArrayAdapter<StoreLocation> {

    public NameAdapter(final Context context, final int resource, final List<StoreLocation> objects) {

        super(context, resource, objects);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_layout_autocomplete, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(getItem(position).getName());

        return convertView;
    }

    static class ViewHolder {

        TextView label;

        private ViewHolder(final View view) {

            // The row layout must contain android.R.id.text1; otherwise label is null and setText
            // in getView fails.
            label = view.findViewById(android.R.id.text1);
        }
    }
}
