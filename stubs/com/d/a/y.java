// Stand-in for OkHttp 2's com.squareup.okhttp.ResponseBody under a shrunk name.
package com.d.a;

import java.io.IOException;

public class y {
    private final String text;

    y(String text) {
        this.text = text;
    }

    /** string() */
    public String f() throws IOException {
        return text;
    }
}
