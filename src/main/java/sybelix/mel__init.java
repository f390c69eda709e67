/*
 * Registers a single function in its namespace when the class is first loaded. The static
 * initializer builds the Var and its metadata through __init0, pushes namespace and loader
 * bindings, runs load, and pops the bindings in a finally block. load makes the namespace current,
 * runs the setup transaction, and then attaches the metadata and binds the annotate function
 * object as the Var's root.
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

public class mel__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var annotateVar;
    public static AFn annotateMeta;

    static {
        // __init0 must come first, because load reads annotateVar and annotateMeta, which stay
        // null until __init0 sets them.
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("sybelix.mel__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        new mel$loading__5569__auto____269().invoke();
        // The namespace symbol is never clojure.core here, so the transaction always runs; a
        // checked exception from it is rethrown unchecked.
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                LockingTransaction.runInTransaction((Callable) new mel$fn__2105());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        annotateVar.setMeta((IPersistentMap) annotateMeta);
        // The metadata is attached before the root is bound, so the arglists and doc are in place
        // before the function becomes callable through the Var.
        annotateVar.bindRoot(new mel$annotate());
    }

    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "iomed-clj.mel");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        annotateVar = (Var) RT.var("iomed-clj.mel", "annotate");
        // Two arities are recorded, one taking text, url and apikey and one that adds as-json; the
        // map also holds a :doc string and the source position.
        annotateMeta = (AFn) RT.map(new Object[] { RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[] {
                        Tuple.create(Symbol.intern(null, "text"), Symbol.intern(null, "url"),
                                Symbol.intern(null, "apikey")),
                        Tuple.create(Symbol.intern(null, "text"), Symbol.intern(null, "url"),
                                Symbol.intern(null, "apikey"), Symbol.intern(null, "as-json")) })),
                RT.keyword(null, "doc"),
                "Given a text, the API URL and the API key, annotate the text and return it.",
                RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "sybelix/mel.clj" });
    }
}
