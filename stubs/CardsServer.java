// A plain stand-in for the vendor's cards server: serves pages of acts read from a text file.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * GET /getacts?locale=..&pg=N answers {"more": bool, "acts": [..]}: page N (1-based) of the
 * file's non-blank lines, PAGE_SIZE a page, "more" while lines remain after it. The locale is
 * accepted and ignored. Run: java stubs/CardsServer.java PORT ACTS_FILE (port 0 picks a free one).
 */
public class CardsServer {

	public static final int PAGE_SIZE = 10;

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
		System.out.println("cards.url=http://127.0.0.1:" + server.getAddress().getPort() + "/getacts");
	}

	/** Starts the server on 127.0.0.1:port (0 = any free port); stop it with stop(0). */
	public static HttpServer start(int port, Path actsFile) throws IOException {
		List<String> acts = new ArrayList<String>();
		for (String line : Files.readAllLines(actsFile, StandardCharsets.UTF_8)) {
			if (!line.isBlank()) {
				acts.add(line.strip());
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/getacts", exchange -> answer(exchange, acts));
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, List<String> acts) throws IOException {
		int page = Math.max(1, pageNumber(exchange.getRequestURI().getRawQuery()));
		int from = Math.min(acts.size(), (page - 1) * PAGE_SIZE);
		int to = Math.min(acts.size(), from + PAGE_SIZE);
		StringBuilder json = new StringBuilder("{\"more\": ").append(to < acts.size()).append(", \"acts\": [");
		for (int i = from; i < to; i++) {
			json.append(i > from ? ", " : "").append(quote(acts.get(i)));
		}
		byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The pg parameter, or 1 when it is missing or not a number. */
	static int pageNumber(String query) {
		if (query != null) {
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("pg")) {
					try {
						return Integer.parseInt(URLDecoder.decode(kv[1], StandardCharsets.UTF_8).trim());
					} catch (NumberFormatException e) {
						return 1;
					}
				}
			}
		}
		return 1;
	}

	/** A JSON string literal of s. */
	static String quote(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			switch (c) {
			case '"': b.append("\\\""); break;
			case '\\': b.append("\\\\"); break;
			case '\n': b.append("\\n"); break;
			case '\r': b.append("\\r"); break;
			case '\t': b.append("\\t"); break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029') {
					b.append(String.format("\\u%04x", (int) c));
				} else {
					b.append(c);
				}
			}
		}
		return b.append('"').toString();
	}
}
