// Stand-in for the app's web site: a small HTTP server on loopback that serves files from a folder.
//   /mobile/GetMultiRelateId.aspx?RelateType=T&RelateId=N  ->  relate/T/N   (71: audio, 10: page image)
//   /Mobile/MediaNavi.aspx?MediaId=N                        ->  media/N
//   /apps/GetAboutMafatih.aspx?Id=N                         ->  about/N     (JSON list of Title, Id)
// Paths are case-insensitive and doubled slashes are accepted; anything else, or a missing file, is a 404.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SiteServer implements HttpHandler {
	private final File folder;
	private final HttpServer server;

	/** Serves folder on 127.0.0.1 at port (0 for a free one). */
	public SiteServer(File folder, int port) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}
	public String address() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
	}
	public void stop() {
		server.stop(0);
	}
	public void handle(HttpExchange exchange) throws IOException {
		String uri = exchange.getRequestURI().toString();
		int q = uri.indexOf('?');
		String path = (q < 0 ? uri : uri.substring(0, q)).replaceAll("/+", "/").toLowerCase(Locale.ROOT);
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : q < 0 ? new String[0] : uri.substring(q + 1).split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0].toLowerCase(Locale.ROOT), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String name = null;
		if (path.equals("/mobile/getmultirelateid.aspx"))
			name = "relate/" + params.get("relatetype") + "/" + params.get("relateid");
		else if (path.equals("/mobile/medianavi.aspx"))
			name = "media/" + params.get("mediaid");
		else if (path.equals("/apps/getaboutmafatih.aspx"))
			name = "about/" + params.get("id");
		File file = name == null ? null : new File(folder, name);
		boolean found = file != null && file.isFile();
		byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
