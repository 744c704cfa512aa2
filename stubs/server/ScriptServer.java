// A plain stand-in for the app's server, which is not in these sources. It answers each GET with
// the JSON in FILE ({"description": ..., "rules": ..., "link": ...}; the link may be missing), read
// anew for each request, and prints the device id that each request names.
// Run: java stubs/server/ScriptServer.java PORT FILE
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ScriptServer {
  private ScriptServer() {
  }

  public static HttpServer start(int port, Path file) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> {
      if (!"GET".equals(exchange.getRequestMethod())) {
        exchange.sendResponseHeaders(405, -1);
        exchange.close();
        return;
      }
      System.out.println("request, id=" + id(exchange.getRequestURI().getRawQuery()));
      byte[] body = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }

  private static String id(String query) {
    if (query != null) {
      for (String pair : query.split("&")) {
        if (pair.startsWith("id=")) {
          return URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
        }
      }
    }
    return null;
  }

  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]), Path.of(args[1]));
    System.out.println("answering on http://localhost:" + args[0] + "/ with " + args[1]);
  }
}
