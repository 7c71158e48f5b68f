/*
 * Stand-in for the obfuscated response type of the HTTP helper; it wraps okhttp's real Response.
 * `h()` is the body, whose `g()` is its text (read once, then kept).
 */
package okhttp3;

import java.io.IOException;

public class ab {

    private final Response response;
    private final Body body = new Body();

    public ab(Response response) {
        this.response = response;
    }

    public Body h() {
        return body;
    }

    public Response response() {
        return response;
    }

    public class Body {
        private String text;

        public synchronized String g() throws IOException {
            if (text == null) {
                text = response.body() == null ? "" : response.body().string();
            }
            return text;
        }
    }
}
