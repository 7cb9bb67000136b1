package standin;

import java.io.File;

/**
 * The weather service (flash.weather.com.cn): GET /wmaps/xml/PINYIN.xml answers the city's
 * weather from data/weather/PINYIN.xml, in the service's own format (a root element named after
 * the city, one city element per district with cityname, stateDetailed, state1/state2 (weather
 * codes), tem1 (high), tem2 (low), ...). A city with no data file gets 404.
 */
final class WeatherActions {

	static final String PATH = "flash.weather.com.cn/wmaps/xml/";

	WeatherActions(StandInServer server) {
		File[] files = new File(server.data, "weather").listFiles((dir, name) -> name.endsWith(".xml"));
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = "weather/" + file.getName();
			server.route(PATH + file.getName(), request -> new StandInServer.Reply(200, "text/xml; charset=utf-8",
					server.readData(name)));
		}
	}
}
