/*
 * Part of the backend stand-in: one call as a handler sees it. Parameters come from the query string, an
 * x-www-form-urlencoded body, the text parts of a multipart/form-data body and the top-level values of a JSON
 * object body, in that order (a later one with the same name wins).
 */
package standin;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Call {
    /** A file part of a multipart/form-data body. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method, host, path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** the file parts, in body order */
    public final List<Part> files = new ArrayList<>();
    /** a JSON body, parsed; null if there is none */
    public final JsonElement json;
    /** the "token" header, or null */
    public final String token;
    /** the logged-in caller (its data.json "staff" entry) for calls registered with {@link Router#add} */
    public JsonObject staff;

    Call(HttpExchange ex, byte[] body) {
        method = ex.getRequestMethod();
        host = ex.getRequestHeaders().getFirst("Host");
        path = ex.getRequestURI().getPath();
        token = ex.getRequestHeaders().getFirst("token");
        decodeForm(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement j = null;
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type);
        } else if (type.startsWith("application/json") || (body.length > 0 && (body[0] == '{' || body[0] == '['))) {
            j = JsonParser.parseString(new String(body, UTF_8));
            if (j.isJsonObject()) { // a handler that wants the nesting reads json
                for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            decodeForm(new String(body, UTF_8));
        }
        json = j;
    }

    /** The parameter's value, "" if absent. */
    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The parameter as a number; dflt if absent, empty or not a number. */
    public int num(String name, int dflt) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The first file part with this name, or null. */
    public Part file(String name) {
        for (Part p : files) {
            if (p.name.equals(name)) return p;
        }
        return null;
    }

    /**
     * One page of rows as the app's lists read it: {list, totalPage, hasNextPage, currentPage, totalCount}, from
     * pageNum (1-based; "" or 0 = the first page) and pageSize (10 if absent; "" or 0 = all rows in one page).
     */
    public JsonObject page(Iterable<?> rows) {
        List<JsonElement> all = new ArrayList<>();
        for (Object r : rows) all.add(r instanceof JsonElement ? (JsonElement) r : StandIn.GSON.toJsonTree(r));
        int size = params.containsKey("pageSize") ? num("pageSize", 0) : 10;
        if (size <= 0) size = Math.max(all.size(), 1);
        int current = Math.max(num("pageNum", 1), 1);
        int totalPage = (all.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalPage", totalPage);
        o.addProperty("hasNextPage", current < totalPage);
        o.addProperty("currentPage", current);
        o.addProperty("totalCount", all.size());
        return o;
    }

    private void decodeForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(k, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(byte[] body, String type) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) return;
        byte[] delim = ("--" + b.group(1)).getBytes(ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // the closing one
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // less CRLF
            Matcher n = NAME.matcher(head);
            Matcher f = FILENAME.matcher(head);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) {
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                files.add(new Part(name, f.group(1), t.find() ? t.group(1).trim() : "application/octet-stream", content));
            } else {
                params.put(name, new String(content, UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
