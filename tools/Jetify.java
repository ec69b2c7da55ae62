// Build helper (run by tools/android-prepare.sh): rewrites the pre-AndroidX references
// (android.support.*) in a library's classes.jar to their AndroidX classes, as the Android Gradle
// plugin's jetifier does, for the few served libraries that were never republished for AndroidX.
// usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java in.jar out.jar
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * main reads the whole input jar into memory, then writes every entry to the output jar in the
 * same order. Class files pass through ASM with each referenced class name sent to map, and every
 * other entry is copied byte for byte.
 */
public class Jetify {
    /** Old class (or package, ending in '/') to new; the longest matching key wins. */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        // A key ending in '/' covers only the classes directly in that package, and any other key
        // names one class together with its nested classes. Insertion order does not matter,
        // because map picks the longest matching key.
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/v4/content/res/ResourcesCompat", "androidx/core/content/res/ResourcesCompat");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat");
        MAP.put("android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap");
        MAP.put("android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat");
        MAP.put("android/support/v4/os/", "androidx/core/os/");
        MAP.put("android/support/v4/view/accessibility/", "androidx/core/view/accessibility/");
        MAP.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/", "androidx/core/widget/");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager");
        MAP.put("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager");
        MAP.put("android/support/v7/widget/", "androidx/appcompat/widget/");
    }

    /**
     * Takes and returns internal names with '/' separators. For example,
     * android/support/v4/view/ViewPager$LayoutParams matches both the ViewPager key (through the
     * '$' rule) and android/support/v4/view/ (no '/' follows it), and the longer key wins, which
     * gives androidx/viewpager/widget/ViewPager$LayoutParams.
     * android/support/v4/view/ViewPagerCompat fails the ViewPager key, since it is neither equal
     * nor followed by '$', so it becomes androidx/core/view/ViewPagerCompat.
     */
    static String map(String name) {
        // a library's own classes placed in a support package (e.g. BetterViewPager) stay where they are
        if (OWN.contains(name)) return name;
        String best = null;
        for (String key : MAP.keySet()) {
            boolean match = key.endsWith("/") ? name.startsWith(key) && name.indexOf('/', key.length()) < 0
                    : name.equals(key) || name.startsWith(key + "$");
            if (match && (best == null || key.length() > best.length())) best = key;
        }
        return best == null ? name : MAP.get(best) + name.substring(best.length());
    }

    /**
     * Holds the internal names of the input jar's own classes, which main fills while reading. It
     * is empty until then, and before that map would rename those classes too.
     */
    static final java.util.Set<String> OWN = new java.util.HashSet<>();

    public static void main(String[] args) throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        // The whole jar is read before anything is written, because OWN must hold every class
        // before the first one is remapped.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                entries.put(e.getName(), readAll(in));
                // Dropping the six characters of ".class" gives the internal name, so
                // com/x/Foo.class becomes com/x/Foo.
                if (e.getName().endsWith(".class")) OWN.add(e.getName().substring(0, e.getName().length() - 6));
            }
        }
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                byte[] bytes = e.getValue();
                if (e.getKey().endsWith(".class")) {
                    // With flags 0, ASM copies max stack, locals and frames as they were read
                    // instead of computing them. The remapper renames the types inside frames, so
                    // no recomputation is needed.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry carries only the name, so the times and other attributes of the
                // input entries are not copied.
                out.putNextEntry(new ZipEntry(e.getKey()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until the stream reports the end, which on a ZipInputStream is the end of the
        // current entry.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
