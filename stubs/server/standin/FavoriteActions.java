package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Favourites kept per user. favorite_update: userId and des, a JSON array of the app's scan
 * records (history/ScanRecord: content, format, label, date, position, type "decode"/"encode",
 * extra = the record's uuid, ...); a record with a uuid already kept for that user replaces it.
 * favorite_download: userId, de (the mode, "" for all) and count; the reply is
 * {"retCode":"0","items":[records]} with that user's records of that mode, newest upload first.
 * A request without a userId gets {"retCode":"1"}. The action comes in the POSTed form, which
 * takes the place of the action in the URL's query.
 */
final class FavoriteActions {

	private final Map<String, List<JsonObject>> favourites = new HashMap<String, List<JsonObject>>();

	FavoriteActions(StandInServer server) {
		server.action("favorite_update", request -> {
			String user = request.param("userId");
			String des = request.param("des");
			if (user == null || user.isEmpty() || des == null) {
				return retCode("1");
			}
			JsonArray records;
			try {
				records = JsonParser.parseString(des).getAsJsonArray();
			} catch (RuntimeException e) {
				return retCode("1");
			}
			synchronized (favourites) {
				List<JsonObject> kept = favourites.computeIfAbsent(user, u -> new ArrayList<JsonObject>());
				for (JsonElement element : records) {
					JsonObject record = element.getAsJsonObject();
					String uuid = text(record, "extra");
					if (uuid != null) {
						kept.removeIf(old -> uuid.equals(text(old, "extra")));
					}
					kept.add(0, record);
				}
			}
			return retCode("0");
		});
		server.action("favorite_download", request -> {
			String user = request.param("userId");
			if (user == null || user.isEmpty()) {
				return retCode("1");
			}
			String mode = request.param("de");
			int count = request.param("count") == null ? Integer.MAX_VALUE : Integer.parseInt(request.param("count"));
			JsonArray items = new JsonArray();
			synchronized (favourites) {
				for (JsonObject record : favourites.getOrDefault(user, new ArrayList<JsonObject>())) {
					if (items.size() < count && (mode == null || mode.isEmpty() || mode.equals(text(record, "type")))) {
						items.add(record);
					}
				}
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("retCode", "0");
			reply.add("items", items);
			return StandInServer.Reply.json(reply.toString());
		});
	}

	private static String text(JsonObject record, String name) {
		JsonElement value = record.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static StandInServer.Reply retCode(String code) {
		return StandInServer.Reply.json("{\"retCode\":\"" + code + "\"}");
	}
}
