package sybelix;

import clojure.lang.RT;

/**
 * The namespace's own class, as its gen-class makes it: main loads the namespace and applies -main
 * to the command line.
 */
public class core {
    public static void main(String[] args) {
        core__init.mainVar.applyTo(RT.seq(args));
    }
}
