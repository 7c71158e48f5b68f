/*
 * Stand-in for the obfuscated request type the HTTP helper hands to error callbacks; it wraps
 * okhttp's real Request.
 */
package okhttp3;

public class z {

    private final Request request;

    public z(Request request) {
        this.request = request;
    }

    public Request request() {
        return request;
    }
}
