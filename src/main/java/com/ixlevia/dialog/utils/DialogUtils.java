/*
 * Fails fast with an IllegalArgumentException when a chosen dialog class depends on an optional
 * library that is not on the classpath.
 */
package com.ixlevia.dialog.utils;

import com.ixlevia.dialog.alert.SweetAlertDialog;
import com.ixlevia.dialog.progress.HUDProgress;
import com.ixlevia.dialog.progress.SweetProgressDialog;

public class DialogUtils {
    public static void checkSweetDialog(Class clazz) {
        String name = clazz.getName();
        // Names are compared exactly, so only these classes themselves trigger the check, not
        // their subclasses.
        if (name.equals(SweetAlertDialog.class.getName())
                || name.equals(SweetProgressDialog.class.getName())) {
            try {
                // Loads the library class through the same class loader as clazz; a
                // ClassNotFoundException means the dependency is absent.
                clazz.getClassLoader().loadClass("cn.pedant.SweetAlert.SweetAlertDialog");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please add `implementation 'com.ixlevia:SweetAlertDialog:1.0.0'`");
            }
        }

        if (name.equals(HUDProgress.class.getName())) {
            try {
                clazz.getClassLoader().loadClass("com.kaopiz.kprogresshud.KProgressHUD");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please add `implementation 'com.kaopiz:kprogresshud:1.2.0'`");
            }
        }
    }
}
