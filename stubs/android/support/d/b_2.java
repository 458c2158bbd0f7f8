// Stand-in for the support library's MultiDexApplication under the shrunk name the app uses: on
// this host every class is already loadable, so it is the framework's Application.
package android.support.d;

public class b_2 extends android.app.Application {
}
