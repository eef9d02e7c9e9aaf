/*
 * Backs an autocomplete dropdown with a list of strings that narrows to the entries starting with
 * the typed text, ignoring case under the device locale. The constructor copies the given list
 * into items. On each query the inner filter builds a matching sublist, and publishResults swaps
 * it into shownItems, which getCount and getItem read, then notifies observers so the dropdown
 * redraws.
 */
package ca.zalmerix.newlook.base.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoCompleteAdapter extends ArrayAdapter<String> {

    /**
     * Full copy taken at construction and only read afterwards, so every filter pass starts from
     * all entries.
     */
    private final List<String> items;
    /**
     * Points at items itself, not a copy, until a filter result arrives; an empty or null query
     * points it back at items.
     */
    private List<String> shownItems;
    private final Filter filter = new ItemFilter();

    public AutoCompleteAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        items = new ArrayList<>(objects);
        shownItems = items;
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public String getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> values;
            if (constraint == null || constraint.length() == 0) {
                values = items;
            } else {
                // Example: typed "Mo" becomes "mo", so "Montreal" matches and "Toronto" does not,
                // because both sides are lowercased with the same locale.
                String prefix = constraint.toString().toLowerCase(Locale.getDefault());
                values = new ArrayList<>();
                for (String item : items) {
                    if (item.toLowerCase(Locale.getDefault()).startsWith(prefix)) {
                        values.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = values;
            // The count is taken from the list just built, so it always matches values.
            results.count = values.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            shownItems = (List<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
