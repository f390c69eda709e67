/*
 * Runs the command line: parses the arguments with clojure.tools.cli against cli-options and lets
 * help end the process early. It then checks the test/url combination, the text and the API key.
 * Each failed check hands control to exit with status 1 and one of the ERR_ messages. Otherwise it
 * picks the endpoint and prints the JSON string that annotate returns.
 */
package sybelix;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * -main [& args]: parses the command line, checks it, then prints what annotate returns as JSON.
 */
public final class core$_main extends RestFn {
    public static final Var parseOptsVar = RT.var("clojure.tools.cli", "parse-opts");
    public static final Var cliOptionsVar = RT.var("iomed-clj.core", "cli-options");
    public static final Var helpVar = RT.var("iomed-clj.core", "help");
    public static final Var exitVar = RT.var("iomed-clj.core", "exit");
    public static final Var errTestUrlVar = RT.var("iomed-clj.core", "ERR_TEST_URL");
    public static final Var errNoTextVar = RT.var("iomed-clj.core", "ERR_NO_TEXT");
    public static final Var errNoKeyVar = RT.var("iomed-clj.core", "ERR_NO_KEY");
    public static final Var testApiVar = RT.var("iomed-clj.core", "TEST_API");
    public static final Var prodApiVar = RT.var("iomed-clj.core", "PROD_API");
    public static final Var annotateVar = RT.var("iomed-clj.mel", "annotate");
    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Keyword optionsKey = RT.keyword(null, "options");
    public static final Keyword argumentsKey = RT.keyword(null, "arguments");
    public static final Keyword testKey = RT.keyword(null, "test");
    public static final Keyword urlKey = RT.keyword(null, "url");
    public static final Keyword keyKey = RT.keyword(null, "key");

    public static Object invokeStatic(Object args) {
        Object parsed = ((IFn) parseOptsVar.getRawRoot()).invoke(args, cliOptionsVar.getRawRoot());
        Object options = RT.get(parsed, optionsKey);
        ((IFn) helpVar.getRawRoot()).invoke(options);
        IFn exit = (IFn) exitVar.getRawRoot();
        // booleanCast treats nil and false alike, so when -t is absent the URL or the production
        // endpoint is used.
        boolean test = RT.booleanCast(RT.get(options, testKey));
        Object url = RT.get(options, urlKey);
        // -t and -u both name the endpoint, so giving both is rejected.
        if (test && url != null) {
            return exit.invoke(1L, errTestUrlVar.getRawRoot());
        }
        // Only the first positional argument is the text, and later ones are ignored; with none,
        // first yields nil, whose count is 0, so this case and an empty string both reach
        // ERR_NO_TEXT.
        Object text = RT.first(RT.get(parsed, argumentsKey));
        if (RT.count(text) == 0) {
            return exit.invoke(1L, errNoTextVar.getRawRoot());
        }
        Object key = RT.get(options, keyKey);
        // The -k option wins over the IOMED_MEL_KEY environment variable; getenv gives null when
        // it is unset, and count treats that as 0.
        if (key == null) {
            key = System.getenv("IOMED_MEL_KEY");
        }
        if (RT.count(key) == 0) {
            return exit.invoke(1L, errNoKeyVar.getRawRoot());
        }
        // -t gives TEST_API, else the -u URL, else PROD_API; with no flags, for example, PROD_API
        // is used.
        url = test ? testApiVar.getRawRoot() : url != null ? url : prodApiVar.getRawRoot();
        // as-json is TRUE, so annotate returns the raw response body, which println writes to
        // standard output.
        return ((IFn) printlnVar.getRawRoot())
                .invoke(((IFn) annotateVar.getRawRoot()).invoke(text, url, key, Boolean.TRUE));
    }

    @Override
    public int getRequiredArity() {
        return 0;
    }

    @Override
    public Object doInvoke(Object args) {
        return invokeStatic(args);
    }
}
