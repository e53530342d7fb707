/*
 * Static hook that IoUtils passes the exceptions it catches during close and flush to; its body
 * takes no action.
 */
package app.logging;

public class ExceptionHandler {
    public static void handle(Throwable e){

    }
}
