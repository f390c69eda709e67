/*
 * Registers a namespace's definitions with the Clojure runtime when the class is first loaded. The
 * static initializer fills the static fields with Vars and metadata maps through __init0, then
 * pushes namespace and class loader bindings, runs load, and pops those bindings even if load
 * throws. load makes the namespace current, runs its setup steps, and gives each Var its metadata
 * and root value. The values are two address strings, a usage text, three error messages, an
 * option table and three function objects.
 */
package sybelix;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds each Var beside the metadata map it receives; a Var field is usable only after __init0 has
 * run, and it has no root value until load binds one.
 */
public class core__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var testApiVar;
    public static AFn testApiMeta;
    public static Var prodApiVar;
    public static AFn prodApiMeta;
    public static Var msgUsageVar;
    public static AFn msgUsageMeta;
    public static Var errTestUrlVar;
    public static AFn errTestUrlMeta;
    public static Var errNoTextVar;
    public static AFn errNoTextMeta;
    public static Var errNoKeyVar;
    public static AFn errNoKeyMeta;
    public static Var cliOptionsVar;
    public static AFn cliOptionsMeta;
    public static AFn cliOptionsValue;
    public static Var exitVar;
    public static AFn exitMeta;
    public static Var helpVar;
    public static AFn helpMeta;
    public static Var mainVar;
    public static AFn mainMeta;

    static {
        // __init0 must run before load, because load dereferences every field that __init0 sets;
        // with the order reversed the first invoke in load would throw a NullPointerException.
        __init0();
        // Pushes thread bindings for the current namespace and loader, using this class's own
        // loader; the finally block below pops exactly this one frame so the caller's bindings are
        // restored.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("sybelix.core__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * First calls the root function of in-ns with the namespace symbol, which makes that namespace
     * current for everything that follows, then invokes the loading helper before any Var is
     * touched.
     */
    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        new core$loading__5569__auto____36().invoke();
        // The transaction step is skipped only when the namespace symbol equals clojure.core; the
        // two symbols here are different constants, so the step runs on every load.
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                // Runs the function object inside an STM transaction; any checked exception it
                // throws is rethrown unchecked through sneakyThrow rather than wrapped.
                LockingTransaction.runInTransaction((Callable) new core$fn__2108());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Every Var follows the same two steps: setMeta replaces the Var's metadata map, then
        // bindRoot sets the root value that all threads see when they have no thread-local
        // binding.
        testApiVar.setMeta((IPersistentMap) testApiMeta);
        testApiVar.bindRoot("https://test.acme-health.example/tagger");
        prodApiVar.setMeta((IPersistentMap) prodApiMeta);
        prodApiVar.bindRoot("https://api.acme-health.example/tagger");
        msgUsageVar.setMeta((IPersistentMap) msgUsageMeta);
        // The usage text lists the flags -h, -t, -u and -k and a positional text argument, the
        // same four flags that appear in the option table built in __init0.
        msgUsageVar.bindRoot("usage: acme [-h] [-t] [-u URL] [-k KEY] text\n\nCommand line interface to ACME Medical Language API (MEL).\n\n- Visit https://console.acme-health.example to obtain your api key.\n- Visit https://docs.acme-health.example to learn more about MEL.\n\npositional arguments:\n  text\n\noptional arguments:\n  -h, --help         show this help message and exit\n  -t, --test         Use the testing platform instead of production.\n  -u URL, --url URL  API url (by default https://api.acme-health.example).\n  -k KEY, --key KEY  API key (get it at https://console.acme-health.example).");
        errTestUrlVar.setMeta((IPersistentMap) errTestUrlMeta);
        // Message for the case where the test flag and an explicit URL are both given.
        errTestUrlVar.bindRoot("Error: only one of --test and --url can be specified at a time.");
        errNoTextVar.setMeta((IPersistentMap) errNoTextMeta);
        errNoTextVar.bindRoot("Error: you must provide a text string.");
        errNoKeyVar.setMeta((IPersistentMap) errNoKeyMeta);
        // The message offers two ways to supply the key: an environment variable or the --key
        // option.
        errNoKeyVar.bindRoot("Error: missing api key.\nYou can either set the environment variable IOMED_MEL_KEY or pass the key with --key.\nPlease visit https://console.acme-health.example to obtain your api key.");
        cliOptionsVar.setMeta((IPersistentMap) cliOptionsMeta);
        // Binds the very table object held in cliOptionsValue, so both references point at the
        // same instance.
        cliOptionsVar.bindRoot(cliOptionsValue);
        exitVar.setMeta((IPersistentMap) exitMeta);
        // Each function object is created once here; every later call through these Vars reaches
        // these instances until a root is rebound.
        exitVar.bindRoot(new core$exit());
        helpVar.setMeta((IPersistentMap) helpMeta);
        helpVar.bindRoot(new core$help());
        mainVar.setMeta((IPersistentMap) mainMeta);
        mainVar.bindRoot(new core$_main());
    }

    /**
     * Looks up or creates each Var by namespace and name and builds its metadata map, without
     * binding any root value; because RT.var interns, a repeated load gets the same Var objects
     * back.
     */
    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        // The Vars are interned under this namespace symbol, which differs from the directory
        // named in the file metadata.
        nsSymbol = Symbol.intern(null, "iomed-clj.core");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        testApiVar = (Var) RT.var("iomed-clj.core", "TEST_API");
        // Gives the source position of the definition, here line 8, column 1 of
        // sybelix/core.clj, for error messages and tooling.
        testApiMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "sybelix/core.clj" });
        prodApiVar = (Var) RT.var("iomed-clj.core", "PROD_API");
        prodApiMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "sybelix/core.clj" });
        msgUsageVar = (Var) RT.var("iomed-clj.core", "MSG_USAGE");
        msgUsageMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "sybelix/core.clj" });
        errTestUrlVar = (Var) RT.var("iomed-clj.core", "ERR_TEST_URL");
        errTestUrlMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "sybelix/core.clj" });
        errNoTextVar = (Var) RT.var("iomed-clj.core", "ERR_NO_TEXT");
        errNoTextMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"), 27, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "sybelix/core.clj" });
        errNoKeyVar = (Var) RT.var("iomed-clj.core", "ERR_NO_KEY");
        errNoKeyMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "sybelix/core.clj" });
        cliOptionsVar = (Var) RT.var("iomed-clj.core", "cli-options");
        cliOptionsMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "line"), 32, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "sybelix/core.clj" });
        // Four option rows: -u and -k each pair a short and a long flag with a description, -t
        // adds the :default keyword followed by false, and -h carries only its two flags.
        cliOptionsValue = (AFn) Tuple.create(Tuple.create("-u", "--url URL", "URL of the API."),
                Tuple.create("-k", "--key KEY", "Your ACME API key."),
                Tuple.create("-t", "--test", RT.keyword(null, "default"), Boolean.FALSE), Tuple.create("-h", "--help"));
        exitVar = (Var) RT.var("iomed-clj.core", "exit");
        // The :arglists entry is a list holding one vector, which records that exit takes status
        // and msg.
        exitMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "status"),
                        Symbol.intern(null, "msg")) })),
                RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "sybelix/core.clj" });
        helpVar = (Var) RT.var("iomed-clj.core", "help");
        helpMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
                PersistentList.create(
                        Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "options")) })),
                RT.keyword(null, "line"), 42, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "sybelix/core.clj" });
        mainVar = (Var) RT.var("iomed-clj.core", "-main");
        // The & symbol marks -main as taking any number of arguments, collected into args; this
        // map is the only one in the namespace that also carries a :doc string.
        mainMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
                PersistentList
                        .create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "&"),
                                Symbol.intern(null, "args")) })),
                RT.keyword(null, "doc"), "I don't do a whole lot ... yet.", RT.keyword(null, "line"), 46,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "sybelix/core.clj" });
    }
}
