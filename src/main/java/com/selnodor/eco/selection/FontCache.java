/*
 * Loads six Roboto typefaces from the app's assets once and shares them through a lazily created
 * singleton.
 */
package com.selnodor.eco.selection;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {
    /**
     * Declared volatile so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile FontCache instance;
    private static Object lock=new Object();
    private Context context;

    public Typeface robotoBlack;
    public Typeface robotoBold;
    public Typeface robotoMedium;
    public Typeface robotoRegular;
    public Typeface robotoThin;
    public Typeface robotoLight;

    /**
     * Each createFromAsset reads the given asset path, so every listed font file must be present
     * in the assets.
     */
    public FontCache(Context context){
        this.context=context;
        robotoBlack= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/RobotoBlack.ttf");
        robotoBold= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/RobotoBold.ttf");
        robotoMedium= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/RobotoMedium.ttf");
        robotoRegular= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/RobotoRegular.ttf");
        robotoThin= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/RobotoThin.ttf");
        robotoLight= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto/RobotoLight.ttf");
    }

    /**
     * Double-checked locking: the unlocked read avoids the lock once the instance exists, and the
     * second read inside the lock stops two threads from both building one. Only the first
     * caller's context is used, and later contexts are ignored.
     */
    public static FontCache getInstance(Context context){
        FontCache localInstance=instance;
        if(localInstance==null){
            synchronized (lock){
                localInstance=instance;
                if(localInstance==null){
                    localInstance=new FontCache(context);
                    instance=localInstance;
                }
            }
        }
        return localInstance;
    }
}
