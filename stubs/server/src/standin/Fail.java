/* Part of the backend stand-in: thrown by a handler, it answers {code, msg} instead of data. */
package standin;

public final class Fail extends RuntimeException {
    final int code;

    /** code 500 with this msg (the app shows msg for any code but 200, 401 and 402). */
    public Fail(String msg) {
        this(500, msg);
    }

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
