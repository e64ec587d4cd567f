/*
 * Factory that creates IAlertDialog instances by reflection. A class passed to get() takes
 * precedence over the global default registered with init(), and AndroidAlertDialog is used when
 * neither is set or reflection fails. The chosen class must declare a constructor taking a single
 * Context.
 */
package com.ixlevia.dialog.alert;

import android.content.Context;

import com.ixlevia.dialog.utils.DialogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class WmsAlertDialog {
    /**
     * Global default, written only by init(); stays null until then.
     */
    public static Class<? extends IAlertDialog> defaultDialogClass;

    public static IAlertDialog get(Context context) {
        return get(context, null);
    }

    public static IAlertDialog get(Context context, Class<? extends IAlertDialog> dialogClass) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        // Precedence: the explicit dialogClass first, then defaultDialogClass.
        if (defaultDialogClass != null || dialogClass != null) {
            try {
                Constructor<?> constructor;
                Class<?>[] parameterTypes = new Class<?>[]{
                        Context.class
                };
                Object[] objects = new Object[]{context};
                if (dialogClass != null) {
                    DialogUtils.checkSweetDialog(dialogClass);
                    constructor = dialogClass.getDeclaredConstructor(parameterTypes);
                } else {
                    constructor = defaultDialogClass.getDeclaredConstructor(parameterTypes);
                }
                // Lets the factory call a constructor even when it is not public.
                constructor.setAccessible(true);
                return (IAlertDialog) constructor.newInstance(objects);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return new AndroidAlertDialog(context);
    }

    /**
     * Rejects null and passes the class through DialogUtils.checkSweetDialog before storing it as
     * the process-wide default.
     */
    public static void init(Class<? extends IAlertDialog> defaultDialog) {
        if (defaultDialog == null) {
            throw new IllegalArgumentException("defaultDialog can not be null");
        }
        DialogUtils.checkSweetDialog(defaultDialog);
        defaultDialogClass = defaultDialog;
    }
}
