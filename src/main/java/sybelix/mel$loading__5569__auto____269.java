/*
 * Prepares the iomed-clj.mel namespace when it loads: it refers clojure.core and requires
 * clojure.data.json, whose write-str and read-str annotate reaches through vars, and returns what
 * require returns.
 */
package sybelix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The loading function of iomed-clj.mel: refers clojure.core and requires clojure.data.json.
 */
public final class mel$loading__5569__auto____269 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Symbol dataJsonSymbol = Symbol.intern(null, "clojure.data.json");

    public static Object invokeStatic() {
        ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
        // This must have run before annotate is first called, since annotate reads those var roots
        // only at call time.
        return ((IFn) requireVar.getRawRoot()).invoke(dataJsonSymbol);
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
