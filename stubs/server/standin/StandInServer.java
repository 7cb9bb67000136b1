package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN SERVER. The app's servers (its API at 203.0.113.10, the product lookup, the parcel and
 * weather services) can't be reached from here, so this small HTTP server on 127.0.0.1 answers in
 * their place. The app's URLs stay as written: runs and tests set the JVM's http.proxyHost and
 * http.proxyPort to this server, which gets the full URL and answers by host and path. It works
 * from the data files in stubs/server/data and keeps what the app sends (users, favourites,
 * cards, scan logs) in memory. Unknown hosts and paths get 404; nothing is forwarded.
 */
public final class StandInServer {

	/** One answer: the request's parameters (query and form) and raw body give the reply. */
	public interface Route {
		Reply answer(Request request) throws IOException;
	}

	public static final class Request {
		public final URI uri;
		public final String method;
		public final Map<String, String> params;
		public final byte[] body;

		Request(URI uri, String method, Map<String, String> params, byte[] body) {
			this.uri = uri;
			this.method = method;
			this.params = params;
			this.body = body;
		}

		public String param(String name) {
			return params.get(name);
		}
	}

	public static final class Reply {
		final int status;
		final String type;
		final byte[] body;

		public Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		public static Reply json(String json) {
			return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The app's API, its address as the code writes it. */
	public static final String API = "203.0.113.10:8080/MoomaWeb/moomaApi.action";

	public final File data;
	/** host:port/path -> route. */
	private final Map<String, Route> routes = new HashMap<String, Route>();
	/** action of the app's API -> route. */
	private final Map<String, Route> actions = new HashMap<String, Route>();
	/** Every request, as "METHOD url", for runs and tests to read. */
	public final List<String> log = new ArrayList<String>();
	private HttpServer server;
	private String previousProxyPort;

	public StandInServer(File data) {
		this.data = data;
		route(API, request -> {
			Route action = actions.get(request.param("action"));
			return action == null ? notFound() : action.answer(request);
		});
		new UpdateActions(this);
		new WeatherActions(this);
		new ProductActions(this);
		new FavoriteActions(this);
		new UserActions(this);
		new LogActions(this);
		new CardActions(this);
	}

	public void route(String hostAndPath, Route route) {
		routes.put(hostAndPath, route);
	}

	public void action(String name, Route route) {
		actions.put(name, route);
	}

	/** Starts on 127.0.0.1 at a free port and points this JVM's HTTP at it. */
	public StandInServer start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		previousProxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		return this;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		// Back to the proxy the JVM had (the test runs' closed local port), never to a direct line.
		if (previousProxyPort == null) {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		} else {
			System.setProperty("http.proxyPort", previousProxyPort);
		}
	}

	public static Reply notFound() {
		return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	public byte[] readData(String name) throws IOException {
		return Files.readAllBytes(new File(data, name).toPath());
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
				: exchange.getRequestHeaders().getFirst("Host");
		byte[] body = exchange.getRequestBody().readAllBytes();
		Map<String, String> params = new LinkedHashMap<String, String>();
		parseForm(uri.getRawQuery(), params);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8), params);
		}
		synchronized (log) {
			log.add(exchange.getRequestMethod() + " http://" + host + uri.getRawPath()
					+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
		}
		Route route = routes.get(host + uri.getPath());
		Reply reply;
		try {
			reply = route == null ? notFound()
					: route.answer(new Request(uri, exchange.getRequestMethod(), params, body));
		} catch (RuntimeException e) {
			reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	private static void parseForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}


	/** Runs the server alone: prints its port and serves until stopped. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "stubs/server/data")).start();
		System.out.println("stand-in server on 127.0.0.1:" + server.port());
		Thread.currentThread().join();
	}
}
