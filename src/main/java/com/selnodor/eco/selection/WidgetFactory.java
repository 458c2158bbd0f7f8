/*
 * Builds widgets from one shared context: a styled grid with a given column count, and a focusable
 * wrap-content popup. The singleton keeps its first caller's context. createPopupWindow needs that
 * context to be a BaseActivity, because it reads the activity cache.
 */
package com.selnodor.eco.selection;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.R;

public class WidgetFactory {
    private static volatile WidgetFactory instance;
    private static Object lock=new Object();
    private Context context;

    public WidgetFactory(Context context){
        this.context=context;
    }

    /**
     * Uses the same double-checked locking as FontCache, so the context passed on later calls is
     * ignored.
     */
    public static WidgetFactory getInstance(Context context){
        WidgetFactory localInstance=instance;
        if(localInstance==null){
            synchronized (lock){
                localInstance=instance;
                if(localInstance==null){
                    localInstance=new WidgetFactory(context);
                    instance=localInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * The 20dp padding on each side and the 10dp spacing come from dimension resources, converted
     * to pixels and truncated to int.
     */
    public GridView createGridView(int column){
        GridView gridView=new GridView(context);
        gridView.setNumColumns(column);
        gridView.setPadding(
                (int) context.getResources().getDimension(R.dimen.dimen_20dp),
                (int) context.getResources().getDimension(R.dimen.dimen_20dp),
                (int) context.getResources().getDimension(R.dimen.dimen_20dp),
                (int) context.getResources().getDimension(R.dimen.dimen_20dp)
        );
        gridView.setHorizontalSpacing(
                (int) context.getResources().getDimension(R.dimen.dimen_10dp)
        );
        gridView.setVerticalSpacing(
                (int) context.getResources().getDimension(R.dimen.dimen_10dp)
        );
        gridView.setSelector(
                context.getResources().getDrawable(R.drawable.selector_grid_item_focused)
        );
        // 2 is GridView.STRETCH_COLUMN_WIDTH, so the columns widen to fill the row.
        gridView.setStretchMode(2);
        gridView.setBackground(
                context.getResources().getDrawable(R.color.color_80_000000)
        );
        return gridView;
    }

    public PopupWindow createPopupWindow(){
        // Any popup the cache still holds is dismissed first, so a new popup closes the old one.
        // The new popup is returned but is not stored in the cache here.
        PopupWindow popupWindow=((BaseActivity)context).cache.getPopupWindow();
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
        popupWindow=new PopupWindow();
        // Focusable, so the popup takes key and touch input while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setWidth((int) ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight((int) ViewGroup.LayoutParams.WRAP_CONTENT);
        return popupWindow;
    }
}
