/*
 * Part of the backend stand-in: which handler answers which path. The host is ignored, since the app calls
 * the same path on many placeholder hosts; so is the method (the app POSTs, downloads GET).
 */
package standin;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    /** Answers a call: what it returns (a JsonElement, or any object Gson can write; null = {}) becomes the
     *  envelope's data with code 200; throw {@link Fail} for another code and msg. */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    static final class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    final Map<String, Route> routes = new HashMap<>();

    /** A call that needs a login: without a valid token header it answers 401 (402 if the staff logged in again
     *  elsewhere), and the handler gets the caller in {@link Call#staff}. */
    public Router add(String path, Handler h) {
        return put(path, new Route(h, false));
    }

    /** A call that needs no login. */
    public Router open(String path, Handler h) {
        return put(path, new Route(h, true));
    }

    private Router put(String path, Route r) {
        if (routes.putIfAbsent(path, r) != null) throw new IllegalStateException("registered twice: " + path);
        return this;
    }
}
