/*
 * Checks FilterQueryBuilder.build. Selected options inside a group are joined with OR, groups are
 * joined with AND, groups with nothing selected are left out, price ranges are not quoted,
 * apostrophes are escaped, and an empty filter list gives an empty string.
 */
package ca.zalmerix.newlook.utils.search;

import ca.zalmerix.newlook.data.model.cart.FilterGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class FilterQueryBuilderTest {

    private static List<FilterGroup> groups(String json) {
        return new Gson().fromJson(json, new TypeToken<List<FilterGroup>>() {}.getType());
    }

    @Test
    public void optionsOfAGroupAreOredAndGroupsAreAnded() {
        List<FilterGroup> filters = groups("["
                + "{\"key\":\"manufacturer\",\"options\":[{\"key\":\"Ray-Ban\",\"selected\":true},"
                + "{\"key\":\"Tom Ford\",\"selected\":true},{\"key\":\"Oakley\",\"selected\":false}]},"
                + "{\"key\":\"glasses_color\",\"options\":[{\"key\":\"Black\",\"selected\":false}]},"
                + "{\"key\":\"sex\",\"options\":[{\"key\":\"Woman\",\"selected\":true}]}]");

        // Oakley and the whole glasses_color group are dropped as unselected. Only the group with
        // two chosen options gets parentheses, so sex:'Woman' stands alone.
        assertEquals("(manufacturer:'Ray-Ban' OR manufacturer:'Tom Ford') AND sex:'Woman'",
                FilterQueryBuilder.build(filters));
    }

    @Test
    public void priceRangeStaysNumericAndQuotesInValuesAreEscaped() {
        List<FilterGroup> filters = groups("["
                + "{\"key\":\"price\",\"options\":[{\"key\":\"100 TO 200\",\"selected\":true}]},"
                + "{\"key\":\"manufacturer\",\"options\":[{\"key\":\"L'Amy\",\"selected\":true}]}]");

        // The price value stays bare so "100 TO 200" is read as a range, and the apostrophe in
        // L'Amy becomes \' inside the single quotes.
        assertEquals("price:100 TO 200 AND manufacturer:'L\\'Amy'", FilterQueryBuilder.build(filters));
    }

    @Test
    public void noSelectionGivesNoFilter() {
        assertEquals("", FilterQueryBuilder.build(Collections.<FilterGroup>emptyList()));
    }
}
