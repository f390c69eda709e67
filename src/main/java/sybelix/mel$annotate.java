/*
 * Sends one annotation request over HttpURLConnection: the text is wrapped as {:text text},
 * written as JSON, and POSTed with the key in the X-API-KEY header. The whole response body is
 * read as UTF-8. With a truthy as-json the body string is returned unchanged; otherwise it is
 * parsed, with its string keys turned into keywords. The three-argument form passes false for
 * as-json.
 */
package sybelix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * annotate [text url apikey] and [text url apikey as-json]: POSTs the text as JSON to the API and
 * returns its answer, as the JSON string when as-json is true, else read with keyword keys.
 */
public final class mel$annotate extends AFunction {
    public static final Var writeStrVar = RT.var("clojure.data.json", "write-str");
    public static final Var readStrVar = RT.var("clojure.data.json", "read-str");
    public static final Var keywordVar = RT.var("clojure.core", "keyword");
    public static final Keyword textKey = RT.keyword(null, "text");
    public static final Keyword keyFnKey = RT.keyword(null, "key-fn");

    public static Object invokeStatic(Object text, Object url, Object apikey, Object asJson) {
        try {
            // url and apikey must be Strings; anything else fails these casts with
            // ClassCastException.
            HttpURLConnection connection = (HttpURLConnection) new URL((String) url).openConnection();
            connection.setRequestMethod("POST");
            // Without doOutput set, getOutputStream below could not be used to send a body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-API-KEY", (String) apikey);
            Object request = ((IFn) writeStrVar.getRawRoot()).invoke(RT.map(textKey, text));
            // The stream is closed before the response is read, which ends the request body.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(((String) request).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException for a status of 400 or more, so error replies come
            // back as exceptions rather than as bodies.
            String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (RT.booleanCast(asJson)) {
                return body;
            }
            return ((IFn) readStrVar.getRawRoot()).invoke(body, keyFnKey, keywordVar.getRawRoot());
        } catch (IOException e) {
            // sneakyThrow rethrows the checked IOException without wrapping it, so callers see the
            // original exception.
            throw Util.sneakyThrow(e);
        }
    }

    public static Object invokeStatic(Object text, Object url, Object apikey) {
        return invokeStatic(text, url, apikey, Boolean.FALSE);
    }

    @Override
    public Object invoke(Object text, Object url, Object apikey, Object asJson) {
        return invokeStatic(text, url, apikey, asJson);
    }

    @Override
    public Object invoke(Object text, Object url, Object apikey) {
        return invokeStatic(text, url, apikey);
    }
}
