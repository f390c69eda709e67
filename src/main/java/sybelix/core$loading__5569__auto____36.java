/*
 * Prepares the iomed-clj.core namespace when it loads: it refers all of clojure.core and requires
 * clojure.tools.cli, which provides parse-opts. It then loads and initialises the class
 * sybelix.mel__init, whose setup binds the iomed-clj.mel vars, annotate among them, that -main
 * calls.
 */
package sybelix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The loading function of iomed-clj.core: refers clojure.core, requires clojure.tools.cli and
 * initialises sybelix.mel__init, so that annotate is bound.
 */
public final class core$loading__5569__auto____36 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Symbol toolsCliSymbol = Symbol.intern(null, "clojure.tools.cli");

    public static Object invokeStatic() {
        ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
        ((IFn) requireVar.getRawRoot()).invoke(toolsCliSymbol);
        // classForName initialises the class, so the mel namespace is set up here even though it
        // is never required by name.
        return RT.classForName("sybelix.mel__init");
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
