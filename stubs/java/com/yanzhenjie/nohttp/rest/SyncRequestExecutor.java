// Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp), which no registry serves: only the members the app calls.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

public enum SyncRequestExecutor {
    INSTANCE;

    private static final int TIMEOUT = 10000;

    public <T> Response<T> execute(Request<T> request) {
        HttpURLConnection connection = null;
        try {
            boolean multipart = false;
            for (Object[] param : request.params) {
                multipart |= param[1] instanceof Binary;
            }
            String url = request.url;
            if (request.method == RequestMethod.GET && !request.params.isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + formEncode(request);
            }
            // Each call opens a fresh connection with no cookie store and no response cache,
            // whereas NoHttp keeps cookies across requests and can store or serve responses
            // according to a request's cache mode.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(request.method.name());
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Only POST writes a body here, and only GET carries its parameters in the query
            // string, while NoHttp also writes a request body for PUT, PATCH and DELETE.
            if (request.method == RequestMethod.POST) {
                connection.setDoOutput(true);
                if (request.definedBody != null) {
                    connection.setRequestProperty("Content-Type", request.definedContentType + "; charset=utf-8");
                    write(connection, request.definedBody.getBytes("UTF-8"));
                } else if (multipart) {
                    String boundary = "NoHttp" + UUID.randomUUID().toString().replace("-", "");
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    writeMultipart(connection, request, boundary);
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    write(connection, formEncode(request).getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response<>(code, request.parseResponse(readAll(in)), null);
        } catch (Exception e) {
            return new Response<>(-1, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String formEncode(Request<?> request) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Object[] param : request.params) {
            if (param[1] instanceof String) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode((String) param[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode((String) param[1], "UTF-8"));
            }
        }
        return builder.toString();
    }

    private static void write(HttpURLConnection connection, byte[] body) throws IOException {
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();
    }

    private static void writeMultipart(HttpURLConnection connection, Request<?> request, String boundary) throws IOException {
        OutputStream out = connection.getOutputStream();
        for (Object[] param : request.params) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(param[0]).append('"');
            if (param[1] instanceof Binary) {
                Binary binary = (Binary) param[1];
                head.append("; filename=\"").append(binary.getFileName()).append("\"\r\n")
                        .append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                binary.onWriteBinary(out);
            } else {
                head.append("\r\n\r\n").append(param[1]);
                out.write(head.toString().getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
        }
        return out.toByteArray();
    }
}
