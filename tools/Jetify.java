/*
 * Rewrites compiled classes in place so that references to the old support-library packages name
 * their AndroidX counterparts. `main` walks the directory and skips any file whose raw bytes hold
 * no support reference. It runs the rest through ASM's `ClassRemapper` and writes each result
 * back. Every class name passes through `map`, which tries kept names, then `EXACT`, then
 * `PREFIX`, first match wins. Any support names still present afterwards are gathered and printed.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * A tiny "jetifier" for pre-AndroidX libraries (e.g. com.alibaba:arouter-api, whose POM names
 * com.android.support:support-v4, which Maven Central does not serve): rewrites, in place, every
 * .class file under a directory so that android/support/... references point at the AndroidX
 * classes instead. Only the common mappings are known; anything left over is printed.
 * Usage: java -cp asm.jar:asm-commons.jar:asm-tree.jar Jetify.java <classes-dir>
 */
public class Jetify {
    /**
     * Whole-class renames, tried before `PREFIX` so that `RecyclerView` and its siblings do not
     * fall into the generic `v7/widget` to appcompat prefix.
     */
    static final String[][] EXACT = {
        {"android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager"},
        {"android/support/v4/content/FileProvider", "androidx/core/content/FileProvider"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/widget/DrawerLayout", "androidx/drawerlayout/widget/DrawerLayout"},
        {"android/support/v4/widget/SwipeRefreshLayout", "androidx/swiperefreshlayout/widget/SwipeRefreshLayout"},
        {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
        {"android/support/v4/util/ArraySet", "androidx/collection/ArraySet"},
        {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
        {"android/support/v4/util/LruCache", "androidx/collection/LruCache"},
        {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
        {"android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/AppCompatImageView", "androidx/appcompat/widget/AppCompatImageView"},
        {"android/support/v7/widget/AppCompatTextView", "androidx/appcompat/widget/AppCompatTextView"},
    };
    /**
     * Order matters: the `Fragment` prefixes must precede `android/support/v4/app/`. For example,
     * `android/support/v4/app/FragmentActivity` becomes `androidx/fragment/app/FragmentActivity`,
     * not `androidx/core/app/FragmentActivity`.
     */
    static final String[][] PREFIX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},       // Fragment, FragmentActivity, FragmentManager, …
        {"android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"},
        {"android/support/v4/app/ListFragment", "androidx/fragment/app/ListFragment"},
        {"android/support/v4/app/", "androidx/core/app/"},                           // ActivityCompat, ActivityOptionsCompat, NotificationCompat, …
        {"android/support/v4/content/", "androidx/core/content/"},                   // ContextCompat, …
        {"android/support/v4/graphics/", "androidx/core/graphics/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/util/", "androidx/core/util/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
    };

    /**
     * Takes an internal name (slashes, `$` for nested classes) and returns it unchanged when
     * nothing matches.
     */
    static String map(String name) {
        // names AndroidX itself kept (androidx.core / androidx.media ship these classes)
        if (name.startsWith("android/support/v4/media/") || name.startsWith("android/support/v4/os/")
            || name.startsWith("android/support/v4/app/INotificationSideChannel")) return name;
        // The `$` test carries nested classes along:
        // `android/support/v7/widget/RecyclerView$Adapter` becomes
        // `androidx/recyclerview/widget/RecyclerView$Adapter`, while a longer name like
        // `RecyclerViewFoo` does not match here.
        for (String[] e : EXACT) if (name.equals(e[0]) || name.startsWith(e[0] + "$")) return e[1] + name.substring(e[0].length());
        for (String[] p : PREFIX) if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
        return name;
    }

    /**
     * Expects the classes directory as the first argument.
     */
    public static void main(String[] a) throws IOException {
        // -Djetify.strings=true: class names written as strings ("android.support.v4.app.Fragment") too
        boolean strings = Boolean.getBoolean("jetify.strings");
        // `ClassRemapper` sends every type, descriptor and signature name through `map`.
        // `mapValue` covers constant values such as string literals.
        Remapper r = new Remapper() {
            @Override public String map(String n) { return Jetify.map(n); }
            @Override public Object mapValue(Object v) {
                // Strings with a slash, and all strings when the flag is off, get the default
                // handling.
                if (!strings || !(v instanceof String) || ((String) v).contains("/")) return super.mapValue(v);
                // A dotted literal is mapped in slash form and converted back. The original object
                // is returned when `map` left it alone.
                String n = ((String) v).replace('.', '/'), m = Jetify.map(n);
                return m.equals(n) ? v : m.replace('/', '.');
            }
        };
        Set<String> left = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get(a[0]))) { files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList()); }
        int changed = 0;
        for (Path f : files) {
            byte[] b = Files.readAllBytes(f);
            // ISO-8859-1 turns each byte into one char, so ASCII names in the constant pool can be
            // searched for directly in the raw bytes.
            String text = new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (!text.contains("android/support/") && !(strings && text.contains("android.support."))) continue;
            // Flags 0 keep the existing max stack and frames instead of recomputing them.
            // Recomputing frames would make ASM load classes to find common supertypes.
            ClassWriter cw = new ClassWriter(0);
            new ClassReader(b).accept(new ClassRemapper(cw, r), 0);
            byte[] out = cw.toByteArray();
            // Overwrites the file, and counts it as changed even if the remap produced identical
            // bytes.
            Files.write(f, out);
            changed++;
            // Scans the rewritten bytes for names still under `android/support/`. This includes
            // the deliberately kept `media`, `os` and `INotificationSideChannel` names.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("android/support/[A-Za-z0-9_/$]+")
                .matcher(new String(out, java.nio.charset.StandardCharsets.ISO_8859_1));
            while (m.find()) left.add(m.group());
        }
        // A `TreeSet` prints the leftovers sorted and without duplicates.
        System.out.println("jetify: " + changed + " class files rewritten under " + a[0] + (left.isEmpty() ? "" : "; still referenced: " + left));
    }
}
