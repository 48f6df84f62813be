// Stand-in for the ZEGO ZIM call-signalling and Express audio/video SDKs (not served by Maven Central):
// the HTTP link to the backend stand-in's relay (base URL from the system property "toxo.base.url").
package im.zego.zim;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class Relay {
    private Relay() {
    }

    /** Sends one request and answers the envelope {"code","message","data"}. */
    public static JSONObject call(String method, String path, String token, JSONObject body) throws IOException {
        String base = System.getProperty("toxo.base.url", "https://app.example/");
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        c.setRequestProperty("token", token == null ? "" : token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return new JSONObject(buf.toString("UTF-8"));
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            c.disconnect();
        }
    }

    public static JSONObject send(String channel, String token, String to, JSONObject payload) throws IOException {
        try {
            return call("POST", "relay/send", token, new JSONObject().put("channel", channel).put("to", to).put("payload", payload));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
