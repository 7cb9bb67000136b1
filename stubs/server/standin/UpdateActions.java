package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The update check and the APK download. data/versions.properties gives, for each package, the
 * newest versionCode, its versionName and its APK file under data/; the check compares the
 * versionCode the app sends.
 */
final class UpdateActions {

	private static final String DOWNLOAD = "203.0.113.10:8080/MoomaWeb/download/";

	UpdateActions(StandInServer server) {
		Properties versions = new Properties();
		try (InputStream in = Files.newInputStream(server.data.toPath().resolve("versions.properties"))) {
			versions.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server.action("checkVersion", request -> {
			String pkg = request.param("pkg");
			String newest = versions.getProperty(pkg + ".versionCode");
			int sent = Integer.parseInt(request.param("versionCode"));
			if (newest == null || Integer.parseInt(newest) <= sent) {
				return StandInServer.Reply.json("{\"needUpdate\":\"false\"}");
			}
			return StandInServer.Reply.json("{\"needUpdate\":\"true\",\"pkg\":\"" + pkg + "\",\"versionName\":\""
					+ versions.getProperty(pkg + ".versionName") + "\",\"versionCode\":\"" + newest
					+ "\",\"downloadURL\":\"http://" + DOWNLOAD + versions.getProperty(pkg + ".apk") + "\"}");
		});
		for (String name : versions.stringPropertyNames()) {
			if (name.endsWith(".apk")) {
				String file = versions.getProperty(name);
				server.route(DOWNLOAD + file, request -> new StandInServer.Reply(200,
						"application/vnd.android.package-archive", server.readData(file)));
			}
		}
	}
}
