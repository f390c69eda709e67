package sybelix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * exit [status msg]: prints msg with println, then ends the process with status.
 */
public final class core$exit extends AFunction {
    public static final Var printlnVar = RT.var("clojure.core", "println");

    public static Object invokeStatic(Object status, Object msg) {
        ((IFn) printlnVar.getRawRoot()).invoke(msg);
        System.exit(RT.intCast(status));
        return null;
    }

    @Override
    public Object invoke(Object status, Object msg) {
        return invokeStatic(status, msg);
    }
}
