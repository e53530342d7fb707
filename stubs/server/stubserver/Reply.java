// Part of the stand-in backend server (stubs/server): an answer with a code other than success.
package stubserver;

final class Reply extends RuntimeException {
    final int code;
    final Object data;

    Reply(int code, String msg) {
        this(code, msg, null);
    }

    Reply(int code, String msg, Object data) {
        super(msg, null, false, false);
        this.code = code;
        this.data = data;
    }
}
