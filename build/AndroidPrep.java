/*
 * Unpacks the Android libraries, merges their resources into one aapt run and writes the test
 * config, all in one pass of main. The main-folder AARs are processed first so their file names
 * can be skipped in the test pass. explode caches each AAR's contents under target/aar-exploded,
 * and copyJars passes every jar it finds to unzip. fixValues rewrites each library's values XML in
 * place before aapt reads it. manifestPackage supplies the package names that aapt gets in
 * --extra-packages.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources, as a JDK single-file program).
 * Maven puts no AAR on a class path, so this unpacks the AARs that maven-dependency-plugin copied
 * to target/aars/{main,test}: their classes go to target/classes (test-only ones to
 * target/test-classes), their res/ folders go to Debian's aapt (v1), which compiles them with the
 * app's resources into target/resources.ap_ and writes R for the app and each library package.
 * Last it writes the config that tells Robolectric where the manifest and resources are.
 * Arguments: project folder, framework-res.apk.
 */
public class AndroidPrep {
    /**
     * Removed from the --extra-packages list below and written to the test config as
     * android_custom_package.
     */
    static final String APP_PACKAGE = "com.bravolin.abm_driver";

    public static void main(String[] args) throws Exception {
        // Made absolute so the manifest and APK paths written into test_config.properties do not
        // depend on the working directory Robolectric runs from.
        Path base = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        // Not created here: unzip creates it, along with each AAR's folder, through
        // createDirectories on each entry's parent.
        Path exploded = target.resolve("aar-exploded");

        List<String> resDirs = new ArrayList<>();
        // A TreeSet drops duplicate package names and keeps --extra-packages in sorted order from
        // run to run.
        Set<String> packages = new TreeSet<>();
        // Holds the file names of the main AARs, so an AAR that also sits in aars/test is not
        // unpacked a second time into test-classes.
        Set<String> mainNames = new HashSet<>();
        for (Path aar : aars(target.resolve("aars/main"))) {
            mainNames.add(aar.getFileName().toString());
            Path dir = explode(aar, exploded);
            copyJars(dir, classes);
            Path res = dir.resolve("res");
            // An AAR with no res folder, or an empty one, still gives its classes, but it adds no
            // -S folder and no R package.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                fixValues(res);
                resDirs.add(res.toString());
                // Throws if the manifest has no package attribute, which stops the build before
                // aapt runs.
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (Path aar : aars(target.resolve("aars/test"))) {
            if (mainNames.contains(aar.getFileName().toString())) continue;
            copyJars(explode(aar, exploded), testClasses);
        }
        // The app package is dropped here because its R already comes from the app manifest given
        // with -M.
        packages.remove(APP_PACKAGE);
        packages.remove("androidx.cardview"); // its R.java is checked in

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("resources.ap_");
        // -f overwrites the output, -m writes R under package folders inside -J, and
        // --auto-add-overlay lets the library folders add resources the app's own res does not
        // declare. The app's res is the first -S, and aapt gives earlier -S folders precedence.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", packages), "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // inheritIO sends aapt's output to the build log, and a non-zero exit fails the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Written under test-classes so it is on the test class path at
        // com/android/tools/test_config.properties.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + apk,
                "android_custom_package=" + APP_PACKAGE), StandardCharsets.UTF_8);
    }

    /**
     * A missing folder gives an empty list. Sorting fixes the order in which AARs are unpacked and
     * their res folders are listed.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static Path explode(Path aar, Path exploded) throws IOException {
        String name = aar.getFileName().toString();
        // Drops the four-character ".aar" suffix, which the filter in aars guarantees: "foo.aar"
        // unpacks into aar-exploded/foo.
        Path dir = exploded.resolve(name.substring(0, name.length() - 4));
        // An existing folder is reused without reading the AAR again, so edits made earlier by
        // fixValues stay in place.
        if (!Files.isDirectory(dir)) unzip(Files.newInputStream(aar), dir);
        return dir;
    }

    static void copyJars(Path dir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // Every jar unzips into the same folder, and a later jar's entry replaces an earlier one
        // with the same path.
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because parents are created per file, and the jar
                // manifest and signature files are left out of the shared output folder.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                Path out = dest.resolve(n).normalize();
                // An entry whose normalized path leaves dest, such as "../x", is skipped without
                // an error.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads from the ZipInputStream only up to the end of the current
                // entry.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 reads neither {@code <id name=…/>} nor a format on a declare-styleable's android: attr. */
    static void fixValues(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files whose own folder name starts with "values" are included, for example
            // values or values-v21.
            files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            // For example, <id name="foo"/> becomes <item type="id" name="foo"/>, and <attr
            // name="android:textColor" format="color"/> loses its format. Both attribute orders
            // are handled.
            String fixed = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            // Files are rewritten only when a pattern matched.
            if (!fixed.equals(text)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Only the first package="…" match in the manifest text is used.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
