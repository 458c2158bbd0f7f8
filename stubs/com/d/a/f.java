// Stand-in for OkHttp 2's com.squareup.okhttp.Callback under the shrunk name the app uses.
package com.d.a;

import java.io.IOException;

public interface f {
    /** onFailure(Request, IOException) */
    void a(v request, IOException e);

    /** onResponse(Response) */
    void a(x response) throws IOException;
}
