package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The business card of each user ("My card"). uploadCard keeps the card.* fields the app posts
 * under card.userId; downloadCard gives them back as {"retCode":"000","cardInfo":{...}}, or
 * retCode "001" when that user has no card. A post without a user id gets retCode "002".
 */
final class CardActions {

	/** The fields of a card, as the app names them after "card.". */
	static final String[] FIELDS = { "userName", "userPhone", "userEmail", "userQq", "userCompany", "userJob",
			"userAddress", "userUrl", "userBlog" };

	/** userId -> card. */
	private final Map<String, JsonObject> cards = new HashMap<String, JsonObject>();

	CardActions(StandInServer server) {
		server.action("uploadCard", request -> {
			String userId = request.param("card.userId");
			if (userId == null || userId.isEmpty()) {
				return reply("002", null);
			}
			JsonObject card = new JsonObject();
			for (String field : FIELDS) {
				String value = request.param("card." + field);
				card.addProperty(field, value == null ? "" : value);
			}
			synchronized (cards) {
				cards.put(userId, card);
			}
			return reply("000", null);
		});
		server.action("downloadCard", request -> {
			String userId = request.param("card.userId");
			if (userId == null || userId.isEmpty()) {
				return reply("002", null);
			}
			JsonObject card;
			synchronized (cards) {
				card = cards.get(userId);
			}
			return card == null ? reply("001", null) : reply("000", card);
		});
	}

	private static StandInServer.Reply reply(String retCode, JsonObject card) {
		JsonObject reply = new JsonObject();
		reply.addProperty("retCode", retCode);
		if (card != null) {
			reply.add("cardInfo", card);
		}
		return StandInServer.Reply.json(reply.toString());
	}
}
