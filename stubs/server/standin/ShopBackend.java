// Stand-in for the shop's REST API (part of StandInServer): the 34 calls of the app's UserApi, ShopApi and StoreApi
// under /rest/V2/, working on the seed's customers, makes, filters, lookbook, provinces, store regions, stores,
// orders, contact-lens orders and products, and on what the app sends. A login or sign-up hands out a token; the
// calls of a logged-in user answer 401 without a known "Authorization: Bearer <token>"; business errors answer
// 400 {"message"} in the language of Accept-Language (fr, else en). Carts are priced from the lens products' prices
// and tier prices, shipping from the seed's methods, taxes from the province of the delivery address (of the
// store for a pickup); a checkout places an order that shows in the order lists.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

import static standin.StandInServer.array;
import static standin.StandInServer.blank;
import static standin.StandInServer.items;
import static standin.StandInServer.money;
import static standin.StandInServer.objects;
import static standin.StandInServer.pub;
import static standin.StandInServer.str;

final class ShopBackend {

    private static final ZoneId ZONE = ZoneId.of("America/Toronto");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final List<String> PROFILE_TEXT = Arrays.asList(
            "firstname", "lastname", "email", "dob", "cell_number", "postalcode", "face_shape", "face_size");
    private static final List<String> DEVICE_TEXT = Arrays.asList(
            "app_version", "device_identifier", "device_os", "device_os_version", "registration_token");
    private static final List<String> TOPICS = Arrays.asList("command_ready", "command_status", "exclusive_content");
    private static final String[] DAYS_EN = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    private static final String[] DAYS_FR = {"Lundi", "Mardi", "Mercredi", "Jeudi", "Vendredi", "Samedi", "Dimanche"};
    private static final double NEARBY_KM = 100;

    private interface Handler {
        Reply run(Call call);
    }

    private enum Access { PUBLIC, OPTIONAL, USER }

    private static final class Route {
        final String method;
        final Pattern path;
        final Access access;
        final Handler handler;

        Route(String method, String path, Access access, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.access = access;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final JsonObject french;
    private final String lookbook;
    private final List<JsonObject> customers;
    private final List<JsonObject> makes;
    private final List<JsonObject> filters;
    private final List<JsonObject> provinces;
    private final List<JsonObject> storeRegions;
    private final List<JsonObject> stores;
    private final List<JsonObject> orders;
    private final List<JsonObject> lensProducts;
    private final List<JsonObject> lensOrders;
    private final List<JsonObject> shippingMethods;
    private final List<JsonObject> products;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final Map<String, JsonObject> quotes = new HashMap<>();
    private final List<JsonObject> appointments = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence;

    ShopBackend(JsonObject seed) {
        JsonObject data = seed.deepCopy();
        french = data.getAsJsonObject("translations_fr");
        lookbook = str(data.getAsJsonObject("lookbook"), "current");
        customers = objects(array(data, "customers"));
        makes = objects(array(data, "makes"));
        makes.sort(Comparator.comparing(make -> str(make, "make_name").toLowerCase()));
        filters = objects(array(data, "filters"));
        provinces = objects(array(data, "provinces"));
        storeRegions = objects(array(data, "store_regions"));
        stores = objects(array(data, "stores"));
        orders = objects(array(data, "orders"));
        lensProducts = objects(array(data, "lens_products"));
        lensOrders = objects(array(data, "lens_orders"));
        shippingMethods = objects(array(data, "shipping_methods"));
        products = objects(array(data, "products"));
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        for (List<JsonObject> list : Arrays.asList(orders, lensOrders)) {
            for (JsonObject order : list) {
                if (order.has("_days_ago")) {
                    order.addProperty("ordered_date", now.minusDays(order.get("_days_ago").getAsLong()).format(DATE_TIME));
                }
            }
        }

        route("POST", "signup", Access.PUBLIC, this::signup);
        route("POST", "login", Access.PUBLIC, this::login);
        route("PUT", "resetpassword", Access.PUBLIC, this::resetPassword);
        route("POST", "push-subscriptions", Access.USER, this::registerDevice);
        route("PUT", "push-subscriptions", Access.USER, this::updateDevice);
        route("GET", "profile", Access.USER, call -> Reply.ok(profile(call.customer)));
        route("PUT", "profile", Access.USER, this::updateProfile);
        route("POST", "disconnect", Access.USER, this::disconnect);
        route("GET", "makes", Access.USER, call -> Reply.ok(pub(makes)));
        route("GET", "makes/me", Access.USER, call -> Reply.ok(pub(favoriteMakes(call.customer))));
        route("PUT", "makes/me", Access.USER, this::updateFavoriteMakes);
        route("GET", "filters", Access.PUBLIC, this::filters);
        route("GET", "lookbook/current", Access.PUBLIC, this::lookbook);
        route("GET", "product/([^/]+)", Access.OPTIONAL, this::product);
        route("GET", "wishlist-item-id", Access.USER, call -> Reply.ok(array(call.customer, "_wishlist").deepCopy()));
        route("POST", "wishlist-item/([^/]+)", Access.USER, this::addToWishlist);
        route("DELETE", "wishlist-item/([^/]+)", Access.USER, this::removeFromWishlist);
        route("GET", "get-orders", Access.USER, call -> Reply.ok(items(pub(ordersOf(orders, call.customer)))));
        route("GET", "get-order/latest", Access.USER, this::latestOrder);
        route("GET", "get-order/([^/]+)", Access.USER, this::order);
        route("POST", "read-notification/([^/]+)", Access.USER, this::readNotification);
        route("GET", "lens-orders", Access.USER, call -> Reply.ok(items(pub(ordersOf(lensOrders, call.customer)))));
        route("GET", "lens-order/([^/]+)", Access.USER, this::lensOrder);
        route("GET", "lens-order-products/([^/]+)", Access.USER, this::lensOrderProducts);
        route("GET", "address", Access.USER, this::address);
        route("POST", "cart/shipping", Access.USER, this::cartShipping);
        route("POST", "cart/clens-order", Access.USER, this::cartQuote);
        route("POST", "cart/checkout", Access.USER, this::checkout);
        route("GET", "get-regions", Access.PUBLIC, this::regions);
        route("GET", "get-region/([^/]+)", Access.PUBLIC, this::region);
        route("GET", "get-stores", Access.PUBLIC, this::storeList);
        route("GET", "get-store/([^/]+)", Access.PUBLIC, this::store);
        route("POST", "schedule-appointment", Access.OPTIONAL, this::scheduleAppointment);
    }

    private void route(String method, String path, Access access, Handler handler) {
        routes.add(new Route(method, path, access, handler));
    }

    synchronized Reply handle(Call call, String path) {
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(call.method) || !matcher.matches()) {
                continue;
            }
            call.arg = matcher.groupCount() > 0 ? matcher.group(1) : null;
            call.customer = route.access == Access.PUBLIC ? null : tokens.get(bearer(call));
            if (route.access == Access.USER && call.customer == null) {
                throw Reply.error(401, call.text("Your session has expired. Please sign in again.",
                        "Votre session a expiré. Veuillez vous reconnecter."));
            }
            return route.handler.run(call);
        }
        throw Reply.error(404, "Request does not match any route.");
    }

    synchronized List<JsonObject> appointments() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject appointment : appointments) {
            copies.add(appointment.deepCopy());
        }
        return copies;
    }

    private static String bearer(Call call) {
        String header = call.header("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()).trim() : "";
    }

    //region Account
    private Reply signup(Call call) {
        JsonObject body = call.json();
        String email = str(body, "email");
        String password = str(body, "password");
        if (blank(str(body, "firstname")) || blank(str(body, "lastname")) || blank(email) || blank(password)) {
            throw bad(call, "Please fill in all the required fields.", "Veuillez remplir tous les champs obligatoires.");
        }
        checkEmail(call, email);
        if (password.length() < 8) {
            throw bad(call, "Your password must contain at least 8 characters.",
                    "Votre mot de passe doit contenir au moins 8 caractères.");
        }
        checkDate(call, str(body, "dob"));
        int gender = gender(call, body.get("gender"));
        if (customerByEmail(email) != null) {
            throw bad(call, "An account already exists with this email address.",
                    "Un compte existe déjà avec cette adresse courriel.");
        }
        int id = 0;
        for (JsonObject customer : customers) {
            id = Math.max(id, Integer.parseInt(str(customer, "entity_id")));
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("entity_id", String.valueOf(id + 1));
        customer.addProperty("email", email.trim());
        customer.addProperty("firstname", str(body, "firstname").trim());
        customer.addProperty("lastname", str(body, "lastname").trim());
        customer.addProperty("gender", gender);
        for (String key : Arrays.asList("dob", "cell_number", "postalcode")) {
            if (!blank(str(body, key))) {
                customer.addProperty(key, str(body, key));
            }
        }
        customer.add("favorite_makes", new JsonArray());
        customer.addProperty("_password", password);
        customer.add("_wishlist", new JsonArray());
        customers.add(customer);
        return session(customer);
    }

    private Reply login(Call call) {
        JsonObject body = call.json();
        String email = str(body, "username");
        String password = str(body, "password");
        if (blank(email) || blank(password)) {
            throw bad(call, "Please enter your email address and your password.",
                    "Veuillez entrer votre adresse courriel et votre mot de passe.");
        }
        JsonObject customer = customerByEmail(email);
        if (customer == null) {
            throw Reply.error(401, call.text("No account matches this email address.",
                    "Aucun compte ne correspond à cette adresse courriel."));
        }
        if (!password.equals(str(customer, "_password"))) {
            throw bad(call, "The password is incorrect.", "Le mot de passe est incorrect.");
        }
        return session(customer);
    }

    private Reply session(JsonObject customer) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        tokens.put(token.toString(), customer);
        JsonObject body = new JsonObject();
        body.addProperty("token", token.toString());
        body.add("customer", profile(customer));
        return Reply.ok(body);
    }

    private Reply resetPassword(Call call) {
        String email = str(call.json(), "email");
        checkEmail(call, email);
        JsonObject customer = customerByEmail(email);
        if (customer != null) {
            customer.addProperty("_password_reset_requested", ZonedDateTime.now(ZONE).format(DATE_TIME));
        }
        return Reply.ok(new JsonObject());
    }

    private Reply registerDevice(Call call) {
        JsonObject body = call.json();
        String identifier = str(body, "device_identifier");
        String owner = str(call.customer, "entity_id");
        JsonObject device = null;
        for (JsonObject known : new ArrayList<>(devices)) {
            if (identifier != null && identifier.equals(str(known, "device_identifier"))) {
                if (owner.equals(str(known, "_customer"))) {
                    device = known;
                } else {
                    devices.remove(known);
                }
            }
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("device_id", "dev-" + (++sequence));
            JsonObject topics = new JsonObject();
            topics.addProperty("command_ready", true);
            topics.addProperty("command_status", true);
            topics.addProperty("exclusive_content", false);
            device.add("topics", topics);
            device.addProperty("_customer", owner);
            devices.add(device);
        }
        mergeDevice(device, body);
        return Reply.ok(pub(device));
    }

    private Reply updateDevice(Call call) {
        JsonObject body = call.json();
        JsonObject device = device(call, str(body, "device_id"));
        if (device == null) {
            throw bad(call, "This device is not registered.", "Cet appareil n'est pas enregistré.");
        }
        mergeDevice(device, body);
        return Reply.ok(pub(device));
    }

    private static void mergeDevice(JsonObject device, JsonObject body) {
        for (String key : DEVICE_TEXT) {
            if (str(body, key) != null) {
                device.addProperty(key, str(body, key));
            }
        }
        JsonElement topics = body.get("topics");
        if (topics != null && topics.isJsonObject()) {
            for (String topic : TOPICS) {
                JsonElement value = topics.getAsJsonObject().get(topic);
                if (value != null && value.isJsonPrimitive()) {
                    device.getAsJsonObject("topics").addProperty(topic, value.getAsBoolean());
                }
            }
        }
    }

    private JsonObject device(Call call, String deviceId) {
        for (JsonObject device : devices) {
            if (str(device, "device_id").equals(deviceId)
                    && str(device, "_customer").equals(str(call.customer, "entity_id"))) {
                return device;
            }
        }
        return null;
    }

    private Reply disconnect(Call call) {
        String id = call.query.get("device_identifier");
        String owner = str(call.customer, "entity_id");
        devices.removeIf(device -> owner.equals(str(device, "_customer"))
                && id != null && (id.equals(str(device, "device_id")) || id.equals(str(device, "device_identifier"))));
        tokens.remove(bearer(call));
        return Reply.ok(new JsonObject());
    }

    private JsonObject profile(JsonObject customer) {
        JsonObject profile = pub(customer);
        if (!profile.has("favorite_makes")) {
            profile.add("favorite_makes", new JsonArray());
        }
        return profile;
    }

    private Reply updateProfile(Call call) {
        JsonObject body = call.json();
        JsonObject customer = call.customer;
        for (String key : Arrays.asList("firstname", "lastname", "email")) {
            if (body.has(key) && blank(str(body, key))) {
                throw bad(call, "Please fill in all the required fields.", "Veuillez remplir tous les champs obligatoires.");
            }
        }
        if (body.has("email")) {
            checkEmail(call, str(body, "email"));
            JsonObject other = customerByEmail(str(body, "email"));
            if (other != null && other != customer) {
                throw bad(call, "This email address is already used by another account.",
                        "Cette adresse courriel est déjà utilisée par un autre compte.");
            }
        }
        checkDate(call, str(body, "dob"));
        int gender = gender(call, body.get("gender"));
        JsonElement storeId = body.get("favorite_store_id");
        if (storeId != null && !storeId.isJsonNull() && storeById(storeId.getAsString()) == null) {
            throw bad(call, "This store does not exist.", "Ce magasin n'existe pas.");
        }
        JsonElement favoriteMakes = body.get("favorite_makes");
        if (favoriteMakes != null && favoriteMakes.isJsonArray()) {
            for (JsonElement id : favoriteMakes.getAsJsonArray()) {
                if (make(id.getAsString()) == null) {
                    throw bad(call, "This brand does not exist.", "Cette marque n'existe pas.");
                }
            }
        }

        for (String key : PROFILE_TEXT) {
            if (body.has(key)) {
                if (body.get(key).isJsonNull()) {
                    customer.remove(key);
                } else {
                    customer.addProperty(key, body.get(key).getAsString());
                }
            }
        }
        if (gender != 0) {
            customer.addProperty("gender", gender);
        }
        if (favoriteMakes != null && favoriteMakes.isJsonArray()) {
            customer.add("favorite_makes", favoriteMakes.deepCopy());
        }
        if (storeId != null && !storeId.isJsonNull()) {
            customer.addProperty("favorite_store_id", storeId.getAsInt());
        } else if (storeId != null || body.has("entity_id")) {
            // An explicit null clears it; so does its absence from a whole stored profile (Gson drops nulls).
            customer.remove("favorite_store_id");
        }
        return Reply.ok(profile(customer));
    }

    private JsonObject customerByEmail(String email) {
        for (JsonObject customer : customers) {
            if (str(customer, "email").equalsIgnoreCase(email.trim())) {
                return customer;
            }
        }
        return null;
    }
    //endregion

    //region Makes, filters, lookbook, products, wishlist
    private List<JsonObject> favoriteMakes(JsonObject customer) {
        List<JsonObject> favorites = new ArrayList<>();
        for (JsonElement id : array(customer, "favorite_makes")) {
            JsonObject make = make(id.getAsString());
            if (make != null) {
                favorites.add(make);
            }
        }
        return favorites;
    }

    private JsonObject make(String id) {
        for (JsonObject make : makes) {
            if (str(make, "make_id").equals(id)) {
                return make;
            }
        }
        return null;
    }

    private Reply updateFavoriteMakes(Call call) {
        JsonObject body = call.json();
        if (!body.has("makes_ids") || !body.get("makes_ids").isJsonArray()) {
            throw bad(call, "Please choose your brands.", "Veuillez choisir vos marques.");
        }
        JsonArray ids = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("makes_ids")) {
            JsonObject make = make(id.getAsString());
            if (make == null) {
                throw bad(call, "This brand does not exist.", "Cette marque n'existe pas.");
            }
            if (!ids.contains(make.get("make_id"))) {
                ids.add(make.get("make_id"));
            }
        }
        call.customer.add("favorite_makes", ids);
        return Reply.ok(pub(favoriteMakes(call.customer)));
    }

    private Reply filters(Call call) {
        JsonArray groups = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>(filters);
        sorted.sort(Comparator.comparingInt(group -> group.get("idsort").getAsInt()));
        for (JsonObject group : sorted) {
            JsonObject out = new JsonObject();
            out.add("idsort", group.get("idsort"));
            out.addProperty("name", call.fr() ? str(group, "_name_fr") : str(group, "name"));
            out.add("key", group.get("key"));
            JsonArray options = new JsonArray();
            for (JsonElement option : array(group, "_options")) {
                JsonObject choice = new JsonObject();
                if (option.isJsonObject()) {
                    choice.add("key", option.getAsJsonObject().get("key"));
                    choice.addProperty("value", str(option.getAsJsonObject(), call.fr() ? "fr" : "en"));
                } else {
                    String value = localized(call, option.getAsString());
                    choice.addProperty("key", value);
                    choice.addProperty("value", value);
                }
                options.add(choice);
            }
            out.add("options", options);
            groups.add(out);
        }
        return Reply.ok(groups);
    }

    private Reply lookbook(Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("lookbookid", lookbook);
        return Reply.ok(body);
    }

    private String localized(Call call, String value) {
        return call.fr() ? SearchBackend.translate(value, french) : value;
    }

    private JsonObject productById(String id) {
        for (JsonObject product : products) {
            if (str(product, "objectID").equals(id)) {
                return product;
            }
        }
        return null;
    }

    private Reply product(Call call) {
        JsonObject product = productById(call.arg);
        if (product == null) {
            throw Reply.error(404, call.text("This product does not exist.", "Ce produit n'existe pas."));
        }
        String id = str(product, "objectID");
        JsonObject detail = new JsonObject();
        detail.addProperty("entity_id", id);
        detail.add("attribute_set_id", product.get("_attribute_set_id"));
        detail.addProperty("size", localized(call, str(product, "size")));
        detail.addProperty("in_wishlist", call.customer != null
                && array(call.customer, "_wishlist").contains(new JsonPrimitive(id)));
        JsonArray colors = options(call, product, "_colors", id, 1);
        for (int i = 0; i < colors.size(); i++) {
            colors.get(i).getAsJsonObject().addProperty("is_in_stock",
                    !array(product, "_sold_out").contains(array(product, "_colors").get(i)));
        }
        detail.add("glasses_colors", colors);
        detail.add("sizes", options(call, product, "_sizes", id, 2));
        detail.add("tints", options(call, product, "_tints", id, 3));
        detail.addProperty("product_url", call.fr() ? str(product, "url").replace("/en/", "/fr/") : str(product, "url"));
        return Reply.ok(detail);
    }

    private JsonArray options(Call call, JsonObject product, String key, String productId, int kind) {
        JsonArray options = new JsonArray();
        JsonArray labels = array(product, key);
        for (int i = 0; i < labels.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("entity_id", productId + kind + (i + 1));
            option.addProperty("label", localized(call, labels.get(i).getAsString()));
            options.add(option);
        }
        return options;
    }

    private Reply addToWishlist(Call call) {
        if (productById(call.arg) == null) {
            throw Reply.error(404, call.text("This product does not exist.", "Ce produit n'existe pas."));
        }
        JsonArray wishlist = array(call.customer, "_wishlist");
        if (!wishlist.contains(new JsonPrimitive(call.arg))) {
            wishlist.add(call.arg);
        }
        call.customer.add("_wishlist", wishlist);
        return Reply.ok(new JsonObject());
    }

    private Reply removeFromWishlist(Call call) {
        if (!array(call.customer, "_wishlist").remove(new JsonPrimitive(call.arg))) {
            throw Reply.error(404, call.text("This product is not in your wishlist.",
                    "Ce produit n'est pas dans vos sélections."));
        }
        return Reply.ok(new JsonObject());
    }
    //endregion

    //region Orders and contact-lens orders
    private static List<JsonObject> ordersOf(List<JsonObject> list, JsonObject customer) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : list) {
            if (str(customer, "entity_id").equals(str(order, "_customer"))) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> str(b, "ordered_date").compareTo(str(a, "ordered_date")));
        return mine;
    }

    private Reply latestOrder(Call call) {
        List<JsonObject> mine = ordersOf(orders, call.customer);
        int active = 0;
        for (JsonObject order : mine) {
            if (!"4".equals(str(order, "order_status"))) {
                active++;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_active", active);
        if (!mine.isEmpty()) {
            body.add("order", pub(mine.get(0)));
        }
        return Reply.ok(body);
    }

    private Reply order(Call call) {
        for (JsonObject order : ordersOf(orders, call.customer)) {
            if (call.arg.equals(str(order, "order_id")) || call.arg.equals(str(order, "order_crm_id"))) {
                return Reply.ok(pub(order));
            }
        }
        throw Reply.error(404, call.text("This order does not exist.", "Cette commande n'existe pas."));
    }

    private Reply readNotification(Call call) {
        JsonArray read = array(call.customer, "_read_notifications");
        read.add(call.arg);
        call.customer.add("_read_notifications", read);
        return Reply.ok(new JsonObject());
    }

    private JsonObject lensOrderOf(JsonObject customer, String id) {
        for (JsonObject order : ordersOf(lensOrders, customer)) {
            if (id != null && (id.equals(str(order, "order_id")) || id.equals(str(order, "_crm_id")))) {
                return order;
            }
        }
        return null;
    }

    private Reply lensOrder(Call call) {
        JsonObject order = lensOrderOf(call.customer, call.arg);
        if (order == null) {
            throw bad(call, "We could not find this contact lens order.",
                    "Nous n'avons pas trouvé cette commande de lentilles.");
        }
        return Reply.ok(pub(order));
    }

    private Reply lensOrderProducts(Call call) {
        JsonObject order = lensOrderOf(call.customer, call.arg);
        if (order == null) {
            throw Reply.error(404, call.text("We could not find this contact lens order.",
                    "Nous n'avons pas trouvé cette commande de lentilles."));
        }
        JsonObject body = new JsonObject();
        for (String eye : Arrays.asList("left", "right")) {
            JsonObject product = lensProduct(str(order, "_product_" + eye));
            body.add("product_" + eye, product == null ? JsonNull.INSTANCE : pub(product));
        }
        return Reply.ok(body);
    }

    private JsonObject lensProduct(String id) {
        for (JsonObject product : lensProducts) {
            if (str(product, "entity_id").equals(id)) {
                return product;
            }
        }
        return null;
    }

    private Reply address(Call call) {
        JsonElement address = call.customer.get("_address");
        if (address == null || !address.isJsonObject()) {
            throw Reply.error(404, call.text("You have no saved address.", "Vous n'avez aucune adresse enregistrée."));
        }
        return Reply.ok(address.deepCopy());
    }
    //endregion

    //region Cart and checkout
    /** The cart's lines, one per product id, with the quantities of both eyes added up: [product, qty, eyes]. */
    private Map<String, JsonObject> cartLines(Call call, JsonObject body) {
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        for (JsonObject item : objects(array(body, "products"))) {
            JsonObject product = lensProduct(str(item, "product_id"));
            if (product == null) {
                throw bad(call, "This product is no longer available.", "Ce produit n'est plus offert.");
            }
            int qty;
            try {
                qty = Integer.parseInt(String.valueOf(str(item, "qty")).trim());
            } catch (NumberFormatException e) {
                qty = -1;
            }
            if (qty < 0) {
                throw bad(call, "Invalid quantity.", "Quantité invalide.");
            }
            if (qty == 0) {
                continue;
            }
            JsonObject line = lines.get(str(product, "entity_id"));
            if (line == null) {
                line = new JsonObject();
                line.addProperty("product_id", str(product, "entity_id"));
                line.addProperty("qty", 0);
                line.add("eyes", new JsonArray());
                lines.put(str(product, "entity_id"), line);
            }
            line.addProperty("qty", line.get("qty").getAsInt() + qty);
            JsonObject eye = new JsonObject();
            eye.addProperty("eye", str(item, "eye"));
            eye.addProperty("qty", qty);
            line.getAsJsonArray("eyes").add(eye);
        }
        if (lines.isEmpty()) {
            throw bad(call, "Your cart is empty.", "Votre panier est vide.");
        }
        return lines;
    }

    /** {subtotal, discount}: each product at its price times the quantity, less the last tier its quantity reaches. */
    private double[] price(Map<String, JsonObject> lines) {
        double subtotal = 0;
        double discount = 0;
        for (JsonObject line : lines.values()) {
            JsonObject product = lensProduct(str(line, "product_id"));
            int qty = line.get("qty").getAsInt();
            double amount = Double.parseDouble(str(product, "price")) * qty;
            List<JsonObject> tiers = objects(array(product, "tier_price"));
            tiers.sort(Comparator.comparingDouble(tier -> tier.get("price_qty").getAsDouble()));
            double percent = 0;
            for (JsonObject tier : tiers) {
                if (qty < tier.get("price_qty").getAsDouble()) {
                    break;
                }
                percent = tier.get("discount_percent").getAsDouble();
            }
            subtotal += round(amount);
            discount += round(amount * percent / 100);
        }
        return new double[]{round(subtotal), round(discount)};
    }

    private JsonArray shippingOptions(Call call, double merchandise) {
        JsonArray methods = new JsonArray();
        for (JsonObject method : shippingMethods) {
            methods.add(shippingOption(call, method, merchandise));
        }
        return methods;
    }

    private JsonObject shippingOption(Call call, JsonObject method, double merchandise) {
        double price = method.get("_price").getAsDouble();
        if (method.has("_free_from") && merchandise >= method.get("_free_from").getAsDouble()) {
            price = 0;
        }
        JsonObject option = new JsonObject();
        option.add("code", method.get("code"));
        option.add("method", method.get("method"));
        option.addProperty("method_title", call.fr() ? str(method, "_title_fr") : str(method, "method_title"));
        option.add("price", money(price));
        return option;
    }

    private static JsonObject addressOf(JsonObject body, String... keys) {
        for (String key : keys) {
            JsonElement address = body.get(key);
            if (address != null && address.isJsonObject()) {
                return address.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject deliveryAddress(Call call, JsonObject body) {
        JsonObject address = addressOf(body, "shipping_address", "address");
        if (address == null || blank(str(address, "street")) || blank(str(address, "postcode"))) {
            throw bad(call, "Please enter a delivery address.", "Veuillez entrer une adresse de livraison.");
        }
        if (!blank(str(address, "country_id")) && !"CA".equalsIgnoreCase(str(address, "country_id"))) {
            throw bad(call, "We only deliver in Canada.", "Nous livrons seulement au Canada.");
        }
        return address;
    }

    private Reply cartShipping(Call call) {
        JsonObject body = call.json();
        double[] amounts = price(cartLines(call, body));
        deliveryAddress(call, body);
        return Reply.ok(items(shippingOptions(call, amounts[0] - amounts[1])));
    }

    private Reply cartQuote(Call call) {
        JsonObject body = call.json();
        JsonObject lensOrder = lensOrderOf(call.customer, str(body, "order_id"));
        if (lensOrder == null) {
            throw bad(call, "We could not find this contact lens order.",
                    "Nous n'avons pas trouvé cette commande de lentilles.");
        }
        if (!"1".equals(str(lensOrder, "replenishment_status"))) {
            throw bad(call, "This order can no longer be renewed online.",
                    "Cette commande ne peut plus être renouvelée en ligne.");
        }
        Map<String, JsonObject> lines = cartLines(call, body);
        for (JsonObject line : lines.values()) {
            for (JsonObject eye : objects(line.getAsJsonArray("eyes"))) {
                String side = str(eye, "eye");
                if (("left".equals(side) || "right".equals(side))
                        && !str(line, "product_id").equals(str(lensOrder, "_product_" + side))) {
                    throw bad(call, "The chosen lenses do not match this order.",
                            "Les lentilles choisies ne correspondent pas à cette commande.");
                }
            }
        }
        JsonObject method = null;
        for (JsonObject known : shippingMethods) {
            if (str(known, "code").equals(str(body, "shipping_method"))) {
                method = known;
            }
        }
        if (method == null) {
            throw bad(call, "Please choose a delivery method.", "Veuillez choisir un mode de livraison.");
        }
        JsonObject store = null;
        JsonObject province;
        if ("storepickup".equals(str(method, "method"))) {
            store = storeById(str(body, "store_id"));
            if (store == null) {
                throw bad(call, "Please choose a store.", "Veuillez choisir un magasin.");
            }
            province = provinceOf(store);
        } else {
            province = provinceOf(deliveryAddress(call, body));
            if (province == null) {
                province = provinceOf(addressOf(body, "billing_address", "address"));
            }
        }

        double[] amounts = price(lines);
        double shipping = shippingOption(call, method, amounts[0] - amounts[1]).get("price").getAsDouble();
        double taxable = amounts[0] - amounts[1] + shipping;
        double total = taxable;
        JsonArray taxes = new JsonArray();
        if (province != null) {
            for (JsonElement rate : array(province, "_taxes")) {
                JsonArray tax = rate.getAsJsonArray();
                double amount = round(taxable * tax.get(2).getAsDouble() / 100);
                JsonObject line = new JsonObject();
                line.addProperty("title", call.fr() ? tax.get(1).getAsString() : tax.get(0).getAsString());
                line.add("amount", money(amount));
                taxes.add(line);
                total += amount;
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("quote_id", "q-" + (++sequence));
        totals.add("subtotal", money(amounts[0]));
        totals.add("shipping_amount", money(shipping));
        totals.add("discount", money(amounts[1]));
        totals.add("grand_total", money(round(total)));
        totals.add("taxes", taxes);

        JsonObject quote = totals.deepCopy();
        quote.addProperty("_customer", str(call.customer, "entity_id"));
        quote.addProperty("_lens_order", str(lensOrder, "order_id"));
        JsonArray quoteLines = new JsonArray();
        for (JsonObject line : lines.values()) {
            quoteLines.add(line);
        }
        quote.add("_lines", quoteLines);
        quote.addProperty("_store_name", store == null ? "Online store" : str(store, "name"));
        JsonObject billing = addressOf(body, "billing_address", "address");
        if (billing != null) {
            quote.add("_billing_address", billing.deepCopy());
        }
        quotes.put(str(totals, "quote_id"), quote);
        return Reply.ok(totals);
    }

    private Reply checkout(Call call) {
        JsonObject body = call.json();
        JsonObject quote = quotes.get(String.valueOf(str(body, "quote_id")));
        if (quote == null || !str(call.customer, "entity_id").equals(str(quote, "_customer")) || quote.has("_placed")) {
            throw bad(call, "Your cart has expired. Please start over.", "Votre panier a expiré. Veuillez recommencer.");
        }
        JsonElement cardElement = body.get("credit_card");
        if (cardElement == null || !cardElement.isJsonObject()) {
            throw bad(call, "Please enter your credit card.", "Veuillez entrer votre carte de crédit.");
        }
        JsonObject card = cardElement.getAsJsonObject();
        if (blank(str(card, "cc_owner"))) {
            throw bad(call, "Please enter the name on the card.", "Veuillez entrer le nom inscrit sur la carte.");
        }
        String number = String.valueOf(str(card, "cc_number")).replaceAll("[\\s-]", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            throw bad(call, "The credit card number is invalid.", "Le numéro de carte de crédit est invalide.");
        }
        YearMonth expiry;
        try {
            int month = Integer.parseInt(String.valueOf(str(card, "cc_exp_month")).trim());
            int year = Integer.parseInt(String.valueOf(str(card, "cc_exp_year")).trim());
            expiry = YearMonth.of(year < 100 ? 2000 + year : year, month);
        } catch (RuntimeException e) {
            throw bad(call, "The expiry date is invalid.", "La date d'expiration est invalide.");
        }
        if (expiry.isBefore(YearMonth.now(ZONE))) {
            throw bad(call, "The credit card has expired.", "La carte de crédit est expirée.");
        }
        if (!String.valueOf(str(card, "cc_cid")).matches("\\d{3,4}")) {
            throw bad(call, "The security code is invalid.", "Le code de sécurité est invalide.");
        }
        placeOrder(call.customer, quote);
        return Reply.ok(new JsonObject());
    }

    private void placeOrder(JsonObject customer, JsonObject quote) {
        String now = ZonedDateTime.now(ZONE).format(DATE_TIME);
        int orderId = 0;
        for (JsonObject order : orders) {
            orderId = Math.max(orderId, Integer.parseInt(str(order, "order_id")));
        }
        int number = ++sequence;
        String crmId = "NL-" + (490000 + number);

        JsonObject lensOrder = new JsonObject();
        lensOrder.addProperty("_customer", str(customer, "entity_id"));
        lensOrder.addProperty("order_id", "LO-" + (73000 + number));
        lensOrder.addProperty("_crm_id", crmId);
        lensOrder.addProperty("order_status", "1");
        lensOrder.addProperty("ordered_date", now);
        JsonObject first = null;
        for (JsonObject line : objects(quote.getAsJsonArray("_lines"))) {
            JsonObject product = lensProduct(str(line, "product_id"));
            first = first == null ? product : first;
            for (JsonObject eye : objects(line.getAsJsonArray("eyes"))) {
                String side = "right".equals(str(eye, "eye")) || lensOrder.has("product_left") && !"left".equals(str(eye, "eye"))
                        ? "right" : "left";
                lensOrder.add("product_" + side, product.get("name"));
                lensOrder.add("product_sku_" + side, product.get("sku"));
                lensOrder.addProperty("qty_" + side, String.valueOf(eye.get("qty").getAsInt()));
                lensOrder.add("_product_" + side, product.get("entity_id"));
            }
        }
        lensOrder.addProperty("replenishment_status", "1");
        lensOrders.add(lensOrder);
        JsonObject renewed = lensOrderOf(customer, str(quote, "_lens_order"));
        if (renewed != null) {
            renewed.addProperty("replenishment_status", "3");
        }

        JsonObject order = new JsonObject();
        order.addProperty("_customer", str(customer, "entity_id"));
        order.addProperty("order_id", String.valueOf(orderId + 1));
        order.addProperty("order_crm_id", crmId);
        order.addProperty("order_status", "1");
        order.addProperty("order_type", "4");
        order.addProperty("ordered_date", now);
        order.add("product_manufacturer", first.get("_manufacturer"));
        order.add("product_sku", first.get("sku"));
        order.add("store_name", quote.get("_store_name"));
        orders.add(order);

        if (!customer.has("_address") && quote.has("_billing_address")) {
            JsonObject address = quote.getAsJsonObject("_billing_address").deepCopy();
            address.remove("telephone");
            customer.add("_address", address);
        }
        quote.addProperty("_placed", str(order, "order_id"));
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static double round(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
    //endregion

    //region Regions and stores
    private Reply regions(Call call) {
        JsonArray list = new JsonArray();
        if ("true".equals(call.query.get("all-regions"))) {
            for (JsonObject province : provinces) {
                JsonObject region = pub(province);
                region.addProperty("name", call.fr() ? str(province, "_name_fr") : str(province, "default_name"));
                list.add(region);
            }
        } else {
            list = pub(storeRegions);
        }
        return Reply.ok(items(list));
    }

    private Reply region(Call call) {
        JsonObject region = storeRegion(call.arg);
        if (region == null) {
            throw Reply.error(404, call.text("This region does not exist.", "Cette région n'existe pas."));
        }
        return Reply.ok(pub(region));
    }

    private JsonObject storeRegion(String id) {
        for (JsonObject region : storeRegions) {
            if (str(region, "id").equals(id)) {
                return region;
            }
        }
        return null;
    }

    /** The province of a store (through its region) or of an address (by region_id, code or name). */
    private JsonObject provinceOf(JsonObject place) {
        if (place == null) {
            return null;
        }
        if (place.has("zipcode")) {
            JsonObject region = storeRegion(str(place, "region_id"));
            return region == null ? null : provinceOf(region.get("province_id").getAsString());
        }
        JsonObject province = provinceOf(str(place, "region_id"));
        return province != null ? province : provinceOf(str(place, "region"));
    }

    private JsonObject provinceOf(String key) {
        if (blank(key)) {
            return null;
        }
        for (JsonObject province : provinces) {
            for (String field : Arrays.asList("region_id", "code", "default_name", "_name_fr")) {
                if (key.trim().equalsIgnoreCase(str(province, field))) {
                    return province;
                }
            }
        }
        return null;
    }

    private JsonObject storeById(String id) {
        for (JsonObject store : stores) {
            if (str(store, "id").equals(id)) {
                return store;
            }
        }
        return null;
    }

    private JsonObject storeJson(JsonObject store, Double distance) {
        JsonObject out = pub(store);
        JsonObject province = provinceOf(store);
        String code = province == null ? "" : str(province, "code");
        String provinceFr = province == null ? "" : str(province, "_name_fr");
        String streetEn = store.has("_address_en") ? str(store, "_address_en") : str(store, "address");
        String streetFr = store.has("_address_fr") ? str(store, "_address_fr") : str(store, "address");
        out.addProperty("address_en", streetEn + ", " + str(store, "city") + ", " + code + " " + str(store, "zipcode"));
        out.addProperty("address_fr", streetFr + ", " + str(store, "city") + " (" + provinceFr + ") " + str(store, "zipcode"));
        if (distance != null) {
            out.addProperty("distance", (float) (Math.round(distance * 100) / 100.0));
        }
        JsonArray hoursEn = new JsonArray();
        JsonArray hoursFr = new JsonArray();
        JsonArray hours = array(store, "_hours");
        for (int day = 0; day < 7 && day < hours.size(); day++) {
            String spec = hours.get(day).getAsString();
            String[] range = spec.split("-");
            boolean closed = range.length != 2;
            hoursEn.add(keyValue(DAYS_EN[day], closed ? "Closed" : hourEn(range[0]) + " – " + hourEn(range[1])));
            hoursFr.add(keyValue(DAYS_FR[day], closed ? "Fermé" : hourFr(range[0]) + " – " + hourFr(range[1])));
        }
        out.add("hours_en", hoursEn);
        out.add("hours_fr", hoursFr);
        return out;
    }

    private static JsonObject keyValue(String key, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("key", key);
        pair.addProperty("value", value);
        return pair;
    }

    private static String hourEn(String time) {
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        String minutes = parts.length > 1 ? parts[1] : "00";
        int twelve = hour % 12 == 0 ? 12 : hour % 12;
        return twelve + ":" + minutes + (hour < 12 ? " a.m." : " p.m.");
    }

    private static String hourFr(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) + " h" + (parts.length > 1 ? " " + parts[1] : "");
    }

    private Reply storeList(Call call) {
        String task = call.query.get("task");
        JsonArray list = new JsonArray();
        if ("all-stores".equals(task)) {
            for (JsonObject store : stores) {
                list.add(storeJson(store, null));
            }
        } else if ("stores-by-region".equals(task)) {
            for (JsonObject store : stores) {
                if (str(store, "region_id").equals(call.query.get("region_id"))) {
                    list.add(storeJson(store, null));
                }
            }
        } else if ("search-stores-by-name".equals(task)) {
            String wanted = searchable(call.query.get("name"));
            for (JsonObject store : stores) {
                String text = searchable(str(store, "name") + " " + str(store, "city") + " " + str(store, "address")
                        + " " + str(store, "zipcode"));
                if (text.contains(wanted)) {
                    list.add(storeJson(store, null));
                }
            }
        } else if ("stores-by-cords".equals(task)) {
            double latitude;
            double longitude;
            try {
                latitude = Double.parseDouble(call.query.get("latitude"));
                longitude = Double.parseDouble(call.query.get("longitude"));
            } catch (RuntimeException e) {
                throw bad(call, "A latitude and a longitude are required.", "Une latitude et une longitude sont requises.");
            }
            List<Object[]> near = new ArrayList<>();
            for (JsonObject store : stores) {
                double km = distanceKm(latitude, longitude,
                        store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
                if (km <= NEARBY_KM) {
                    near.add(new Object[]{km, store});
                }
            }
            near.sort(Comparator.comparingDouble(pair -> (Double) pair[0]));
            for (Object[] pair : near) {
                list.add(storeJson((JsonObject) pair[1], (Double) pair[0]));
            }
        } else {
            throw bad(call, "Unknown task.", "Tâche inconnue.");
        }
        return Reply.ok(items(list));
    }

    private static String searchable(String text) {
        return SearchBackend.normalize(text).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Reply store(Call call) {
        JsonObject store = storeById(call.arg);
        if (store == null) {
            throw Reply.error(404, call.text("This store does not exist.", "Ce magasin n'existe pas."));
        }
        return Reply.ok(storeJson(store, null));
    }
    //endregion

    //region Appointments
    private Reply scheduleAppointment(Call call) {
        JsonObject body = call.json();
        JsonArray services = array(body, "service");
        if (services.size() == 0) {
            throw bad(call, "Please choose a service.", "Veuillez choisir un service.");
        }
        for (JsonElement service : services) {
            if (!service.getAsString().matches("[01]")) {
                throw bad(call, "Please choose a service.", "Veuillez choisir un service.");
            }
        }
        JsonObject store = null;
        for (JsonObject known : stores) {
            if (str(known, "code").equals(str(body, "store_code"))) {
                store = known;
            }
        }
        if (store == null) {
            throw bad(call, "Please choose a store.", "Veuillez choisir un magasin.");
        }
        if (!blank(str(body, "region")) && !str(body, "region").equals(str(store, "region_id"))) {
            throw bad(call, "The chosen store is not in the chosen region.",
                    "Le magasin choisi n'est pas dans la région choisie.");
        }
        JsonArray availability = array(body, "availability");
        if (availability.size() == 0) {
            throw bad(call, "Please choose at least one availability.", "Veuillez choisir au moins une disponibilité.");
        }
        for (JsonElement time : availability) {
            if (!time.getAsString().matches("[012]")) {
                throw bad(call, "Please choose at least one availability.", "Veuillez choisir au moins une disponibilité.");
            }
        }
        if (blank(str(body, "firstname")) || blank(str(body, "lastname"))) {
            throw bad(call, "Please enter your first and last name.", "Veuillez entrer votre prénom et votre nom.");
        }
        checkEmail(call, str(body, "email"));
        if (blank(str(body, "cellphone"))) {
            throw bad(call, "Please enter your phone number.", "Veuillez entrer votre numéro de téléphone.");
        }
        checkDate(call, str(body, "dob"));

        JsonObject record = body.deepCopy();
        record.addProperty("customer_id", call.customer == null ? null : str(call.customer, "entity_id"));
        record.addProperty("store_name", str(store, "name"));
        record.addProperty("received_at", ZonedDateTime.now(ZONE).format(DATE_TIME));
        appointments.add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", call.text(
                "Thank you! Your request was sent to the " + str(store, "name")
                        + " store, which will call you to confirm your appointment.",
                "Merci! Votre demande a été envoyée au magasin " + str(store, "name")
                        + ", qui vous appellera pour confirmer votre rendez-vous."));
        return Reply.ok(answer);
    }
    //endregion

    //region Checks
    private static Reply bad(Call call, String en, String fr) {
        return Reply.error(400, call.text(en, fr));
    }

    private static void checkEmail(Call call, String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw bad(call, "Please enter a valid email address.", "Veuillez entrer une adresse courriel valide.");
        }
    }

    private static void checkDate(Call call, String date) {
        if (blank(date)) {
            return;
        }
        try {
            LocalDate.parse(date.trim());
        } catch (DateTimeParseException e) {
            throw bad(call, "Please enter a valid date of birth.", "Veuillez entrer une date de naissance valide.");
        }
    }

    private static int gender(Call call, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        try {
            int gender = value.getAsInt();
            if (gender >= 0 && gender <= 2) {
                return gender;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw bad(call, "Please choose a gender.", "Veuillez choisir un genre.");
    }
    //endregion
}
