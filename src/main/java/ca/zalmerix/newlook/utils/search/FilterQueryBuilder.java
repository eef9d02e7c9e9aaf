/*
 * Builds a filter expression from filter groups: the selected options inside a group are joined
 * with OR and wrapped in parentheses when there is more than one, and the groups are joined with
 * AND. Groups with no selected options produce an empty clause and are dropped, and a null list
 * gives an empty string. For example, a color group with red and blue selected plus a price group
 * with "10 TO 20" selected gives (color:'red' OR color:'blue') AND price:10 TO 20.
 */
package ca.zalmerix.newlook.utils.search;

import ca.zalmerix.newlook.data.model.cart.FilterGroup;
import ca.zalmerix.newlook.data.model.cart.FilterOption;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FilterQueryBuilder {

    /**
     * This matches numeric ranges such as "10 TO 20" or "-5.5 TO 3", which are left unquoted.
     */
    private static final Pattern NUMERIC_RANGE = Pattern.compile("-?\\d+(\\.\\d+)? TO -?\\d+(\\.\\d+)?");

    public static String build(List<FilterGroup> filters) {
        List<String> groups = new ArrayList<>();
        if (filters != null) {
            for (FilterGroup group : filters) {
                String clause = buildGroup(group);
                if (!clause.isEmpty()) {
                    groups.add(clause);
                }
            }
        }
        return join(groups, " AND ");
    }

    private static String buildGroup(FilterGroup group) {
        List<String> conditions = new ArrayList<>();
        if (group.getOptions() != null) {
            for (FilterOption option : group.getOptions()) {
                if (option.isSelected()) {
                    conditions.add(group.getKey() + ":" + formatValue(option.getKey()));
                }
            }
        }
        if (conditions.size() > 1) {
            return "(" + join(conditions, " OR ") + ")";
        }
        // A single condition comes back as-is without parentheses, and no conditions give an empty
        // string.
        return join(conditions, "");
    }

    private static String formatValue(String value) {
        if (NUMERIC_RANGE.matcher(value).matches()) {
            return value;
        }
        // Backslashes are escaped before quotes, so the backslash added in front of a quote is not
        // doubled; O'Neil becomes 'O\'Neil'.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    /**
     * An empty list gives "", and one item is returned with no separator.
     */
    private static String join(List<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }
}
