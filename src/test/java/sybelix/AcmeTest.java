/*
 * Tests the command line end to end, and annotate directly, against a local HTTP server loaded
 * from stubs/mel_server.clj. The server starts once before all tests and stops after them, and its
 * URL is shared through static fields. Command-line tests launch sybelix.core in a child JVM, so
 * that System.exit ends only that process. They compare its exit status and its trimmed output.
 */
package sybelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.RT;
import com.sun.net.httpserver.HttpServer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The command line, run as its own java process, and annotate, both against stubs/mel_server.clj. */
class AcmeTest {
    static HttpServer server;
    static String url;

    @BeforeAll
    static void startStandIn() {
        RT.var("clojure.core", "load-file").invoke("stubs/mel_server.clj");
        // Port 0 asks for any free port, which is read back below to build url; the second
        // argument is the same key string the tests pass.
        server = (HttpServer) RT.var("mel-server", "start").invoke(0, "secret");
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tagger";
    }

    @AfterAll
    static void stopStandIn() {
        server.stop(0);
    }

    /** Runs acme with IOMED_MEL_KEY set to envKey (or unset); returns its exit status and output. */
    static List<Object> run(String envKey, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "sybelix.core"));
        command.addAll(List.of(args));
        // Merging stderr into stdout puts any error text into the compared output as well.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // The inherited variable is removed first, so the child sees IOMED_MEL_KEY only when
        // envKey is given and the no-key case does not depend on the parent environment.
        builder.environment().remove("IOMED_MEL_KEY");
        if (envKey != null) {
            builder.environment().put("IOMED_MEL_KEY", envKey);
        }
        Process process = builder.start();
        // The output is read fully before waitFor, so a child that fills its pipe cannot block;
        // trim drops the newline that println adds.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        return List.of(process.waitFor(), out);
    }

    @Test
    void helpPrintsTheUsage() throws Exception {
        assertEquals(List.of(0, core__init.msgUsageVar.deref()), run(null, "-h"));
    }

    @Test
    void errorsPrintTheirMessageAndExitOne() throws Exception {
        // The three cases are both -t and -u, an empty text argument, and neither -k nor an
        // environment key.
        assertEquals(List.of(1, core__init.errTestUrlVar.deref()), run("secret", "-t", "-u", url, "fever"));
        assertEquals(List.of(1, core__init.errNoTextVar.deref()), run("secret", "-u", url, ""));
        assertEquals(List.of(1, core__init.errNoKeyVar.deref()), run(null, "-u", url, "fever"));
    }

    @Test
    void printsTheAnnotationsWithTheKeyFromFlagOrEnvironment() throws Exception {
        for (List<Object> result : List.of(run(null, "-u", url, "-k", "secret", "Fever after ibuprofen"),
                run("secret", "-u", url, "Fever after ibuprofen"))) {
            String out = (String) result.get(1);
            assertEquals(0, result.get(0), out);
            assertTrue(out.contains("\"term\":\"fever\"") && out.contains("\"term\":\"ibuprofen\""), out);
        }
    }

    @Test
    void annotateReturnsMapsOrTheSameAsJson() {
        // Without as-json the result is a map with keyword keys, whose :annotations holds maps
        // each carrying a :term.
        Object annotations = mel__init.annotateVar.invoke("Asthma, then a cough.", url, "secret");
        List<?> found = (List<?>) RT.get(annotations, RT.keyword(null, "annotations"));
        assertEquals(List.of("asthma", "cough"), found.stream().map(a -> RT.get(a, RT.keyword(null, "term"))).toList());
        // With as-json true the raw body comes back, and reading it the same way must give an
        // equal map.
        Object json = mel__init.annotateVar.invoke("Asthma, then a cough.", url, "secret", true);
        assertEquals(annotations, RT.var("clojure.data.json", "read-str").invoke(json, RT.keyword(null, "key-fn"),
                RT.var("clojure.core", "keyword")));
    }
}
