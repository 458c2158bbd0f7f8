package com.selnodor.eco.presenter;

import a.a.d.d_2;

final class ScanErrorHandler implements d_2 {
    private final ContentLoader owner;

    private ScanErrorHandler(final ContentLoader contentLoader) {
        this.owner = contentLoader;
    }

    public static d_2 create(final ContentLoader contentLoader) {
        return new ScanErrorHandler(contentLoader);
    }

    @Override
    public void a(Object arg) throws Exception {
        // Hands the scan error to ContentLoader; a non-Throwable argument throws
        // ClassCastException here.
        ContentLoader.handleScanError(this.owner, (Throwable) arg);
    }
}
