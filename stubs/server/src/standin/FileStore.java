/*
 * Part of the backend stand-in: the files it serves. Uploads are kept for the run and served back at the URL
 * keep() gives (under http://server.example/files/). Any other *.png/*.jpg/*.jpeg/*.gif/*.webp path gets a plain
 * placeholder image (one solid colour, picked by the path), *.pdf a one-page PDF naming the file, *.html a page
 * naming it, and any other path with an extension a short text file, so the file URLs in data.json all load.
 */
package standin;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class FileStore {
    static final class Served {
        final String type;
        final byte[] bytes;

        Served(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The stand-in's own placeholder host for what it serves. */
    public static final String HOST = "http://server.example";
    private final Map<String, Served> kept = new ConcurrentHashMap<>();
    private long next;

    void clear() {
        kept.clear();
    }

    /** Keeps an uploaded part; returns the URL it is served at. */
    public String keep(Call.Part p) {
        return keep(p.filename, p.contentType, p.bytes);
    }

    /** Keeps bytes under the name; returns the URL they are served at. */
    public synchronized String keep(String filename, String contentType, byte[] bytes) {
        String name = filename == null || filename.isEmpty() ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/" + (++next) + "/" + name;
        kept.put(path, new Served(contentType == null ? "application/octet-stream" : contentType, bytes));
        return HOST + path;
    }

    /** What a URL (or path) kept by keep() holds, or null. */
    public byte[] bytes(String url) {
        Served s = kept.get(URI.create(url).getPath());
        return s == null ? null : s.bytes;
    }

    Served serve(String path) {
        Served s = kept.get(path);
        if (s != null) return s;
        String lower = path.toLowerCase();
        String ext = lower.substring(lower.lastIndexOf('/') + 1);
        ext = ext.contains(".") ? ext.substring(ext.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp":
                return new Served("image/png", png(path.hashCode()));
            case "pdf":
                return new Served("application/pdf", pdf(path.substring(path.lastIndexOf('/') + 1)));
            case "html": case "htm":
                return new Served("text/html; charset=utf-8", ("<html><body><h1>" + path + "</h1></body></html>")
                        .getBytes(UTF_8));
            case "":
                return null;
            default:
                return new Served("application/octet-stream", ("stand-in file " + path + "\n").getBytes(UTF_8));
        }
    }

    /** A 64x64 image of one light colour. */
    static byte[] png(int seed) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A valid one-page PDF showing the text (non-ASCII shown as '?'). */
    static byte[] pdf(String text) {
        String t = text.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1");
        String content = "BT /F1 14 Tf 20 60 Td (" + t + ") Tj ET";
        String[] objs = {
            "<</Type/Catalog/Pages 2 0 R>>",
            "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 120]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
            "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
        };
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        b.append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref)
                .append("\n%%EOF\n");
        return b.toString().getBytes(ISO_8859_1);
    }
}
