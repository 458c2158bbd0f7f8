// Stand-in for Universal Image Loader's ImageLoader under the shrunk name the app uses: holds the
// configuration it is initialised with.
package com.b.a.b;

public class c_2 {
    private static final c_2 instance = new c_2();
    private d_2 configuration;

    /** getInstance() */
    public static c_2 a() {
        return instance;
    }

    /** init(ImageLoaderConfiguration) */
    public synchronized void a(d_2 config) {
        if (configuration == null) {
            configuration = config;
        }
    }
}
