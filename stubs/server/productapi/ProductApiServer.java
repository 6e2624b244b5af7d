/*
 * Stands in for the product API servers the book page calls (api.haodanku.com and the
 * h5api.m.taobao.com detail call), which cannot be reached here. The app reaches this server as
 * an HTTP proxy (http.proxyHost / http.proxyPort), so requests arrive in absolute form
 * ("GET http://api.haodanku.com/... HTTP/1.1"); origin-form requests with a Host header work too.
 *
 * Routes (host + path):
 *   api.haodanku.com   /fdshapp/get_item_image/itemid/{itemId}
 *   h5api.m.taobao.com /h5/mtop.taobao.detail.getdetail/6.0?data={"itemNumId":"ID"} (URL-encoded)
 *   api.haodanku.com   /fdshapp/get_itemshop_info?itemid={itemId}
 *   anything else      404
 *
 * Answers are built from the data file (default stubs/server/products.json): an object keyed by
 * item id, each item with "images" (list of urls), optional "seller" and "shop".
 *
 * Run from /work/main:  java stubs/server/productapi/ProductApiServer.java [port] [dataFile]
 * JDK only (com.sun.net.httpserver), Java 17.
 */
package productapi;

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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ProductApiServer {

    static final String HAODANKU_HOST = "api.haodanku.com";
    static final String TAOBAO_HOST = "h5api.m.taobao.com";
    static final String IMAGE_PREFIX = "/fdshapp/get_item_image/itemid/";
    static final String SHOP_INFO_PATH = "/fdshapp/get_itemshop_info";
    static final String DETAIL_PATH = "/h5/mtop.taobao.detail.getdetail/6.0";
    static final String DETAIL_API = "mtop.taobao.detail.getdetail";

    private ProductApiServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = args.length > 1 ? Path.of(args[1]) : Path.of("stubs/server/products.json");
        HttpServer server = start(port, dataFile);
        System.out.println("product API stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts the server on 127.0.0.1. Port 0 picks any free port; read it back from
     * server.getAddress().getPort(). The data file is read once, here.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        Object parsed = Json.parse(Files.readString(dataFile, StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) {
            throw new IOException("data file must hold a JSON object keyed by item id: " + dataFile);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> items = (Map<String, Object>) parsed;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, items));
        server.start();
        return server;
    }

    // ---------------------------------------------------------------- request handling

    private static void handle(HttpExchange ex, Map<String, Object> items) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(ex, 405, error(405, "method not allowed"));
                return;
            }
            URI uri = ex.getRequestURI();
            String host = hostOf(ex, uri);
            String path = uri.getPath() == null ? "" : uri.getPath();
            Map<String, String> query = parseQuery(uri.getRawQuery());

            if (HAODANKU_HOST.equals(host) && path.startsWith(IMAGE_PREFIX)) {
                String id = stripSlashes(path.substring(IMAGE_PREFIX.length()));
                send(ex, 200, images(items, id));
            } else if (HAODANKU_HOST.equals(host) && SHOP_INFO_PATH.equals(stripTrailingSlash(path))) {
                send(ex, 200, shopInfo(items, query.get("itemid")));
            } else if (TAOBAO_HOST.equals(host) && DETAIL_PATH.equals(stripTrailingSlash(path))) {
                send(ex, 200, detail(items, itemNumId(query.get("data"))));
            } else {
                send(ex, 404, error(404, "not found"));
            }
        } catch (RuntimeException e) {
            System.err.println("product API stand-in: " + e);
            send(ex, 500, error(500, "internal error"));
        } finally {
            ex.close();
        }
    }

    /** Host of an absolute-form request, else the Host header without its port; lower case. */
    static String hostOf(HttpExchange ex, URI uri) {
        String host = uri.getHost();
        if (host == null) {
            host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                return "";
            }
            host = host.trim();
            if (host.startsWith("[")) {
                int end = host.indexOf(']');
                host = end > 0 ? host.substring(0, end + 1) : host;
            } else {
                int colon = host.indexOf(':');
                if (colon >= 0) {
                    host = host.substring(0, colon);
                }
            }
        }
        return host.toLowerCase(Locale.ROOT);
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return out;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                name = URLDecoder.decode(name, StandardCharsets.UTF_8);
                value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException badEscape) {
                continue;
            }
            out.putIfAbsent(name, value);
        }
        return out;
    }

    /** The itemNumId inside the decoded data parameter, or null when it is missing or unreadable. */
    static String itemNumId(String data) {
        if (data == null) {
            return null;
        }
        try {
            Object parsed = Json.parse(data);
            if (parsed instanceof Map) {
                Object id = ((Map<?, ?>) parsed).get("itemNumId");
                if (id instanceof String || id instanceof Number) {
                    return id.toString();
                }
            }
        } catch (IllegalArgumentException badJson) {
            // treated as an unknown item
        }
        return null;
    }

    // ---------------------------------------------------------------- responses

    @SuppressWarnings("unchecked")
    static Map<String, Object> item(Map<String, Object> items, String id) {
        Object item = id == null ? null : items.get(id);
        return item instanceof Map ? (Map<String, Object>) item : null;
    }

    static Map<String, Object> images(Map<String, Object> items, String id) {
        Map<String, Object> item = item(items, id);
        if (item == null) {
            return envelope(0, "商品不存在", null);
        }
        Object images = item.get("images");
        return envelope(200, "ok", images instanceof List ? images : new ArrayList<>());
    }

    static Map<String, Object> shopInfo(Map<String, Object> items, String id) {
        Map<String, Object> item = item(items, id);
        Object shop = item == null ? null : item.get("shop");
        if (!(shop instanceof Map)) {
            return envelope(0, "店铺不存在", null);
        }
        return envelope(200, "ok", shop);
    }

    static Map<String, Object> detail(Map<String, Object> items, String id) {
        Map<String, Object> item = item(items, id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("api", DETAIL_API);
        Map<String, Object> data = new LinkedHashMap<>();
        if (item == null) {
            out.put("ret", List.of("FAIL_BIZ_ITEM_NOT_FOUND::宝贝不存在"));
        } else {
            out.put("ret", List.of("SUCCESS::调用成功"));
            Object seller = item.get("seller");
            if (seller instanceof Map) {
                data.put("seller", seller);
            }
        }
        out.put("data", data);
        return out;
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        return out;
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String stripTrailingSlash(String s) {
        return s.length() > 1 && s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    static String stripSlashes(String s) {
        String t = s;
        while (t.endsWith("/")) {
            t = t.substring(0, t.length() - 1);
        }
        return t.contains("/") ? null : t;
    }

    // ---------------------------------------------------------------- tiny JSON reader/writer

    /**
     * Minimal JSON: objects become LinkedHashMap, arrays ArrayList, strings String, numbers
     * Long or Double, plus Boolean and null. Enough for the data file and the data parameter.
     */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            p.ws();
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) {
                throw p.fail("trailing characters");
            }
            return v;
        }

        private IllegalArgumentException fail(String what) {
            return new IllegalArgumentException("bad JSON at " + i + ": " + what);
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            if (i >= s.length()) {
                throw fail("unexpected end");
            }
            char c = s.charAt(i);
            switch (c) {
                case '{':
                    return object();
                case '[':
                    return array();
                case '"':
                    return string();
                case 't':
                    return literal("true", Boolean.TRUE);
                case 'f':
                    return literal("false", Boolean.FALSE);
                case 'n':
                    return literal("null", null);
                default:
                    if (c == '-' || (c >= '0' && c <= '9')) {
                        return number();
                    }
                    throw fail("unexpected '" + c + "'");
            }
        }

        private Object literal(String word, Object v) {
            if (!s.startsWith(word, i)) {
                throw fail("expected " + word);
            }
            i += word.length();
            return v;
        }

        private Map<String, Object> object() {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            ws();
            if (i < s.length() && s.charAt(i) == '}') {
                i++;
                return m;
            }
            while (true) {
                ws();
                if (i >= s.length() || s.charAt(i) != '"') {
                    throw fail("expected key");
                }
                String k = string();
                ws();
                expect(':');
                ws();
                m.put(k, value());
                ws();
                if (i < s.length() && s.charAt(i) == ',') {
                    i++;
                    continue;
                }
                expect('}');
                return m;
            }
        }

        private List<Object> array() {
            List<Object> l = new ArrayList<>();
            i++;
            ws();
            if (i < s.length() && s.charAt(i) == ']') {
                i++;
                return l;
            }
            while (true) {
                ws();
                l.add(value());
                ws();
                if (i < s.length() && s.charAt(i) == ',') {
                    i++;
                    continue;
                }
                expect(']');
                return l;
            }
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) {
                throw fail("expected '" + c + "'");
            }
            i++;
        }

        private String string() {
            i++;
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) {
                    throw fail("unterminated string");
                }
                char c = s.charAt(i++);
                if (c == '"') {
                    return b.toString();
                }
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                if (i >= s.length()) {
                    throw fail("unterminated escape");
                }
                char e = s.charAt(i++);
                switch (e) {
                    case '"': b.append('"'); break;
                    case '\\': b.append('\\'); break;
                    case '/': b.append('/'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u':
                        if (i + 4 > s.length()) {
                            throw fail("short \\u escape");
                        }
                        try {
                            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        } catch (NumberFormatException nfe) {
                            throw fail("bad \\u escape");
                        }
                        i += 4;
                        break;
                    default:
                        throw fail("bad escape");
                }
            }
        }

        private Object number() {
            int start = i;
            if (s.charAt(i) == '-') {
                i++;
            }
            boolean fraction = false;
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c >= '0' && c <= '9') {
                    i++;
                } else if (c == '.' || c == 'e' || c == 'E' || c == '+' || c == '-') {
                    fraction = true;
                    i++;
                } else {
                    break;
                }
            }
            String t = s.substring(start, i);
            try {
                return fraction ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
            } catch (NumberFormatException nfe) {
                throw fail("bad number " + t);
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof String) {
                quote(b, (String) v);
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else {
                quote(b, v.toString());
            }
        }

        private static void quote(StringBuilder b, String str) {
            b.append('"');
            for (int k = 0; k < str.length(); k++) {
                char c = str.charAt(k);
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            b.append(String.format("\\u%04x", (int) c));
                        } else {
                            b.append(c);
                        }
                }
            }
            b.append('"');
        }
    }
}
