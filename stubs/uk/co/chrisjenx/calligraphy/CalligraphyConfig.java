// Stand-in for Calligraphy's CalligraphyConfig: keeps the default font path and the attribute that
// names a view's font. (The app never wraps a context with Calligraphy, so nothing reads them.)
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {
    private static CalligraphyConfig instance;
    private final String fontPath;
    private final int attrId;

    private CalligraphyConfig(Builder builder) {
        this.fontPath = builder.fontPath;
        this.attrId = builder.attrId;
    }

    public static void initDefault(CalligraphyConfig config) {
        instance = config;
    }

    public static class Builder {
        private String fontPath;
        /**
         * Starts at 0 in this stub, whereas Calligraphy's own Builder defaults the attribute to
         * its R.attr.fontPath.
         */
        private int attrId;

        public Builder setDefaultFontPath(String fontPath) {
            this.fontPath = fontPath;
            return this;
        }

        public Builder setFontAttrId(int attrId) {
            this.attrId = attrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
