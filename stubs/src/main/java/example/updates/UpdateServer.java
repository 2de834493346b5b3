// Stand-in for the update server (see README.md).
package example.updates;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the plug-in's update server, reached as an HTTP proxy (http.proxyHost and
 * http.proxyPort): GET /anticheat/version.txt answers the text of the version file; everything
 * else, every licence under /anticheat/licenses/ included, is 404.
 */
public class UpdateServer {

	/** Serves on 127.0.0.1 at the port (0: any free one); getAddress().getPort() tells which. */
	public static HttpServer start(int port, File versionFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			boolean version = exchange.getRequestMethod().equals("GET") && path.equals("/anticheat/version.txt");
			byte[] body = version ? Files.readAllBytes(versionFile.toPath()) : new byte[0];
			exchange.sendResponseHeaders(version ? 200 : 404, body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Arguments: the port and the version file. */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Update server stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}
}
