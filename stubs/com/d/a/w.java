// Stand-in for OkHttp 2's com.squareup.okhttp.RequestBody under the shrunk name the app uses (the
// app only names the type: its GET requests have no body).
package com.d.a;

public class w {
}
