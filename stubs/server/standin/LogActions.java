package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scan log (action=addLog): the result screen sends, for each code it shows, the code's type
 * id (log.qrcodeType.typeId), whether it was scanned (2) or made (1) (log.logAction) and where
 * (log.addrLat, log.addrLng). Each log is kept, in order, in LOGS; the reply's retCode is 0 when
 * the type and action are numbers, else 1.
 * It also serves the web the scanned links and the recommended apps lead to: every file under
 * data/result/web/HOST/PATH is the page http://HOST/PATH, typed by its extension (a page, an .apk,
 * a video).
 */
public final class LogActions {

	/** The logs the server received since it was made, each as its log.* parameters. */
	public static final List<Map<String, String>> LOGS = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	LogActions(StandInServer server) {
		LOGS.clear();
		server.action("addLog", request -> {
			Map<String, String> log = new LinkedHashMap<String, String>();
			for (Map.Entry<String, String> param : request.params.entrySet()) {
				if (param.getKey().startsWith("log.")) {
					log.put(param.getKey(), param.getValue());
				}
			}
			if (!isNumber(log.get("log.qrcodeType.typeId")) || !isNumber(log.get("log.logAction"))) {
				return StandInServer.Reply.json("{\"retCode\":\"1\"}");
			}
			LOGS.add(log);
			return StandInServer.Reply.json("{\"retCode\":\"0\"}");
		});
		Path web = new File(server.data, "result/web").toPath();
		if (Files.isDirectory(web)) {
			try {
				Files.walk(web).filter(Files::isRegularFile).forEach(file -> {
					String type = type(file.getFileName().toString());
					server.route(web.relativize(file).toString().replace(File.separatorChar, '/'),
							request -> new StandInServer.Reply(200, type, Files.readAllBytes(file)));
				});
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static String type(String name) {
		if (name.endsWith(".apk")) {
			return "application/vnd.android.package-archive";
		}
		if (name.endsWith(".mp4")) {
			return "video/mp4";
		}
		return "text/html; charset=utf-8";
	}

	private static boolean isNumber(String text) {
		return text != null && text.matches("-?\\d+");
	}
}
