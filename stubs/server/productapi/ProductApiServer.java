/*
 * Stands in for the product API servers the book page calls (api.haodanku.com and the
 * h5api.m.taobao.com detail call), which cannot be reached here. The app reaches it as an HTTP
 * proxy (http.proxyHost / http.proxyPort), so requests arrive in absolute form
 * ("GET http://api.haodanku.com/... HTTP/1.1"); origin-form requests with a Host header work too.
 * Answers come from the data file (stubs/server/products.json): an object keyed by item id, each
 * item with "images", an optional "seller" and "shop". Unknown items are refused as the real
 * servers refuse them.
 */
package productapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ProductApiServer {

    private static final String IMAGES = "/fdshapp/get_item_image/itemid/";
    private static final String SHOP_INFO = "/fdshapp/get_itemshop_info";
    private static final String DETAIL = "/h5/mtop.taobao.detail.getdetail/6.0";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/server/products.json");
        HttpServer server = start(port, dataFile);
        System.out.println("product API stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts the server on 127.0.0.1; port 0 picks a free port (server.getAddress().getPort()).
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        JsonObject items = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, items));
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, JsonObject items) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
        String path = uri.getPath();
        int status = 200;
        JsonObject body;
        if ("api.haodanku.com".equals(host) && path.startsWith(IMAGES)) {
            JsonObject item = item(items, path.substring(IMAGES.length()));
            body = item == null ? envelope(0, "商品不存在", null) : envelope(200, "ok", item.get("images"));
        } else if ("api.haodanku.com".equals(host) && path.equals(SHOP_INFO)) {
            JsonObject item = item(items, query(uri, "itemid"));
            body = item == null || !item.has("shop") ? envelope(0, "店铺不存在", null)
                    : envelope(200, "ok", item.get("shop"));
        } else if ("h5api.m.taobao.com".equals(host) && path.equals(DETAIL)) {
            body = detail(items, query(uri, "data"));
        } else {
            status = 404;
            body = envelope(404, "not found", null);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The detail call: data is {"itemNumId":"ID"}; an unknown item gets a failing ret. */
    private static JsonObject detail(JsonObject items, String data) {
        JsonObject item = null;
        if (data != null) {
            JsonElement id = JsonParser.parseString(data).getAsJsonObject().get("itemNumId");
            item = id == null ? null : item(items, id.getAsString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("api", "mtop.taobao.detail.getdetail");
        JsonArray ret = new JsonArray();
        ret.add(item == null ? "FAIL_BIZ_ITEM_NOT_FOUND::宝贝不存在" : "SUCCESS::调用成功");
        body.add("ret", ret);
        JsonObject result = new JsonObject();
        if (item != null && item.has("seller")) {
            result.add("seller", item.get("seller"));
        }
        body.add("data", result);
        return body;
    }

    private static JsonObject item(JsonObject items, String id) {
        return id != null && items.has(id) ? items.getAsJsonObject(id) : null;
    }

    private static String query(URI uri, String name) {
        if (uri.getRawQuery() == null) {
            return null;
        }
        for (String pair : uri.getRawQuery().split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data);
        return body;
    }
}
