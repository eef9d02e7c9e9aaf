/*
 * Runs asynchronous queries against a language-specific product index and turns the JSON replies
 * into Product objects. Both search and fetchByIds make a fresh ReplaySubject, start the async
 * call with a handler from createListener, and return the subject at once. The handler later
 * pushes one parsed list through onNext or one error through onError. parseProducts builds each
 * Product with its Builder, reading five keys strictly and the rest only when present, and skips
 * any hit that fails.
 */
package ca.zalmerix.newlook.data.search;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.gson.Gson;

import ca.zalmerix.newlook.data.model.Product;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductSearchRepository {

    private final Gson gson;
    private final Index productIndex;

    public ProductSearchRepository(Gson gson, Client client) {
        this.gson = gson;
        // The index is picked once from the default locale: language "fr" gives
        // "newlook_fr_products", any other, e.g. "de", gives "newlook_en_products". A later locale
        // change does not switch it.
        productIndex = client.getIndex("newlook_" + (Locale.getDefault().getLanguage().equals("fr") ? "fr" : "en") + "_products");
    }

    // Search responses list products under "hits", lookups by id under "results".
    private CompletionHandler createListener(ReplaySubject<List<Product>> subject) {
        // Runs when the async call finishes; a null content means the call failed, so its error
        // goes straight to the subject.
        return (content, error) -> {
            try {
                JSONArray hits;
                if (content == null) {
                    subject.onError(error);
                    return;
                }
                // "hits" is checked first, so if a reply held both keys, "hits" would be used.
                if (content.has("hits")) {
                    hits = content.getJSONArray("hits");
                } else if (content.has("results")) {
                    hits = content.getJSONArray("results");
                } else {
                    // With neither key present, hits stays null and the subject gets a
                    // JSONException below.
                    hits = null;
                }
                if (hits != null) {
                    subject.onNext(parseProducts(hits));
                } else {
                    subject.onError(new JSONException("Error happened"));
                }
            } catch (JSONException e) {
                // JSON errors, such as "hits" holding a non-array, reach onError instead of
                // escaping the callback.
                subject.onError(e);
            }
        };
    }

    private List<Product> parseProducts(JSONArray hits) throws JSONException {
        // Sized to the hit count, but the result can be shorter because failing hits are skipped.
        List<Product> products = new ArrayList<>(hits.length());
        for (int i = 0; i < hits.length(); i++) {
            try {
                JSONObject hit = (JSONObject) hits.get(i);
                // objectID, name, url, manufacturer and sex are required: getString throws when
                // any is missing, and the catch below drops the whole hit.
                Product.Builder productBuilder = new Product
                        .Builder()
                        .setObjectId(hit.getString("objectID"))
                        .setName(hit.getString("name"))
                        .setUrl(hit.getString("url"))
                        .setManufacturer(hit.getString("manufacturer"))
                        .setSex(hit.getString("sex"));

                if (hit.has("price")) {
                    // Read from the nested path price.CAD.default and narrowed to float, e.g.
                    // {"price":{"CAD":{"default":129.99}}} gives 129.99f; if CAD or default is
                    // missing, the whole hit is dropped.
                    float price = (float) hit.getJSONObject("price").getJSONObject("CAD").getDouble("default");
                    productBuilder.setPrice(price);
                }
                if (hit.has("promotion")) {
                    productBuilder.setPromotion(hit.getString("promotion"));
                }
                if (hit.has("class")) {
                    productBuilder.setProductClass(hit.getString("class"));
                }
                if (hit.has("glasses_color")) {
                    productBuilder.setGlassesColor(hit.getString("glasses_color"));
                }
                if (hit.has("style")) {
                    productBuilder.setStyle(hit.getString("style"));
                }
                if (hit.has("media_gallery")) {
                    productBuilder.setMediaGallery(parseMediaUrls(hit.getJSONArray("media_gallery")));
                }
                if (hit.has("popular")) {
                    // Only the exact text "Yes" gives true; "yes" or "1" gives false.
                    productBuilder.setPopular(hit.getString("popular").equals("Yes"));
                }
                if (hit.has("exclusive")) {
                    productBuilder.setExclusive(hit.getString("exclusive").equals("Yes"));
                }
                if (hit.has("size")) {
                    productBuilder.setSize(hit.getString("size"));
                }
                if (hit.has("new_to_date")) {
                    productBuilder.setNewToDate(hit.getLong("new_to_date"));
                }
                if (hit.has("new_from_date")) {
                    productBuilder.setNewFromDate(hit.getLong("new_from_date"));
                }
                if (hit.has("face_shape")) {
                    // face_shape may be one string or an array; a single string is wrapped as a
                    // one-element array, so setFaceShape always gets an array.
                    if (hit.get("face_shape") instanceof String) {
                        productBuilder.setFaceShape(new String[]{hit.getString("face_shape")});
                    } else {
                        productBuilder.setFaceShape(parseStringArray(hit.getJSONArray("face_shape")));
                    }
                }
                products.add(productBuilder.build());
            } catch (Exception e) {
                continue;
            }
        }
        return products;
    }

    private String[] parseStringArray(JSONArray face_shape) throws JSONException {
        // Copies element by element into a String array of the same length; an empty JSON array
        // gives an empty one.
        String[] array = new String[face_shape.length()];
        for (int i = 0; i < face_shape.length(); i++)
            array[i] = face_shape.getString(i);
        return array;
    }

    // Gallery entries come without a scheme.
    private String[] parseMediaUrls(JSONArray media_gallery) throws JSONException {
        String[] array = new String[media_gallery.length()];
        for (int i = 0; i < media_gallery.length(); i++) {
            // Prefixing "https:" turns a scheme-relative entry such as "//host/a.jpg" into a full
            // https address.
            array[i] = "https:" + media_gallery.getString(i);
        }
        return array;
    }

    /**
     * Returns before results arrive; because the subject replays, a subscriber that attaches after
     * the callback still gets the list or the error.
     */
    public ReplaySubject<List<Product>> search(Query query) {
        ReplaySubject<List<Product>> subject = ReplaySubject.create();
        productIndex.searchAsync(query, createListener(subject));
        return subject;
    }

    public ReplaySubject<List<Product>> fetchByIds(List<String> ids) {
        ReplaySubject<List<Product>> subject = ReplaySubject.create();
        // The reply to an id lookup carries its products under "results", which the shared handler
        // parses the same way as search hits.
        productIndex.getObjectsAsync(ids, createListener(subject));
        return subject;
    }
}
