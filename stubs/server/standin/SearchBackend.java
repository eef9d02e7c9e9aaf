// Stand-in for the Algolia search API (part of StandInServer): the two calls algoliasearch-android 3.20.11 makes
// for ProductSearchRepository, over the seed's products, in the indexes newlook_en_products and
// newlook_fr_products (the French one carries the French facet values of the seed's translations_fr):
// - POST /1/indexes/<index>/query {"params": "<url-encoded query string>"}: query, filters, page, hitsPerPage,
//   attributesToRetrieve, restrictSearchableAttributes; answers {"hits", "nbHits", "page", "nbPages", ...};
// - POST /1/indexes/*/objects {"requests": [{"indexName", "objectID"}]}: answers {"results": [hit or null]}.
// The filter syntax: attribute:value (value bare, 'quoted' or "quoted"), attribute:low TO high,
// attribute <, <=, =, !=, >=, > number, AND, OR, NOT and parentheses; an array attribute matches when one of its
// values does, a dotted attribute (categories.level0, price.CAD.default) reads nested values. As the app sends
// them, bare values may hold spaces ("size:Très grand") and a leading or trailing AND is ignored.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Builds both indexes once from the seed and keeps them in memory. Each query scans an index in
 * seed order with no relevance ranking, so hits keep the order of the products in the seed.
 */
final class SearchBackend {

    /**
     * The attributes the query text is matched against when restrictSearchableAttributes is absent
     * or lists nothing.
     */
    private static final List<String> SEARCHABLE =
            Arrays.asList("name", "sku", "manufacturer", "style", "class", "glasses_color");
    /**
     * Attributes whose string value, or each string in an array value, is swapped for its French
     * translation in the French index.
     */
    private static final List<String> TRANSLATED =
            Arrays.asList("sex", "face_shape", "size", "class", "glasses_color", "style", "promotion");

    private final Map<String, List<JsonObject>> indexes = new HashMap<>();

    SearchBackend(JsonObject seed) {
        JsonObject french = seed.getAsJsonObject("translations_fr");
        long now = Instant.now().getEpochSecond();
        List<JsonObject> en = new ArrayList<>();
        List<JsonObject> fr = new ArrayList<>();
        for (JsonObject product : StandInServer.objects(seed.getAsJsonArray("products"))) {
            JsonObject record = StandInServer.pub(product);
            // Relative day offsets become epoch seconds counted from the moment the index is
            // built: [-3, 10] gives new_from_date = now - 259200 and new_to_date = now + 864000. A
            // product without exactly two offsets gets neither date.
            JsonArray newDays = StandInServer.array(product, "_new_days");
            if (newDays.size() == 2) {
                record.addProperty("new_from_date", now + newDays.get(0).getAsLong() * 86400);
                record.addProperty("new_to_date", now + newDays.get(1).getAsLong() * 86400);
            }
            en.add(record);
            // The French record is copied from the English one after the dates are added, so both
            // indexes carry the same dates.
            fr.add(translate(record, french));
        }
        indexes.put("newlook_en_products", en);
        indexes.put("newlook_fr_products", fr);
    }

    /**
     * Works on a deep copy, so the English record is left unchanged. Array elements are read with
     * getAsString, so these attributes must hold strings or arrays of strings.
     */
    static JsonObject translate(JsonObject record, JsonObject french) {
        JsonObject copy = record.deepCopy();
        for (String attribute : TRANSLATED) {
            JsonElement value = copy.get(attribute);
            if (value == null) {
                continue;
            }
            if (value.isJsonArray()) {
                JsonArray values = new JsonArray();
                for (JsonElement element : value.getAsJsonArray()) {
                    values.add(new JsonPrimitive(translate(element.getAsString(), french)));
                }
                copy.add(attribute, values);
            } else {
                copy.addProperty(attribute, translate(value.getAsString(), french));
            }
        }
        // String.replace swaps every /en/ in the url, not only the first.
        String url = StandInServer.str(copy, "url");
        if (url != null) {
            copy.addProperty("url", url.replace("/en/", "/fr/"));
        }
        return copy;
    }

    /**
     * Looks up the value as a key in the translations object; when that lookup gives null, the
     * value is kept, so an untranslated value reads the same in both indexes.
     */
    static String translate(String value, JsonObject french) {
        String translated = StandInServer.str(french, value);
        return translated == null ? value : translated;
    }

    Reply handle(Call call, String path) throws UnsupportedEncodingException {
        // Only presence is checked: any non-blank application id and API key pass.
        if (StandInServer.blank(call.header("X-Algolia-Application-Id"))
                || StandInServer.blank(call.header("X-Algolia-API-Key"))) {
            throw algoliaError(403, "Invalid Application-ID or API key");
        }
        if (!"POST".equals(call.method) || !path.startsWith("indexes/")) {
            throw algoliaError(404, "Not found");
        }
        String rest = path.substring("indexes/".length());
        if (rest.equals("*/objects")) {
            return getObjects(call.json());
        }
        if (rest.endsWith("/query") && rest.indexOf('/') == rest.length() - "/query".length()) {
            return query(rest.substring(0, rest.length() - "/query".length()), call.json());
        }
        throw algoliaError(404, "Not found");
    }

    private Reply query(String indexName, JsonObject body) throws UnsupportedEncodingException {
        List<JsonObject> index = indexes.get(indexName);
        if (index == null) {
            throw algoliaError(404, "Index does not exist");
        }
        Map<String, String> params = new LinkedHashMap<>();
        String raw = StandInServer.str(body, "params");
        if (raw != null) {
            // Empty pairs, such as those from a doubled &, are skipped. A pair with no = becomes a
            // key with an empty value. URLDecoder also turns + into a space.
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        // Body fields other than params override same-named parameters from the string.
        // Non-primitive values are kept as JSON text, such as ["name"], which listParam parses
        // back into a list.
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getKey().equals("params")) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        String text = params.containsKey("query") ? params.get("query") : "";
        // hitsPerPage defaults to 20 and is clamped to 1..1000. page defaults to 0, and a negative
        // page becomes 0.
        int hitsPerPage = Math.max(1, Math.min(1000, intParam(params, "hitsPerPage", 20)));
        int page = Math.max(0, intParam(params, "page", 0));
        List<String> retrieve = listParam(params.get("attributesToRetrieve"));
        List<String> searchable = listParam(params.get("restrictSearchableAttributes"));
        Filter filter;
        try {
            // Parser errors are IllegalArgumentException, and they become a 400 whose message
            // starts with "filters:".
            filter = Filter.parse(params.containsKey("filters") ? params.get("filters") : "");
        } catch (IllegalArgumentException e) {
            throw algoliaError(400, "filters: " + e.getMessage());
        }

        List<String> words = words(text);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : index) {
            if (filter.test(record) && matches(record, words, searchable.isEmpty() ? SEARCHABLE : searchable)) {
                found.add(record);
            }
        }
        JsonArray hits = new JsonArray();
        // Takes one page of the found records: with 45 found and hitsPerPage 20, page 2 covers
        // indexes 40 to 44 and returns 5 hits. A page past the end returns no hits but still
        // echoes its number.
        for (int i = page * hitsPerPage; i < found.size() && i < (page + 1) * hitsPerPage; i++) {
            hits.add(project(found.get(i), retrieve));
        }
        JsonObject answer = new JsonObject();
        answer.add("hits", hits);
        answer.addProperty("nbHits", found.size());
        answer.addProperty("page", page);
        // Ceiling division: (45 + 19) / 20 = 3 pages, and no matches gives 0 pages.
        answer.addProperty("nbPages", (found.size() + hitsPerPage - 1) / hitsPerPage);
        answer.addProperty("hitsPerPage", hitsPerPage);
        answer.addProperty("processingTimeMS", 1);
        answer.addProperty("exhaustiveNbHits", true);
        answer.addProperty("query", text);
        answer.addProperty("params", raw == null ? "" : raw);
        return Reply.ok(answer);
    }

    /**
     * Returns one result per request, in request order. Each result is the record with that
     * objectID, projected by the request's own attributesToRetrieve, or JSON null when no record
     * has that objectID. An unknown index throws a 404 for the whole call.
     */
    private Reply getObjects(JsonObject body) {
        JsonArray results = new JsonArray();
        for (JsonObject request : StandInServer.objects(StandInServer.array(body, "requests"))) {
            List<JsonObject> index = indexes.get(StandInServer.str(request, "indexName"));
            String id = StandInServer.str(request, "objectID");
            JsonElement result = JsonNull.INSTANCE;
            if (index == null) {
                throw algoliaError(404, "Index does not exist");
            }
            for (JsonObject record : index) {
                if (record.get("objectID").getAsString().equals(id)) {
                    JsonElement retrieve = request.get("attributesToRetrieve");
                    // attributesToRetrieve may be a string or a JSON array, and both go through
                    // listParam; when it is absent, the whole record is returned.
                    result = project(record, retrieve == null ? Collections.<String>emptyList()
                            : listParam(retrieve.isJsonPrimitive() ? retrieve.getAsString() : retrieve.toString()));
                    break;
                }
            }
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return Reply.ok(answer);
    }

    private static Reply algoliaError(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("status", status);
        return new Reply(status, body);
    }

    /**
     * An absent key gives the fallback. A present value is trimmed and parsed, and anything that
     * is not an int, including the empty value of a bare key, throws a 400.
     */
    private static int intParam(Map<String, String> params, String key, int fallback) {
        try {
            return params.containsKey(key) ? Integer.parseInt(params.get(key).trim()) : fallback;
        } catch (NumberFormatException e) {
            throw algoliaError(400, "Invalid value for " + key);
        }
    }

    /** A list parameter: a JSON array as the client sends it, or a comma-separated list. */
    private static List<String> listParam(String value) {
        List<String> list = new ArrayList<>();
        // Blank input gives an empty list. Text starting with [ is parsed as a JSON array; other
        // text is split on commas, trimmed and stripped of empty items, so "name, ,sku" gives
        // [name, sku].
        if (StandInServer.blank(value)) {
            return list;
        }
        if (value.trim().startsWith("[")) {
            for (JsonElement element : new JsonParser().parse(value).getAsJsonArray()) {
                list.add(element.getAsString());
            }
        } else {
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    /**
     * An empty list, or one holding *, gives a deep copy of the whole record. Otherwise objectID
     * is always kept, along with each listed name that is a top-level key; dotted paths and
     * missing names are left out.
     */
    private static JsonObject project(JsonObject record, List<String> retrieve) {
        if (retrieve.isEmpty() || retrieve.contains("*")) {
            return record.deepCopy();
        }
        JsonObject hit = new JsonObject();
        hit.add("objectID", record.get("objectID"));
        for (String attribute : retrieve) {
            if (record.has(attribute)) {
                hit.add(attribute, record.get(attribute).deepCopy());
            }
        }
        return hit;
    }

    /** Every word of the query is the start of a word of one of the searchable attributes. */
    private static boolean matches(JsonObject record, List<String> words, List<String> attributes) {
        // An empty query matches every record. Otherwise the words of all values under the
        // attributes are gathered through values, and each query word must be a prefix of some
        // record word, in any order. For example, "Round Metal Frame" gives round, metal and
        // frame, so "fra met" matches but "etal" does not.
        if (words.isEmpty()) {
            return true;
        }
        List<String> recordWords = new ArrayList<>();
        for (String attribute : attributes) {
            for (JsonPrimitive value : values(record, attribute)) {
                recordWords.addAll(words(value.getAsString()));
            }
        }
        for (String word : words) {
            boolean found = false;
            for (String recordWord : recordWords) {
                if (recordWord.startsWith(word)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Normalizes the text, then splits on each run of characters that are neither letters nor
     * digits, dropping the empty piece a leading separator leaves: "Très-grand 2" gives [tres,
     * grand, 2].
     */
    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : normalize(text).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * NFD splits accented letters into base letter plus mark, the marks are removed and the result
     * is lowercased in the root locale, so É becomes e. A null text is read as the empty string.
     */
    static String normalize(String text) {
        return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
    }

    /** The primitive values at a dotted attribute path; arrays and nested objects are flattened. */
    static List<JsonPrimitive> values(JsonObject record, String attribute) {
        // Walks the path one segment at a time. At each step, arrays are spread into their items,
        // and each object item that has the segment contributes its value; branches that lack it
        // drop out. For example, price.CAD.default on {"price": {"CAD": {"default": 120}}} gives
        // [120], and a path ending at an object gives all of that object's leaves.
        List<JsonElement> current = new ArrayList<>();
        current.add(record);
        for (String part : attribute.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement element : current) {
                for (JsonElement item : element.isJsonArray() ? element.getAsJsonArray() : single(element)) {
                    if (item.isJsonObject() && item.getAsJsonObject().has(part)) {
                        next.add(item.getAsJsonObject().get(part));
                    }
                }
            }
            current = next;
        }
        List<JsonPrimitive> leaves = new ArrayList<>();
        for (JsonElement element : current) {
            collect(element, leaves);
        }
        return leaves;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /**
     * Collects depth-first: primitives are kept, arrays and objects are descended into, and JSON
     * null, which is none of these, is dropped.
     */
    private static void collect(JsonElement element, List<JsonPrimitive> leaves) {
        if (element.isJsonPrimitive()) {
            leaves.add(element.getAsJsonPrimitive());
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collect(item, leaves);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                collect(entry.getValue(), leaves);
            }
        }
    }

    /**
     * JSON numbers are used as they are, and strings are parsed after trimming, so "12.5" gives
     * 12.5, while "abc" or a boolean gives null, which range and compare skip.
     */
    static Double number(JsonPrimitive value) {
        if (value.isNumber()) {
            return value.getAsDouble();
        }
        return parseNumber(value.getAsString());
    }

    static Double parseNumber(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A parsed filters expression. */
    interface Filter {

        boolean test(JsonObject record);

        /**
         * Strips any run of leading and trailing AND or OR, so "AND sex:Men AND" parses as
         * sex:Men, and empty text accepts every record. Parsing starts at or because OR binds
         * loosest, then AND, then NOT. The whole text must be consumed, so "sex:Men )" fails at
         * the stray parenthesis.
         */
        static Filter parse(String expression) {
            String text = expression.trim()
                    .replaceFirst("^(?:(?:AND|OR)\\s+)+", "")
                    .replaceFirst("(?:\\s+(?:AND|OR))+$", "");
            if (text.isEmpty()) {
                return record -> true;
            }
            Parser parser = new Parser(text);
            Filter filter = parser.or();
            parser.skipSpaces();
            if (parser.pos < text.length()) {
                throw parser.unexpected();
            }
            return filter;
        }
    }

    /**
     * A recursive-descent parser with a cursor pos; each method consumes what it reads and leaves
     * pos just after it.
     */
    private static final class Parser {
        private final String text;
        private int pos;

        Parser(String text) {
            this.text = text;
        }

        /**
         * Builds a left-nested chain of filters. The filters are copied into a and b because a
         * lambda may capture only effectively final locals, and left is reassigned.
         */
        Filter or() {
            Filter left = and();
            while (keyword("OR")) {
                Filter a = left;
                Filter b = and();
                left = record -> a.test(record) || b.test(record);
            }
            return left;
        }

        /**
         * AND binds tighter than OR, so "a:1 OR b:2 AND c:3" means a OR (b AND c).
         */
        Filter and() {
            Filter left = not();
            while (keyword("AND")) {
                Filter a = left;
                Filter b = not();
                left = record -> a.test(record) && b.test(record);
            }
            return left;
        }

        /**
         * NOT applies to the next NOT, parenthesized group or condition. A group restarts at or
         * and must end with ).
         */
        Filter not() {
            if (keyword("NOT")) {
                Filter inner = not();
                return record -> !inner.test(record);
            }
            skipSpaces();
            if (pos < text.length() && text.charAt(pos) == '(') {
                pos++;
                Filter inner = or();
                skipSpaces();
                if (pos >= text.length() || text.charAt(pos) != ')') {
                    throw unexpected();
                }
                pos++;
                return inner;
            }
            return condition();
        }

        /**
         * "price:10 TO 20" reads 10, then sees TO, and gives an inclusive range whose ends must
         * both be numbers; any other value after a colon is an equality test. With no colon, a
         * comparison operator and a numeric value must follow.
         */
        Filter condition() {
            skipSpaces();
            String attribute = quotedAt() ? quoted() : bare("[\\s:<>=!()]");
            if (attribute.isEmpty()) {
                throw unexpected();
            }
            skipSpaces();
            if (text.startsWith(":", pos)) {
                pos++;
                skipSpaces();
                String value = value();
                if (keyword("TO")) {
                    skipSpaces();
                    return range(attribute, numberOrFail(value), numberOrFail(value()));
                }
                // A quoted value such as '10 TO 20' still contains TO, because value does not stop
                // inside quotes; it becomes a range when both halves are numbers.
                String[] bounds = value.split("\\s+TO\\s+");
                if (bounds.length == 2 && parseNumber(bounds[0]) != null && parseNumber(bounds[1]) != null) {
                    return range(attribute, parseNumber(bounds[0]), parseNumber(bounds[1]));
                }
                return equal(attribute, value);
            }
            // Two-character operators are tried first, so <= is not read as < followed by a stray
            // =.
            for (String op : new String[]{"<=", ">=", "!=", "<", ">", "="}) {
                if (text.startsWith(op, pos)) {
                    pos += op.length();
                    skipSpaces();
                    return compare(attribute, op, numberOrFail(value()));
                }
            }
            throw unexpected();
        }

        /**
         * When the actual value is a JSON number and the wanted value parses as one, they are
         * compared numerically, so price:120 matches 120.0. Otherwise the text is compared
         * ignoring case, so sex:men matches Men. One matching value of an array is enough.
         */
        private static Filter equal(String attribute, String value) {
            Double wanted = parseNumber(value);
            return record -> {
                for (JsonPrimitive actual : values(record, attribute)) {
                    if (actual.isNumber() && wanted != null ? actual.getAsDouble() == wanted
                            : actual.getAsString().equalsIgnoreCase(value)) {
                        return true;
                    }
                }
                return false;
            };
        }

        private static Filter range(String attribute, double low, double high) {
            return record -> {
                for (JsonPrimitive actual : values(record, attribute)) {
                    Double n = number(actual);
                    if (n != null && n >= low && n <= high) {
                        return true;
                    }
                }
                return false;
            };
        }

        /**
         * Non-numeric values are skipped, and any one value that satisfies op is enough: price <
         * 100 holds for [120, 80]. The chain falls through to != when op is none of the other
         * five.
         */
        private static Filter compare(String attribute, String op, double wanted) {
            return record -> {
                for (JsonPrimitive actual : values(record, attribute)) {
                    Double n = number(actual);
                    if (n == null) {
                        continue;
                    }
                    int c = Double.compare(n, wanted);
                    boolean ok = op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0
                            : op.equals(">=") ? c >= 0 : op.equals("=") ? c == 0 : c != 0;
                    if (ok) {
                        return true;
                    }
                }
                return false;
            };
        }

        /** A value: quoted, or bare up to a closing parenthesis or the next AND, OR or TO. */
        String value() {
            if (quotedAt()) {
                return quoted();
            }
            // Inner spaces are kept, so "size:Très grand AND sex:Men" gives "Très grand". The scan
            // stops only at ) or at whitespace followed by AND, OR or TO, and the result is
            // trimmed.
            int start = pos;
            while (pos < text.length() && text.charAt(pos) != ')') {
                if (Character.isWhitespace(text.charAt(pos)) && keywordFollows(pos)) {
                    break;
                }
                pos++;
            }
            String value = text.substring(start, pos).trim();
            if (value.isEmpty()) {
                throw unexpected();
            }
            return value;
        }

        /**
         * A keyword must end at the end of the text, at whitespace or at (, so in "Black ORANGE"
         * the scan does not stop at ORANGE.
         */
        private boolean keywordFollows(int at) {
            int i = at;
            while (i < text.length() && Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            for (String keyword : new String[]{"AND", "OR", "TO"}) {
                int end = i + keyword.length();
                if (text.startsWith(keyword, i)
                        && (end == text.length() || Character.isWhitespace(text.charAt(end)) || text.charAt(end) == '(')) {
                    return true;
                }
            }
            return false;
        }

        private boolean quotedAt() {
            return pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'');
        }

        /**
         * A backslash makes the next character literal, so 'it\'s' gives it's. Reaching the end
         * before the closing quote is an error that reports a 1-based column.
         */
        private String quoted() {
            char quote = text.charAt(pos++);
            StringBuilder value = new StringBuilder();
            while (pos < text.length() && text.charAt(pos) != quote) {
                char c = text.charAt(pos++);
                if (c == '\\' && pos < text.length()) {
                    c = text.charAt(pos++);
                }
                value.append(c);
            }
            if (pos >= text.length()) {
                throw new IllegalArgumentException("Unclosed quote at col " + (pos + 1));
            }
            pos++;
            return value.toString();
        }

        /**
         * Tests one character at a time against stopRegex, and may return an empty string, which
         * condition rejects.
         */
        private String bare(String stopRegex) {
            int start = pos;
            while (pos < text.length() && !String.valueOf(text.charAt(pos)).matches(stopRegex)) {
                pos++;
            }
            return text.substring(start, pos);
        }

        private double numberOrFail(String value) {
            Double n = parseNumber(value);
            if (n == null) {
                throw new IllegalArgumentException("Invalid numeric value: " + value);
            }
            return n;
        }

        /**
         * Matches case-sensitively and only as a whole word, so NOT(a:1) works and lowercase and
         * is not a keyword. On a miss, pos is restored, so trying AND and then OR starts from the
         * same place.
         */
        boolean keyword(String keyword) {
            int saved = pos;
            skipSpaces();
            int end = pos + keyword.length();
            if (text.startsWith(keyword, pos)
                    && (end == text.length() || Character.isWhitespace(text.charAt(end)) || text.charAt(end) == '(')) {
                pos = end;
                return true;
            }
            pos = saved;
            return false;
        }

        void skipSpaces() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        IllegalArgumentException unexpected() {
            return new IllegalArgumentException("Unexpected token at col " + (pos + 1) + " in: " + text);
        }
    }
}
