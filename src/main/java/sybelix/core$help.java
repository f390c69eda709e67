/*
 * Handles the -h flag: if the options map holds a truthy :help, it calls exit with status 0 and
 * the MSG_USAGE text, which ends the process; otherwise it returns nil and -main carries on.
 */
package sybelix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * help [options]: when the parsed options hold :help, exits 0 with MSG_USAGE; else nil.
 */
public final class core$help extends AFunction {
    public static final Keyword helpKey = RT.keyword(null, "help");
    public static final Var exitVar = RT.var("iomed-clj.core", "exit");
    public static final Var msgUsageVar = RT.var("iomed-clj.core", "MSG_USAGE");

    public static Object invokeStatic(Object options) {
        // A nil options map gives nil here, which counts as false.
        if (RT.booleanCast(RT.get(options, helpKey))) {
            return ((IFn) exitVar.getRawRoot()).invoke(0L, msgUsageVar.getRawRoot());
        }
        return null;
    }

    @Override
    public Object invoke(Object options) {
        return invokeStatic(options);
    }
}
