// Stand-in for Retrofit's JacksonConverterFactory under the shrunk name the app uses; hands on to
// the real converter-jackson.
package d.b.a;

import retrofit2.Converter;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class c_2 {
    /** create() */
    public static Converter.Factory a() {
        return JacksonConverterFactory.create();
    }
}
