package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's backend server (the host that the setting "app_ip" names), on the JDK's
 * HTTP server at 127.0.0.1 and a free port. Nothing of the real backend is rebuilt, sign-in
 * included: every path answers with what a caller stored for it.
 *
 * <p>Records every request: method, path, query and form fields (url-encoded and multipart field
 * values in one map, query first), names of uploaded files, any other body (JSON) as text, and the
 * body's bytes as they came (an upload's part, for instance).
 *
 * <p>Answers: the JSON stored for the path with {@link #answer}, else {@link #DEFAULT_ANSWER}.
 * Paths are keyed without the leading '/', e.g. "static/applogin", "appFindClassRecordByTeacher".
 * {@link #loadAnswers} reads a folder in which each file {@code <path>.json} is the answer for
 * {@code <path>}, sub-folders standing for the '/' in a path:
 * {@code <dir>/static/applogin.json} answers "static/applogin".
 *
 * <p>The default answer is the success envelope of the response beans: status "0" (ResponseData,
 * the video part's BaseResponseBean, and the chat library's int status 0 all read it as success),
 * msg, an empty errmsg, success true (CheckFaceResponse), a one-page pager (BaseListBean and the
 * list callbacks read it), an empty "list", and data null. The beans' data is a list in some, an
 * object in others and a String in StringResponseData; no empty value but null parses into all
 * of them, so data stays null and a caller that needs records stores them for its path.
 */
public class BackendStub {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

    public static final String DEFAULT_ANSWER = "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
            + "\"success\":true,\"data\":null,\"list\":[],"
            + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"startRow\":0,\"totalPages\":1,\"totalRows\":0}}";

    /** One recorded request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<String> files = new ArrayList<>();
        public String body;
        public byte[] bytes;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + (files.isEmpty() ? "" : " files=" + files)
                    + (body == null ? "" : " body=" + body);
        }
    }

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /** Starts on 127.0.0.1 at a free port and returns the base URL, e.g. "http://127.0.0.1:40123/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Stores the answer for a path ("/x" and "x" are the same path). */
    public void answer(String path, String json) {
        answers.put(key(path), json);
    }

    /** Stores every {@code <path>.json} under dir as the answer for {@code <path>}. */
    public void loadAnswers(File dir) throws IOException {
        loadAnswers(dir, "");
    }

    private void loadAnswers(File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            throw new IOException("not a folder: " + dir);
        }
        for (File child : children) {
            if (child.isDirectory()) {
                loadAnswers(child, prefix + child.getName() + "/");
            } else if (child.getName().endsWith(".json")) {
                String name = child.getName();
                answer(prefix + name.substring(0, name.length() - ".json".length()),
                        new String(Files.readAllBytes(child.toPath()), UTF_8));
            }
        }
    }

    public List<Request> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** The latest request to path, or null. */
    public Request lastRequest(String path) {
        String key = key(path);
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request request = requests.get(i);
            if (request.path.equals(key)) {
                return request;
            }
        }
        return null;
    }

    private static String key(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange.getRequestMethod(), key(exchange.getRequestURI().getPath()));
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), request.fields);
            byte[] body = readAll(exchange.getRequestBody());
            request.bytes = body;
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, UTF_8), request.fields);
            } else if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType, request);
            } else if (body.length > 0) {
                request.body = new String(body, UTF_8);
            }
            requests.add(request);

            String json = answers.get(request.path);
            byte[] out = (json != null ? json : DEFAULT_ANSWER).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } finally {
            exchange.close();
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Field values go to fields; a part with a filename adds that name to files. */
    private static void parseMultipart(byte[] body, String contentType, Request request) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // Latin-1 keeps one char per byte, so the parts can be cut as text and decoded afterwards.
        String text = new String(body, LATIN_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = null;
            String filename = null;
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    name = param(header, "name");
                    filename = param(header, "filename");
                }
            }
            if (filename != null) {
                request.files.add(new String(filename.getBytes(LATIN_1), UTF_8));
            } else if (name != null) {
                request.fields.put(new String(name.getBytes(LATIN_1), UTF_8),
                        new String(content.getBytes(LATIN_1), UTF_8));
            }
        }
    }

    private static String param(String header, String param) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(param + "=")) {
                String value = p.substring(param.length() + 1);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
