import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * What Gradle's jetifier does to annotation processors: arouter-compiler names the support library's
 * Fragment, and this app's fragments are AndroidX ones. Rewrites that class-file constant in a copy of
 * the jar. Usage: java JetifyArouterCompiler.java IN.jar OUT.jar
 */
public class JetifyArouterCompiler {
    public static void main(String[] args) throws Exception {
        byte[] from = constant("android.support.v4.app.Fragment");
        byte[] to = constant("androidx.fragment.app.Fragment");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? replace(b, from, to) : b);
            }
        }
    }

    /** A CONSTANT_Utf8 entry: tag 1, two length bytes, the bytes. */
    private static byte[] constant(String s) {
        byte[] n = s.getBytes(StandardCharsets.UTF_8);
        byte[] c = new byte[n.length + 3];
        c[0] = 1;
        c[1] = (byte) (n.length >> 8);
        c[2] = (byte) n.length;
        System.arraycopy(n, 0, c, 3, n.length);
        return c;
    }

    private static byte[] replace(byte[] b, byte[] from, byte[] to) {
        ByteArrayOutputStream o = new ByteArrayOutputStream(b.length);
        for (int i = 0; i < b.length; i++) {
            if (matches(b, i, from)) {
                o.write(to, 0, to.length);
                i += from.length - 1;
            } else {
                o.write(b[i]);
            }
        }
        return o.toByteArray();
    }

    private static boolean matches(byte[] b, int at, byte[] p) {
        if (at + p.length > b.length) {
            return false;
        }
        for (int j = 0; j < p.length; j++) {
            if (b[at + j] != p[j]) {
                return false;
            }
        }
        return true;
    }
}
