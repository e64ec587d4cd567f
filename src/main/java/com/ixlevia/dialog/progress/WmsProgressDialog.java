/*
 * Picks a progress dialog implementation and builds it by reflection through its (Context)
 * constructor. An explicit class passed to get wins over the app-wide default stored by init; with
 * neither, or on any reflection failure, a plain AndroidProgressDialog is returned. init must run
 * before get(context) for the default to apply.
 */
package com.ixlevia.dialog.progress;

import android.content.Context;

import com.ixlevia.dialog.utils.DialogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class WmsProgressDialog {

    /**
     * Static, app-wide choice shared by all callers; null until init is called.
     */
    public static Class<? extends IProgressDialog> defaultProgressDialog;

    /**
     * Returns a progress dialog of the default type set in the Application class by {@link #init(Class)}.
     * you can select:
     * {@link AndroidProgressDialog}
     * {@link HUDProgress}
     * {@link SweetProgressDialog}
     * otherwise uses com.ixlevia.dialog.progress.AndroidProgressDialog
     */
    public static IProgressDialog get(Context context) {
        return get(context, null);
    }

    /**
     * you can select:
     * {@link AndroidProgressDialog}
     * {@link HUDProgress}
     * {@link SweetProgressDialog}
     * otherwise uses com.ixlevia.dialog.progress.AndroidProgressDialog
     */
    public static IProgressDialog get(Context context, Class<? extends IProgressDialog> clazz) {
        if (context == null) throw new IllegalArgumentException("context can not be null");
        if (defaultProgressDialog != null || clazz != null) {
            try {
                Class[] types = {Context.class};
                Constructor constructor;
                if (clazz != null) {
                    // Only the explicit class is checked for its optional library here; the
                    // default was already checked in init.
                    constructor = clazz.getDeclaredConstructor(types);
                    DialogUtils.checkSweetDialog(clazz);
                } else {
                    constructor = defaultProgressDialog.getDeclaredConstructor(types);
                }

                // Lets non-public constructors be used as well.
                constructor.setAccessible(true);
                return (IProgressDialog) constructor.newInstance(context);
            } catch (NoSuchMethodException e) {
                // A class without a (Context) constructor, such as one with only a no-arg
                // constructor, lands here and the method falls through to the
                // AndroidProgressDialog fallback.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return new AndroidProgressDialog(context);
    }

    public static void init(Class<? extends IProgressDialog> clazz) {
        if (clazz == null)
            throw new IllegalArgumentException("defaultProgressDialog can not be null");
        DialogUtils.checkSweetDialog(clazz);
        defaultProgressDialog = clazz;
    }
}
