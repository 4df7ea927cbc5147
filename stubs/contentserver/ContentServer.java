/*
 * Every answer is rebuilt from the folder at request time. children() lists a directory sorted by
 * name, or gives nothing if it cannot be listed, so records come in name order. find() looks in
 * fonts before the poster categories, so a font id hides a poster with the same id. Any failure
 * while building a body, such as a non-numeric item folder name reaching Integer.parseInt, is
 * rethrown as IOException.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import xyz.common.JsonUtil;
import xyz.soltetix.Device2;
import xyz.soltetix.EditConfig;

/**
 * Stand-in for the maker's content server (font and poster stores), which can't be had: a small
 * JDK HttpServer that serves the items in a folder. The JSON is made with the records' own toJson;
 * each zip is made from the item's files when it is asked for.
 *
 * The folder:
 *   fonts/ID/TITLE.ttf          a font (ID a number; the zip holds ID/ID, a Device2 record
 *                               with the title, and ID/TITLE.ttf)
 *   posters/CATEGORY/ID/...     a poster of a category; its photo count is the number of its
 *                               files named slot*
 * Answers: GET /fonts (list), /font/ID (detail), /posters (categories), /posters/CATEGORY
 * (posters), /zip/ID (an item's zip); anything else is 404.
 * Start: java contentserver.ContentServer FOLDER [PORT] (README).
 */
public class ContentServer {
    private final File folder;
    private final HttpServer server;

    public ContentServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.start();
        System.out.println("content server on " + server.url() + " serving " + args[0]);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address, to be set as the app's camrot.server setting (Urls). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Slashes at both ends are trimmed before splitting, so "/fonts/" and "fonts" both give
        // the single part "fonts".
        String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        byte[] body = null;
        String type = "application/json";
        try {
            if (parts.length == 1 && parts[0].equals("fonts")) {
                List<EditConfig> fonts = new ArrayList<>();
                for (File item : children(new File(folder, "fonts"))) {
                    fonts.add(font(item));
                }
                body = text(JsonUtil.toJsonArray(fonts));
            } else if (parts.length == 2 && parts[0].equals("font") && new File(folder, "fonts/" + parts[1]).isDirectory()) {
                body = text(JsonUtil.toJson(font(new File(folder, "fonts/" + parts[1]))));
            } else if (parts.length == 1 && parts[0].equals("posters")) {
                List<EditConfig> categories = new ArrayList<>();
                for (File category : children(new File(folder, "posters"))) {
                    EditConfig record = new EditConfig();
                    record.readFromJson(new org.json.JSONObject()
                            .put(EditConfig.noteDesc.getName(), category.getName())
                            .put(EditConfig.fontDesc.getName(), category.getName()));
                    categories.add(record);
                }
                body = text(JsonUtil.toJsonArray(categories));
            } else if (parts.length == 2 && parts[0].equals("posters") && new File(folder, "posters/" + parts[1]).isDirectory()) {
                List<EditConfig> posters = new ArrayList<>();
                for (File item : children(new File(folder, "posters/" + parts[1]))) {
                    posters.add(poster(item));
                }
                body = text(JsonUtil.toJsonArray(posters));
            } else if (parts.length == 2 && parts[0].equals("zip") && find(parts[1]) != null) {
                body = zip(find(parts[1]));
                type = "application/zip";
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static File[] children(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static byte[] text(String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }

    /** The item folder with this id: a font, else a poster of some category. */
    private File find(String id) {
        File font = new File(folder, "fonts/" + id);
        if (font.isDirectory()) {
            return font;
        }
        for (File category : children(new File(folder, "posters"))) {
            if (new File(category, id).isDirectory()) {
                return new File(category, id);
            }
        }
        return null;
    }

    private static String fontTitle(File item) {
        for (File file : children(item)) {
            String name = file.getName();
            if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                return name.substring(0, name.length() - 4);
            }
        }
        return item.getName();
    }

    /** A store record: downloaded into the download root's folder dir, as id.zip, under a key. */
    private EditConfig item(String dir, File item, String title, org.json.JSONObject extra) throws Exception {
        // The timeDesc field gets the length of a zip built just for the listing, so each listed
        // item is zipped again when /zip is requested.
        long size = zip(item).length;
        extra.put(EditConfig.idDesc.getName(), dir)
                .put(EditConfig.colorDesc.getName(), Integer.parseInt(item.getName()))
                .put(EditConfig.textDesc.getName(), dir + "-" + item.getName())
                .put(EditConfig.timeDesc.getName(), size)
                .put(EditConfig.titleDesc.getName(), title);
        EditConfig record = new EditConfig();
        record.readFromJson(extra);
        return record;
    }

    private EditConfig font(File item) throws Exception {
        String title = fontTitle(item);
        return item("fonts", item, title, new org.json.JSONObject().put(EditConfig.fontDesc.getName(), title));
    }

    private EditConfig poster(File item) throws Exception {
        int slots = 0;
        for (File file : children(item)) {
            if (file.getName().startsWith("slot")) {
                slots++;
            }
        }
        return item("posters", item, String.valueOf(slots), new org.json.JSONObject());
    }

    /** The item's zip: its files under ID/, and for a font its record ID/ID. */
    private byte[] zip(File item) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String id = item.getName();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            if (item.getParentFile().getName().equals("fonts")) {
                Device2 record = new Device2();
                record.setTitle(fontTitle(item));
                entry(zip, id + "/" + id, JsonUtil.toJson(record).getBytes(StandardCharsets.UTF_8), item.lastModified());
            }
            for (File file : children(item)) {
                entry(zip, id + "/" + file.getName(), Files.readAllBytes(file.toPath()), file.lastModified());
            }
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, byte[] data, long time) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(time);
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }
}
