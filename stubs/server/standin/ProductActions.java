package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The product lookup, price comparison, parcel tracking and recommended apps services, from the
 * files in data/product:
 * - products.json: products by code (name, price, maker, ... , "image" under data/product/images,
 *   "stores" with their prices and pages, "cities" with their shops' prices).
 *   The lookup host (203.0.113.10:1593/CodeParity/codeApi_qrsearch_) takes the app's request XML
 *   (head action="112" for the product, "111" for the price comparison; barcode codeid="CODE") and
 *   answers the JSON the app reads; an unknown code gets only a "message".
 * - parcels.json: company code -> parcel number -> steps; www.kuaidi100.com/query?type=&postid=
 *   answers {"status":"200","data":[...]} or, for no such parcel of that company, status 201.
 * - recommend.json: the recommended apps, answered on api.example/moomaApi.action?action=jp; their
 *   download addresses (url_Android) are files under data/result/web, served by LogActions.
 */
final class ProductActions {

	static final String LOOKUP = "203.0.113.10:1593/CodeParity/";
	private static final Pattern ACTION = Pattern.compile("action=\"(\\d+)\"");
	private static final Pattern CODE = Pattern.compile("<barcode [^>]*codeid=\"([^\"]*)\"");
	/** Product fields answered as they are stored. */
	private static final String[] FIELDS = { "name", "spec", "price", "avg_price", "author", "press",
			"manufacturer", "address", "supplier", "item_desc" };

	private final StandInServer server;

	ProductActions(StandInServer server) {
		this.server = server;
		server.route(LOOKUP + "codeApi_qrsearch_", request -> {
			String xml = new String(request.body, StandardCharsets.UTF_8);
			Matcher action = ACTION.matcher(xml);
			Matcher code = CODE.matcher(xml);
			if (!action.find() || !code.find()) {
				return StandInServer.notFound();
			}
			JsonObject product = read("products.json").getAsJsonObject().getAsJsonObject(code.group(1));
			if (product == null) {
				JsonObject none = new JsonObject();
				none.addProperty("message", "没有找到条码 " + code.group(1) + " 的商品信息");
				return StandInServer.Reply.json(none.toString());
			}
			switch (action.group(1)) {
			case "112":
				return StandInServer.Reply.json(productReply(code.group(1), product).toString());
			case "111":
				return StandInServer.Reply.json(priceReply(code.group(1), product).toString());
			default:
				return StandInServer.notFound();
			}
		});
		File images = new File(server.data, "product/images");
		String[] names = images.list();
		for (String name : names == null ? new String[0] : names) {
			server.route(LOOKUP + "images/" + name,
					request -> new StandInServer.Reply(200, "image/png", server.readData("product/images/" + name)));
		}
		server.route("www.kuaidi100.com/query", request -> {
			JsonObject company = read("parcels.json").getAsJsonObject().getAsJsonObject(request.param("type"));
			JsonElement steps = company == null ? null : company.get(request.param("postid"));
			JsonObject reply = new JsonObject();
			if (steps == null) {
				reply.addProperty("status", "201");
				reply.addProperty("message", "没有这家公司的这个单号");
			} else {
				reply.addProperty("status", "200");
				reply.add("data", steps);
			}
			return StandInServer.Reply.json(reply.toString());
		});
		server.route("api.example/moomaApi.action", request -> {
			if (!"jp".equals(request.param("action"))) {
				return StandInServer.notFound();
			}
			JsonArray apps = read("recommend.json").getAsJsonArray();
			for (JsonElement app : apps) {
				JsonObject fields = app.getAsJsonObject();
				fields.addProperty("image", image(fields.get("image").getAsString()));
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("state", "200");
			reply.add("recommend", apps);
			return StandInServer.Reply.json(reply.toString());
		});
	}

	/** Action 112: the product, its picture's address and its stores ("prices"). */
	private static JsonObject productReply(String code, JsonObject product) {
		JsonObject reply = common(code, product);
		if (product.has("stores")) {
			reply.add("prices", product.get("stores"));
		}
		return reply;
	}

	/** Action 111: the product and, per city, its shops' prices and the city's price range. */
	private static JsonObject priceReply(String code, JsonObject product) {
		JsonObject reply = common(code, product);
		JsonArray cities = new JsonArray();
		for (JsonElement element : product.getAsJsonArray("cities")) {
			JsonObject city = element.getAsJsonObject();
			JsonArray shops = new JsonArray();
			BigDecimal low = null;
			BigDecimal high = null;
			for (JsonElement shopElement : city.getAsJsonArray("shops")) {
				JsonObject shop = shopElement.getAsJsonObject().deepCopy();
				String icon = shop.get("icon").getAsString();
				if (!icon.startsWith("http:")) {
					shop.addProperty("icon", image(icon));
				}
				BigDecimal price = new BigDecimal(shop.get("price").getAsString());
				low = low == null || price.compareTo(low) < 0 ? price : low;
				high = high == null || price.compareTo(high) > 0 ? price : high;
				shops.add(shop);
			}
			JsonObject cityInfo = new JsonObject();
			cityInfo.addProperty("city", city.get("city").getAsString());
			cityInfo.addProperty("id", city.get("id").getAsString());
			cityInfo.addProperty("prange", low + "-" + high);
			cityInfo.add("priceinfos", shops);
			cities.add(cityInfo);
		}
		reply.add("cityinfos", cities);
		return reply;
	}

	private static JsonObject common(String code, JsonObject product) {
		JsonObject reply = new JsonObject();
		reply.addProperty("barcode", code);
		reply.addProperty("source", "小马拍拍");
		for (String field : FIELDS) {
			if (product.has(field)) {
				reply.add(field, product.get(field));
			}
		}
		if (product.has("image")) {
			reply.addProperty("image_url", image(product.get("image").getAsString()));
		}
		return reply;
	}

	private static String image(String name) {
		return "http://" + LOOKUP + "images/" + name;
	}

	private JsonElement read(String name) throws IOException {
		return JsonParser.parseString(new String(server.readData("product/" + name), StandardCharsets.UTF_8));
	}
}
