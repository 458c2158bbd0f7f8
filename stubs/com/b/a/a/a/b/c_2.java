// Stand-in for Universal Image Loader's Md5FileNameGenerator under the shrunk name the app uses.
package com.b.a.a.a.b;

public class c_2 {
}
