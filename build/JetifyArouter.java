import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * What Gradle's jetifier does to the app's libraries: ARouter (arouter-api and arouter-compiler) names
 * support-library classes, and this app is an AndroidX one. Rewrites those names in the class files'
 * constant pools, in a copy of the jar. Usage: java JetifyArouter.java IN.jar OUT.jar
 */
public class JetifyArouter {
    /**
     * Plain substring matches, so a name that merely starts with a left-hand entry is rewritten
     * too. The entries are applied top to bottom, each to the result of the previous one.
     */
    private static final String[][] NAMES = {
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Each output entry is rebuilt from the name alone, so ZipOutputStream works out its
            // own sizes and CRC for the rewritten bytes.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? jetify(b) : b);
            }
        }
    }

    /** Copies a class file, renaming inside its CONSTANT_Utf8 entries; the rest follows unchanged. */
    private static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 64);
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, then minor and major version, copied as they are.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // constant_pool_count is one more than the number of slots used, and slot 0 is unused, so
        // the loop runs from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the same two-byte length plus modified UTF-8 layout as
                // a CONSTANT_Utf8 entry, so a renamed string may change length. Nothing addresses
                // the pool by byte offset.
                out.writeUTF(rename(in.readUTF()));
                continue;
            }
            // Fixed entry sizes after the tag: 8 for Long and Double, 3 for MethodHandle, 2 for
            // tags 7, 8, 16, 19 and 20. Every other tag is read as 4 bytes.
            int size = tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4;
            byte[] item = new byte[size];
            in.readFully(item);
            out.write(item);
            // Long and Double take two pool slots.
            if (tag == 5 || tag == 6) {
                i++;
            }
        }
        // Everything after the pool refers to it by index only, so it is copied byte for byte.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    private static String rename(String s) {
        for (String[] n : NAMES) {
            // Renames both the slash form used in descriptors and the dotted form used in plain
            // strings.
            s = s.replace(n[0], n[1]).replace(n[0].replace('/', '.'), n[1].replace('/', '.'));
        }
        return s;
    }
}
