// Build step run by the pom (exec-maven-plugin): Maven puts no AAR on a classpath and has no Android resource compiler,
// so this unpacks the AARs, copies their classes into the build output, and makes R + the resource package with
// Debian's aapt2 against the API-29 framework-res.apk, then tells Robolectric where they are.
//   main <basedir> <builddir> <aar path list>
//   test <basedir> <builddir> <test aar path list> <main aar path list>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The "main" pass runs in a fixed order: unpack each AAR and compile its resources, compile the
 * app's own resources, run one aapt2 link, then rewrite the generated R.java. This order means the
 * library R classes and the Robolectric config are always built from the freshly linked output.
 */
public class AarPrep {
    /**
     * PKG is used twice: as the --custom-package of the generated R, and as the base package that
     * every library R class extends. It is removed from the library set further down so the app's
     * own R.java is never overwritten.
     */
    static final String PKG = "com.jalvobex.nw";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[1]), build = Paths.get(args[2]);
        // A missing list argument becomes an empty string, which paths() turns into an empty list,
        // so no AAR is processed.
        List<Path> aars = paths(args.length > 3 ? args[3] : "");
        // Any first argument other than "test" takes the main path.
        if (args[0].equals("test")) {
            Set<Path> main = new HashSet<>(paths(args.length > 4 ? args[4] : ""));
            // Test mode copies only the classes of AARs absent from the main list into
            // test-classes. It compiles and links no resources, so a test-only AAR's resources
            // never reach app.ap_.
            for (Path aar : aars) if (!main.contains(aar)) copyClasses(unpack(aar, build), build.resolve("test-classes"));
            return;
        }
        Path classes = build.resolve("classes"), gen = build.resolve("generated-sources/r"), flat = build.resolve("aar/flat");
        Files.createDirectories(classes);
        Files.createDirectories(flat);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK, "--manifest",
                base.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay",
                "-o", build.resolve("app.ap_").toString(), "--java", gen.toString(), "--custom-package", PKG));
        // Assets are passed with -A only when src/main/assets exists.
        if (Files.isDirectory(base.resolve("src/main/assets"))) link.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Set<String> libPackages = new TreeSet<>();
        for (Path aar : aars) {
            Path dir = unpack(aar, build);
            copyClasses(dir, classes);
            Path res = dir.resolve("res");
            boolean hasRes = false;
            // A res directory that exists but is empty counts as no resources, so it gets no
            // compiled zip and no -R entry.
            if (Files.isDirectory(res)) try (var s = Files.list(res)) { hasRes = s.findAny().isPresent(); }
            if (hasRes) {
                Path zip = flat.resolve(dir.getFileName() + ".zip");
                // An existing compiled zip is reused. Like the .stamp in unpack(), it is only
                // rebuilt after build/aar is cleared.
                if (!Files.exists(zip)) run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                link.addAll(List.of("-R", zip.toString()));
            }
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // A package is kept if the AAR has a res directory (even an empty one) or an R.txt.
            // Such a library still gets an R class below, even when it gave aapt2 nothing to link.
            if (m.find() && (Files.isDirectory(res) || Files.exists(dir.resolve("R.txt")))) libPackages.add(m.group(1));
        }
        Path appZip = build.resolve("aar/app-res.zip");
        // App resources are recompiled on every run, and the old zip is deleted first so no stale
        // flat files remain.
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        // The app zip is the last -R. Because aapt2 gives -R inputs overlay semantics, where the
        // last conflicting resource wins, app resources override library resources with the same
        // name.
        link.addAll(List.of("-R", appZip.toString()));
        run(link.toArray(new String[0]));

        // library R classes: empty subclasses of the app's R inner classes, so library bytecode finds its fields
        Path r = gen.resolve(PKG.replace('.', '/')).resolve("R.java");
        // final is stripped because Java cannot extend a final class, and the library R classes
        // below subclass these nested classes.
        String text = Files.readString(r).replace("public static final class ", "public static class ");
        Files.writeString(r, text);
        List<String> types = new ArrayList<>();
        Matcher t = Pattern.compile("public static class (\\w+)").matcher(text);
        while (t.find()) types.add(t.group(1));
        libPackages.remove(PKG);
        for (String p : libPackages) {
            StringBuilder sb = new StringBuilder("package " + p + ";\npublic final class R {\n    private R() {}\n");
            // For a library package p and the type "string", this emits "public static class
            // string extends com.jalvobex.nw.R.string {}". A reference to p.R$string.x then
            // resolves to the inherited static field of the app's R.
            for (String type : types) sb.append("    public static class ").append(type).append(" extends ").append(PKG).append(".R.").append(type).append(" {}\n");
            Path out = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }

        Path config = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths let Robolectric find the manifest and resource package whatever the
        // working directory is.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + build.resolve("app.ap_").toAbsolutePath() + "\nandroid_custom_package=" + PKG + "\n");
    }

    static List<Path> paths(String list) {
        List<Path> out = new ArrayList<>();
        // Entries that do not end in .aar are skipped, and an empty list string yields no paths.
        for (String s : list.split(File.pathSeparator)) if (s.endsWith(".aar")) out.add(Paths.get(s));
        return out;
    }

    static Path unpack(Path aar, Path build) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        // The folder name joins the grandparent directory with the file name. For example,
        // .../appcompat/1.2.0/appcompat-1.2.0.aar unpacks to aar/appcompat_appcompat-1.2.0.
        Path dir = build.resolve("aar").resolve(aar.getParent().getParent().getFileName() + "_" + name);
        Path stamp = dir.resolve(".stamp");
        // The stamp is written only after a full extraction, so an interrupted unpack is redone on
        // the next run.
        if (Files.exists(stamp)) return dir;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(aar.toFile()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // lint.jar and everything under aapt/ are not extracted.
                if (e.isDirectory() || e.getName().equals("lint.jar") || e.getName().startsWith("aapt/")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // This creates the directory even for an AAR with no file entries, so the stamp can still
        // be written.
        Files.createDirectories(dir);
        Files.createFile(stamp);
        return dir;
    }

    static void copyClasses(Path dir, Path target) throws IOException {
        List<Path> jars = new ArrayList<>();
        // Classes come from classes.jar plus every jar in libs/.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (var s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar.toFile()))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // Only .class entries outside META-INF are copied. A class of the same name in
                    // a later jar replaces an earlier copy.
                    if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF/")) continue;
                    Path out = target.resolve(e.getName()).normalize();
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void run(String... cmd) throws Exception {
        // inheritIO sends aapt2's output to the build log. A non-zero exit throws, which fails the
        // build and reports the full command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
