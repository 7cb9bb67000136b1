package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain stand-in for the app's sign-in service: register, login and the forgotten-password
 * request. Users are kept in memory for the life of the server, by account (an e-mail address);
 * no mail is sent, the forgotten-password answer only says whether the address is registered.
 * Replies are the {"retCode"} JSON that the app reads: login 0 (with userInfo.userId) or 1;
 * register 0, 2 when the account is taken, 5 when the details are not valid; forgetPassword 0 or 1.
 */
final class UserActions {

	private static final class User {
		final String id;
		final String nickName;
		final String password;

		User(String id, String nickName, String password) {
			this.id = id;
			this.nickName = nickName;
			this.password = password;
		}
	}

	private final Map<String, User> users = new LinkedHashMap<String, User>();

	UserActions(StandInServer server) {
		server.action("register", request -> {
			String account = request.param("user.account");
			String nickName = request.param("user.nickName");
			String password = request.param("user.password");
			synchronized (users) {
				if (account == null || !account.contains("@") || password == null || password.isEmpty()
						|| nickName == null || nickName.isEmpty()) {
					return retCode("5");
				}
				if (users.containsKey(account)) {
					return retCode("2");
				}
				users.put(account, new User(String.valueOf(10001 + users.size()), nickName, password));
			}
			return retCode("0");
		});
		server.action("login", request -> {
			User user;
			synchronized (users) {
				user = users.get(request.param("user.account"));
			}
			if (user == null || !user.password.equals(request.param("user.password"))) {
				return retCode("1");
			}
			return StandInServer.Reply.json("{\"retCode\":\"0\",\"userInfo\":{\"userId\":\"" + user.id
					+ "\",\"nickName\":\"" + user.nickName.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}");
		});
		server.action("forgetPassword", request -> {
			String email = request.param("email") != null ? request.param("email") : request.param("user.email");
			synchronized (users) {
				return retCode(email != null && users.containsKey(email) ? "0" : "1");
			}
		});
	}

	private static StandInServer.Reply retCode(String code) {
		return StandInServer.Reply.json("{\"retCode\":\"" + code + "\"}");
	}
}
