/*
 * Holds static helpers for the app's private files and for one simple HTTP GET. appendToFile adds
 * text to the end of a private file and only logs a failed write. fetch builds a query string from
 * the map, reads the whole response body and decodes it in the same charset. Any failure in fetch
 * comes back as an empty string, not as an exception.
 */
package common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Reads and writes the app's private files, and fetches text from the web.
 */
public final class FileStorage {

	/**
	 * Not instantiable; every member is static.
	 */
	private FileStorage() {
	}

	public static void appendToFile(Context context, String name, String text) {
		// MODE_APPEND creates the file when it is missing and otherwise writes after its current
		// end.
		try (FileOutputStream out = context.openFileOutput(name, Context.MODE_APPEND)) {
			out.write(text.getBytes("UTF-8"));
		} catch (IOException e) {
			// The caller is not told about the failure; it only appears in the Android log.
			android.util.Log.w("FileStorage", "cannot write " + name, e);
		}
	}

	/**
	 * GETs url with the URL-encoded params (in charset, UTF-8 when null) and returns the body, or
	 * "" when the request fails.
	 */
	public static String fetch(Context context, String url, Map<String, String> params,
			String charset) {
		// The same charset encodes the parameters and decodes the body.
		String encoding = charset != null ? charset : "UTF-8";
		try {
			StringBuilder query = new StringBuilder(url);
			char separator = '?';
			for (Map.Entry<String, String> param : params.entrySet()) {
				query.append(separator).append(URLEncoder.encode(param.getKey(), encoding))
						.append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), encoding));
				separator = '&';
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
			// Both connecting and reading give up after 10 seconds, which ends in the empty-string
			// result.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// HttpURLConnection throws an IOException here for error statuses such as 404, so
			// those also give "".
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toString(encoding);
			} finally {
				connection.disconnect();
			}
		} catch (IOException | RuntimeException e) {
			// An empty string could also be a successful empty body; the caller cannot tell the
			// two apart.
			return "";
		}
	}

}
