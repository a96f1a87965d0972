/*
 * Stands in for the app's content server, which cannot be had here. It listens on 127.0.0.1 on a
 * free port, answers GET web2?qCode=CODE with the page of stubs/server/pages.json whose code is
 * CODE (its items as a JSON array in a string, as the app reads them), or code "NOT" for an unknown
 * code, and serves the files under stubs/server/files/ that the pages name, with byte ranges for
 * resumed downloads. "{base}" in the data stands for this server's own address.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {
    private static final File FOLDER = new File("stubs/server");

    private final HttpServer server;

    public ContentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/web2", this::lookUp);
        server.createContext("/files/", this::serveFile);
        server.start();
    }

    /**
     * The address to give ApiClient.baseUrl.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void lookUp(HttpExchange exchange) throws IOException {
        String code = query(exchange).get("qCode");
        String data = new String(Files.readAllBytes(new File(FOLDER, "pages.json").toPath()), StandardCharsets.UTF_8);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "NOT");
        for (JsonElement element : new JsonParser().parse(data.replace("{base}", baseUrl())).getAsJsonArray()) {
            JsonObject page = element.getAsJsonObject();
            if (page.get("code").getAsString().equals(code)) {
                answer = page;
                answer.addProperty("items", page.getAsJsonArray("items").toString());
            }
        }
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(FOLDER, "files/" + new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        long from = range == null ? 0 : Long.parseLong(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        byte[] body = new byte[(int) Math.max(0, file.length() - from)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            in.readFully(body);
        }
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length() - 1) + "/" + file.length());
        }
        send(exchange, range == null ? 200 : 206, body, "application/octet-stream");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                parameters.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
