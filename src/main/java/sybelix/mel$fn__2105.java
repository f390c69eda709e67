package sybelix;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Run in a transaction by load: adds iomed-clj.mel to clojure.core/*loaded-libs*.
 */
public final class mel$fn__2105 extends AFunction {
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final Symbol nsSymbol = Symbol.intern(null, "iomed-clj.mel");

    public static Object invokeStatic() {
        // commute only works inside a transaction; outside one it throws IllegalStateException.
        return ((Ref) loadedLibsVar.deref()).commute(conjVar, RT.list(nsSymbol));
    }

    @Override
    public Object invoke() {
        return invokeStatic();
    }
}
