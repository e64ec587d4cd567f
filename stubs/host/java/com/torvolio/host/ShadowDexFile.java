/* Host stand-in: a Robolectric shadow of dalvik.system.DexFile (the JVM has no dex files), set for
   every run in robolectric.properties. */
package com.torvolio.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;

/**
 * The JVM host has no dex files: ARouter finds its generated route tables by listing the classes of
 * the app's dex files, so on this host the "dex file" lists the route classes that the build put on
 * the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * Lists only the route classes found on the class path, where DexFile lists every class of the
     * named file.
     */
    @Implementation
    protected Enumeration<String> entries() throws Exception {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = DexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    add(names, ROUTES + "/" + f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Collections.list(jar.entries()).forEach(e -> add(names, e.getName()));
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(Set<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
