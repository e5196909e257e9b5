// Stand-in for the app's backend (CTBSer.ashx), which can't be had: the HTTP side.
package com.obraro.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** POST {base}CTBSer.ashx (JSON, or multipart for UploadFiles); GET {base}APPClient/CTB/NAME (the app download) and {base}files/ID/NAME. */
public final class Backend {
    public static final String BASE_PATH = "/API/APP/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Api api;

    private Backend(HttpServer server, Api api) {
        this.server = server;
        this.api = api;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with seed.json from the backend folder. */
    public static Backend start(int port) throws IOException {
        Path seed = Paths.get("stubs/backend/seed.json");
        return start(port, Files.exists(seed) ? seed : Paths.get("seed.json"));
    }

    public static Backend start(int port, Path seed) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Model model = new Model(seed);
        Api api = new Api(model, "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH);
        Backend backend = new Backend(server, api);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return api.baseUrl; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Backend b = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println(b.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(BASE_PATH)) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String rest = path.substring(BASE_PATH.length());
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] body;
                synchronized (api) { body = api.file(rest); }
                if (body == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "application/octet-stream", body);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !rest.equals("CTBSer.ashx")) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, Object> env = new LinkedHashMap<>();
            Object data = null;
            int code = 0;
            String msg = "";
            try {
                JsonObject req;
                Api.Upload upload = null;
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    req = new JsonObject();
                    upload = multipart(raw, type, req);
                } else {
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                }
                synchronized (api) { data = api.call(req, upload); }
            } catch (Api.Fail f) {
                code = f.code;
                msg = f.getMessage();
            } catch (RuntimeException e) {
                code = 1;
                msg = "请求参数错误：" + (e.getMessage() == null ? e.toString() : e.getMessage());
            }
            env.put("Data", data);
            env.put("RequestId", UUID.randomUUID().toString());
            env.put("StateCode", code);
            env.put("StateMsg", msg);
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Text parts go into fields; the first part with a filename is returned as the upload. */
    private static Api.Upload multipart(byte[] raw, String type, JsonObject fields) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new IllegalArgumentException("no boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Api.Upload upload = null;
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int bodyStart = headEnd + 4, bodyEnd = next - 2; // CRLF before the delimiter
            String name = param(head, "name"), filename = param(head, "filename");
            byte[] body = java.util.Arrays.copyOfRange(raw, bodyStart, Math.max(bodyStart, bodyEnd));
            if (filename != null) {
                if (upload == null) upload = new Api.Upload(filename.isEmpty() ? name : filename, body);
            } else if (name != null) {
                fields.addProperty(name, new String(body, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return upload;
    }

    private static String param(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
