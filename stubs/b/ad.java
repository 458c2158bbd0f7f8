// Stand-in for OkHttp 3's okhttp3.ResponseBody under the shrunk name the app uses. The body is read
// in full when the call completes, so it can be decoded later on any thread.
package b;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ad {
    private final byte[] bytes;

    public ad(byte[] bytes) {
        this.bytes = bytes;
    }

    /** byteStream() */
    public InputStream c() {
        return new ByteArrayInputStream(bytes);
    }
}
