// Stand-in for the support library's MultiDexApplication: on this host every class is already
// loadable, so it is the framework's Application.
package android.support.multidex;

/**
 * No MultiDex.install call in attachBaseContext, unlike the real class.
 */
public class MultiDexApplication extends android.app.Application {
}
