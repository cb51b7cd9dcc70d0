// The Android steps Maven has no plugin for, run as a JDK single-file program in generate-sources:
// stage the sources (less android/exclude.txt), unpack the AARs, make their res readable by aapt 1,
// merge the manifest, run aapt, write the R classes and the view-binding classes.
// Usage: java android/AndroidBuild.java BASEDIR TARGETDIR APP_PACKAGE ANDROID_ALL_JAR
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Drives a fixed pipeline from main. The AAR lists are unpacked, their classes go into
 * target/classes or target/test-classes, and the res trees of the main AARs plus the app are
 * rewritten under work/res. The manifests are merged into work/AndroidManifest.xml, which aapt
 * reads, and aapt's R.txt then feeds the R source generation and its in-process compile. The
 * static fields base, target, work and pkg are set once in main and read by every step.
 * publicAttrs must be filled by loadPublicAttrs before fixRes, fixStyleable or fixStyleableIds
 * run. Empty marker files (".unpacked", ".fixed", META-INF/aarkm-*) let reruns skip unpacking and
 * fixing that already finished.
 */
public class AndroidBuild {
    /**
     * These URIs are compared with getNamespaceURI, so matching depends on parse() being
     * namespace-aware, not on the prefix written in the file.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Serves both as the input to the public-attribute dump and as the -I include for aapt
     * package.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target, work;
    static String pkg;
    /**
     * Names of framework attributes from the dump, without the "android:" prefix. While this set
     * is empty, fixElement, fixStyleable and the style pass drop every android: attribute.
     */
    static Set<String> publicAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        pkg = args[2];
        Path androidAll = Paths.get(args[3]);
        // Every intermediate file (staged sources, unpacked AARs, fixed res, merged manifest,
        // R.txt) lives under target/android.
        work = target.resolve("android");
        Files.createDirectories(work);
        stageSources();
        // Both lists are produced before this program runs; readList yields an empty list when a
        // file is missing. Only allAars drives the loop, so an AAR listed only in aars-main.txt is
        // never unpacked.
        List<Path> mainAars = readList(work.resolve("aars-main.txt"));
        List<Path> allAars = readList(work.resolve("aars-all.txt"));
        // Must come before the fixRes calls below, which filter attributes against publicAttrs.
        loadPublicAttrs();
        // Filled by mergeManifest with AAR name → library package. Insertion order decides which
        // AAR's symbols are used when two AARs share a package.
        Map<String, String> libPackages = new LinkedHashMap<>();
        List<String> resDirs = new ArrayList<>();
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        for (Path aar : allAars) {
            // For example "core-1.2.aar" becomes "core-1.2", which names both the unpack directory
            // and the marker files.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aar").resolve(name);
            boolean main = mainAars.contains(aar);
            Path marker = dir.resolve(".unpacked");
            // The marker is written only after unzip returns, so an interrupted unpack is redone
            // on the next run, overwriting files already present.
            if (!Files.exists(marker)) {
                unzip(aar, dir, n -> true);
                Files.writeString(marker, "");
            }
            Path out = main ? classes : testClasses;
            // This marker sits inside the classes output, so cleaning target/classes forces
            // re-extraction even when the unpacked AAR directory survives.
            Path cmarker = out.resolve("META-INF/aarkm-" + name);
            if (!Files.exists(cmarker)) {
                // Keeps every entry outside META-INF plus .kotlin_module files. For example,
                // "META-INF/MANIFEST.MF" is dropped and "META-INF/foo.kotlin_module" is kept.
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), out, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
                Path libs = dir.resolve("libs");
                // Nested jars under libs/ are extracted with all of META-INF dropped.
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                        unzip(j, out, n -> !n.startsWith("META-INF/"));
                }
                Files.createDirectories(cmarker.getParent());
                Files.writeString(cmarker, "");
            }
            // AARs that are not in the main list contribute classes only, with no resources and no
            // manifest entries.
            if (!main) continue;
            if (Files.isDirectory(dir.resolve("res"))) {
                Path fixed = work.resolve("res").resolve(name);
                // The ".fixed" marker sits beside the output directory. deleteTree clears any
                // partial result from an interrupted run before rewriting.
                if (!Files.exists(work.resolve("res").resolve(name + ".fixed"))) {
                    deleteTree(fixed);
                    fixRes(dir.resolve("res"), fixed);
                    // Ensures the directory exists even when fixRes wrote nothing, for example
                    // when every res subdirectory was a skipped -v qualifier, because aapt is
                    // given this path with -S.
                    Files.createDirectories(fixed);
                    Files.writeString(work.resolve("res").resolve(name + ".fixed"), "");
                }
                resDirs.add(fixed.toString());
            }
        }
        Path appRes = work.resolve("res/_app");
        // The app's own res is never cached; it is rebuilt from scratch on each run.
        deleteTree(appRes);
        Files.createDirectories(appRes);
        if (Files.isDirectory(base.resolve("src/main/res"))) fixRes(base.resolve("src/main/res"), appRes);
        // Index 0 puts the app res first in the -S order handed to aapt.
        resDirs.add(0, appRes.toString());
        // The order here is required. runAapt reads the manifest written by mergeManifest,
        // writeRClasses reads the R.txt from aapt, and libPackages is only filled by
        // mergeManifest.
        mergeManifest(mainAars, libPackages);
        runAapt(resDirs);
        writeRClasses(libPackages, androidAll, classes);
        writeViewBindings(base.resolve("src/main/res/layout"));
        // The "+ 1" counts the app's own R. libPackages counts AARs that have a manifest, even
        // where two of them share a package and yield one R.
        System.out.println("AndroidBuild: " + allAars.size() + " AARs, " + (libPackages.size() + 1) + " R packages, "
                + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---- sources ----

    static void stageSources() throws IOException {
        // Staged sources go to work/src, apart from src/main/java.
        Path src = base.resolve("src/main/java"), out = work.resolve("src");
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("android/exclude.txt");
        // Entries are paths relative to src/main/java with forward slashes, matched exactly with
        // no wildcards. Blank lines and lines starting with # are ignored.
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
        }
        // The staging tree is wiped each run, so files deleted or newly excluded do not linger.
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become '/' so that Windows paths compare equal to entries in
                // exclude.txt.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path dst = out.resolve(rel);
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst);
            }
        }
    }

    // ---- resources ----

    static void loadPublicAttrs() throws Exception {
        // stderr is merged into stdout so that reading only one stream cannot stall on a full
        // error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Only dump lines for android:attr entries carrying exactly this flags value count. Group
        // 1 is the bare name, so "android:attr/textSize: flags=0x40000000" adds "textSize".
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) publicAttrs.add(m.group(1));
            }
        }
        // Called after the output has been drained, so the process cannot block on a full pipe.
        p.waitFor();
    }

    /**
     * Matches directory names ending in a version qualifier. "values-v31" yields "31", while
     * "values" and "layout-land" do not match.
     */
    static final Pattern QUALIFIED_V = Pattern.compile(".*-v(\\d+)$");

    static void fixRes(Path in, Path out) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(in)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                String text = Files.readString(f);
                // This cheap text check avoids a DOM parse for values files that define no macro.
                if (!text.contains("<macro")) continue;
                NodeList ms = parse(f).getElementsByTagName("macro");
                for (int i = 0; i < ms.getLength(); i++) {
                    Element m = (Element) ms.item(i);
                    // A later definition with the same name replaces an earlier one.
                    macros.put(m.getAttribute("name"), m.getTextContent().trim());
                }
            }
        }
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            Matcher vm = QUALIFIED_V.matcher(dirName);
            // For example "values-v31" is skipped entirely while "values-v29" and unqualified
            // directories are kept.
            if (vm.matches() && Integer.parseInt(vm.group(1)) > 29) continue;
            String type = dirName.split("-")[0];
            // Navigation graphs are emitted as xml resources, for example "navigation-land" →
            // "xml-land". fixValue rewrites @navigation/ references to match, and writeR re-adds
            // R.navigation constants.
            String outDir = type.equals("navigation") ? dirName.replaceFirst("^navigation", "xml") : dirName;
            Path dst = out.resolve(outDir).resolve(f.getFileName().toString());
            Files.createDirectories(dst.getParent());
            // Non-XML files such as images are copied byte for byte.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f);
            boolean values = type.equals("values");
            // Only files containing something a later rewrite looks for are parsed; all others are
            // written unchanged. A new rewrite added to fixElement or fixValue needs its trigger
            // listed here, or plain files will skip it.
            boolean needsDom = text.contains("@macro/") || text.contains("<macro") || text.contains("aapt:attr")
                    || text.contains("android:") || (values && (text.contains("<id ") || text.contains("%</dimen>")))
                    || (!values && text.contains("@id/")) || text.contains("@navigation/") || text.contains("tools:");
            if (!needsDom) {
                Files.writeString(dst, text);
                continue;
            }
            Document doc = parse(f);
            Element root = doc.getDocumentElement();
            // This single-element array is shared through the fixElement recursion, so the
            // aapt:attr extracts from one source file get distinct suffixes 0, 1, 2 and so on.
            int[] extracted = {0};
            fixElement(root, values, macros, dst, extracted);
            if (values) {
                // children() returns a separate list, so removing or replacing root's children in
                // this loop does not disturb the iteration.
                for (Element e : children(root)) {
                    if (e.getTagName().equals("macro")) root.removeChild(e);
                    else if (e.getTagName().equals("id")) rename(doc, e, "id");
                    else if (e.getTagName().equals("dimen") && e.getTextContent().trim().endsWith("%")) rename(doc, e, "dimen");
                    else if (e.getTagName().equals("declare-styleable")) fixStyleable(e);
                    else if (e.getTagName().equals("style")) {
                        for (Element item : children(e)) {
                            String n = item.getAttribute("name");
                            // Style items that set a non-public framework attribute are removed,
                            // matching the filter applied to attributes in fixElement.
                            if (n.startsWith("android:") && !publicAttrs.contains(n.substring(8))) e.removeChild(item);
                        }
                    }
                }
            }
            write(doc, dst);
        }
    }

    /**
     * Only the name and the text carry over. Other attributes of e are lost, and any child
     * elements are flattened into text by setTextContent.
     */
    static void rename(Document doc, Element e, String type) {
        Element item = doc.createElement("item");
        item.setAttribute("type", type);
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent());
        e.getParentNode().replaceChild(item, e);
    }

    /**
     * Keeps the first entry for each name. android: entries that are not public are removed.
     * Public android: entries refer to existing framework attributes, so they are reduced to a
     * bare name with no format and no enum or flag children.
     */
    static void fixStyleable(Element styleable) {
        Set<String> seen = new HashSet<>();
        for (Element attr : children(styleable)) {
            String n = attr.getAttribute("name");
            if (!seen.add(n) || (n.startsWith("android:") && !publicAttrs.contains(n.substring(8)))) {
                styleable.removeChild(attr);
                continue;
            }
            if (n.startsWith("android:")) {
                attr.removeAttribute("format");
                while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
            }
        }
    }

    static void fixElement(Element e, boolean values, Map<String, String> macros, Path dst, int[] extracted) throws Exception {
        NamedNodeMap attrs = e.getAttributes();
        // Iterates backwards because removing an attribute shifts the higher indexes of the
        // NamedNodeMap; walking down keeps the not-yet-visited indexes valid.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) {
                e.removeAttributeNode(a);
                continue;
            }
            // getLocalName drops the prefix, so android:foo is looked up as "foo".
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !publicAttrs.contains(a.getLocalName())) {
                e.removeAttributeNode(a);
                continue;
            }
            // values is passed through so that @id/ rewriting happens only outside values files.
            a.setValue(fixValue(a.getValue(), values, macros));
        }
        // next is captured first because the current child may be removed below.
        for (Node c = e.getFirstChild(); c != null; ) {
            Node next = c.getNextSibling();
            if (c instanceof Element) {
                Element ce = (Element) c;
                // An inline <aapt:attr name="X"> has its first element child moved into its own
                // file beside dst. In drawable/ic.xml, the first one becomes
                // drawable/aapt_ic__0.xml and the parent gets X="@drawable/aapt_ic__0".
                if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) {
                    Element inner = children(ce).get(0);
                    String fname = dst.getFileName().toString().replaceAll("\\.xml$", "");
                    String newName = "aapt_" + fname + "__" + (extracted[0]++);
                    Document nd = newDocument();
                    Element copy = (Element) nd.importNode(inner, true);
                    nd.appendChild(copy);
                    // Copies only the android, app and aapt namespace declarations from the source
                    // root, so that those prefixes still resolve in the standalone file.
                    for (String ns : new String[]{"android", "app", "aapt"}) {
                        String uri = e.getOwnerDocument().getDocumentElement().getAttribute("xmlns:" + ns);
                        if (!uri.isEmpty()) copy.setAttribute("xmlns:" + ns, uri);
                    }
                    // The recursion uses the new file as dst, so a nested aapt:attr inside
                    // ic.xml's first extract is named from that file, for example
                    // aapt_aapt_ic__0__1, continuing the shared counter.
                    fixElement(copy, false, macros, dst.resolveSibling(newName + ".xml"), extracted);
                    write(nd, dst.resolveSibling(newName + ".xml"));
                    String attrName = ce.getAttribute("name");
                    // The resource type is the first dash-separated part of the directory, for
                    // example "drawable-v24" → "drawable".
                    String dirType = dst.getParent().getFileName().toString().split("-")[0];
                    // setAttributeNS keeps an android:-prefixed attribute in the android
                    // namespace, so later namespace checks still see it.
                    if (attrName.startsWith("android:")) e.setAttributeNS(ANDROID_NS, attrName, "@" + dirType + "/" + newName);
                    else e.setAttribute(attrName, "@" + dirType + "/" + newName);
                    e.removeChild(ce);
                } else fixElement(ce, values, macros, dst, extracted);
            } else if (c instanceof Text && values) {
                String v = c.getNodeValue(), nv = fixValue(v, true, macros);
                if (!v.equals(nv)) c.setNodeValue(nv);
            }
            c = next;
        }
    }

    static String fixValue(String v, boolean values, Map<String, String> macros) {
        // Each round replaces the value with the trimmed macro body; an unknown name leaves v
        // unchanged. With a→"@macro/b" and b→"16dp", "@macro/a" becomes "@macro/b" and then
        // "16dp". The cap of 10 rounds ends reference cycles.
        for (int depth = 0; depth < 10 && v.trim().startsWith("@macro/"); depth++) v = macros.getOrDefault(v.trim().substring(7), v);
        if (v.startsWith("@navigation/")) v = "@xml/" + v.substring(12);
        // Outside values files "@id/x" becomes "@+id/x", so aapt creates the id even when no file
        // declares it.
        if (!values && v.startsWith("@id/")) v = "@+id/" + v.substring(4);
        return v;
    }

    // ---- manifest ----

    static void mergeManifest(List<Path> aars, Map<String, String> libPackages) throws Exception {
        Document doc = parse(base.resolve("src/main/AndroidManifest.xml"));
        Element root = doc.getDocumentElement();
        // The package attribute is always overwritten with the app package passed on the command
        // line.
        root.setAttribute("package", pkg);
        // The app manifest must have an <application> element; orElseThrow aborts otherwise.
        Element app = children(root).stream().filter(x -> x.getTagName().equals("application")).findFirst().orElseThrow();
        Map<String, Element> appChildren = new HashMap<>();
        // Keys look like "activity:com.example.Main". Relative names are expanded against pkg, so
        // ".Main" and the full name collide and count as the same component.
        for (Element c : children(app)) appChildren.put(c.getTagName() + ":" + absName(c.getAttributeNS(ANDROID_NS, "name"), pkg), c);
        Set<String> topSeen = new HashSet<>();
        // Top-level keys use the raw android:name. Elements without one, such as <queries>, all
        // share one key like "queries:", so only the first such element is kept.
        for (Element c : children(root)) topSeen.add(c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name"));
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path m = work.resolve("aar").resolve(name).resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element lib = parse(m).getDocumentElement();
            String libPkg = lib.getAttribute("package");
            libPackages.put(name, libPkg);
            for (Element c : children(lib)) {
                String tag = c.getTagName();
                if (Set.of("uses-permission", "permission", "uses-feature", "queries").contains(tag)) {
                    // New top-level entries go before <application>, each unique tag and name at
                    // most once.
                    if (topSeen.add(tag + ":" + c.getAttributeNS(ANDROID_NS, "name"))) root.insertBefore(doc.importNode(c, true), app);
                } else if (tag.equals("application")) {
                    for (Element ac : children(c)) {
                        // Library-relative names are expanded against the library's own package,
                        // not the app's.
                        String key = ac.getTagName() + ":" + absName(ac.getAttributeNS(ANDROID_NS, "name"), libPkg);
                        Element existing = appChildren.get(key);
                        // Components new to the merge are imported with an absolute android:name.
                        // A repeated <provider> only receives the library's <meta-data> children,
                        // and any other repeated component keeps its first declaration.
                        if (existing == null) {
                            Element imported = (Element) doc.importNode(ac, true);
                            if (imported.hasAttributeNS(ANDROID_NS, "name"))
                                imported.setAttributeNS(ANDROID_NS, "android:name", absName(imported.getAttributeNS(ANDROID_NS, "name"), libPkg));
                            app.appendChild(imported);
                            appChildren.put(key, imported);
                        } else if (ac.getTagName().equals("provider")) {
                            for (Element md : children(ac)) if (md.getTagName().equals("meta-data")) existing.appendChild(doc.importNode(md, true));
                        }
                    }
                }
            }
        }
        // Runs after the merge so that tools attributes on imported library elements are also
        // removed.
        stripTools(root);
        // The ${applicationId} placeholder is replaced as plain text after serialization, so it is
        // substituted in every attribute and text value.
        String text = toString(doc).replace("${applicationId}", pkg);
        Files.writeString(work.resolve("AndroidManifest.xml"), text);
    }

    /**
     * For example (".Foo", "a.b") → "a.b.Foo". Names without a leading dot, including the empty
     * string, are returned unchanged.
     */
    static String absName(String n, String p) {
        return n.startsWith(".") ? p + n : n;
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // The xmlns:tools declaration is matched by its qualified name because a namespace
            // declaration belongs to the xmlns namespace, not TOOLS_NS.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || a.getName().equals("xmlns:tools")) e.removeAttributeNode(a);
        }
        // Recurses over element children only; text and comments are left as they are.
        for (Element c : children(e)) stripTools(c);
    }

    // ---- aapt and R ----

    static void runAapt(List<String> resDirs) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-M", work.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        // One -S pair per directory, in resDirs order; --auto-add-overlay lets later directories
        // add resources the earlier ones lack.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Path rdir = work.resolve("aapt-r");
        deleteTree(rdir);
        Files.createDirectories(rdir);
        // -J writes R.java into aapt-r, which is cleared each run. --output-text-symbols writes
        // R.txt into work, where writeRClasses reads it. -F writes the packaged resources.
        cmd.addAll(List.of("-J", rdir.toString(), "--output-text-symbols", work.toString(), "-F", work.resolve("resources.ap_").toString()));
        // The full command is saved as one line so it can be rerun by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd));
        // inheritIO sends aapt's messages to the build output, and a nonzero exit aborts the
        // build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");
    }

    static void writeRClasses(Map<String, String> libPackages, Path androidAll, Path classes) throws Exception {
        // app symbols: "int type name value" / "int[] styleable name { ... }"
        List<String[]> symbols = new ArrayList<>();
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(work.resolve("R.txt"))) {
            // A split limit of 4 keeps spaces inside the value. "int[] styleable Foo { 0x1, 0x2 }"
            // gives the value "{ 0x1, 0x2 }" under the key "styleable/Foo".
            String[] p = l.split(" ", 4);
            symbols.add(p);
            values.put(p[1] + "/" + p[2], p[3]);
        }
        Map<String, List<String[]>> libSymbols = new HashMap<>();
        for (String name : libPackages.keySet()) {
            Path rtxt = work.resolve("aar").resolve(name).resolve("R.txt");
            List<String[]> lib = new ArrayList<>();
            // Library R.txt files supply only names; writeR takes every value from the app's map,
            // so library R fields get the app's final ids. Blank lines are skipped.
            if (Files.exists(rtxt)) for (String l : Files.readAllLines(rtxt)) if (!l.isBlank()) lib.add(l.split(" ", 4));
            libSymbols.put(name, lib);
        }
        // Changes symbols and values in place, and must run before any R source is written.
        fixStyleableIds(symbols, values, libSymbols.values(), androidAll);
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        List<Path> sources = new ArrayList<>();
        // Only the app's R gets final fields; library R classes are written non-final.
        sources.add(writeR(gen, pkg, symbols, values, true));
        Set<String> done = new HashSet<>(Set.of(pkg));
        for (Map.Entry<String, String> e : libPackages.entrySet()) {
            // A package already written, including the app's own, is skipped, so the first AAR in
            // libPackages order supplies the symbols for a shared package.
            if (!done.add(e.getValue())) continue;
            sources.add(writeR(gen, e.getValue(), libSymbols.get(e.getKey()), values, false));
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(classes);
            // The R classes are compiled straight into the classes output with --release 8, so
            // that they exist before the main compile.
            boolean ok = javac.getTask(null, fm, null, List.of("--release", "8", "-nowarn", "-d", classes.toString()), null,
                    fm.getJavaFileObjectsFromPaths(sources)).call();
            if (!ok) throw new RuntimeException("R compile failed");
        }
    }

    // Attributes dropped for aapt 1 (e.g. android:lStar) get their real id back in the styleable arrays.
    static void fixStyleableIds(List<String[]> symbols, Map<String, String> values, Collection<List<String[]>> libSymbols, Path androidAll) throws Exception {
        Map<String, Integer> frameworkAttrs = new HashMap<>();
        // A null parent loader limits lookup to the android-all jar plus the bootstrap classes.
        // The framework ids are read by reflection from the static android.R$attr fields.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (java.lang.reflect.Field f : cl.loadClass("android.R$attr").getFields()) frameworkAttrs.put(f.getName(), f.getInt(null));
        }
        Map<String, List<String>> wanted = new HashMap<>();
        for (List<String[]> lib : libSymbols) for (String[] p : lib) {
            // Only int styleable index entries are examined, because those name the attribute they
            // index.
            if (p.length < 4 || !p[1].equals("styleable") || !p[0].equals("int")) continue;
            int under = p[2].indexOf("_android_");
            if (under < 0) continue;
            // 9 is the length of "_android_". For example "ColorStateListItem_android_lStar"
            // splits into styleable "ColorStateListItem" and attribute "lStar".
            String styleable = p[2].substring(0, under), attr = p[2].substring(under + 9);
            // Wanted attributes are those fixRes stripped, being absent from publicAttrs, but
            // which the framework jar still knows.
            if (!publicAttrs.contains(attr) && frameworkAttrs.containsKey(attr))
                wanted.computeIfAbsent(styleable, k -> new ArrayList<>()).add(attr);
        }
        for (Map.Entry<String, List<String>> w : wanted.entrySet()) {
            String key = "styleable/" + w.getKey();
            // Styleables the app's R.txt does not contain are left alone.
            if (!values.containsKey(key)) continue;
            // "{ 0x1, 0x2 }" becomes "0x1,0x2". Integer.decode then parses each hex entry, and an
            // empty array gives no ids.
            String arr = values.get(key).replaceAll("[{}\\s]", "");
            List<Integer> ids = new ArrayList<>();
            if (!arr.isEmpty()) for (String s : arr.split(",")) ids.add(Integer.decode(s));
            List<String> names = new ArrayList<>();
            // Collects this styleable's index names while excluding those of a longer styleable
            // with the same prefix. For "Foo", the name "FooBar_x" is excluded because an int[]
            // "FooBar" exists.
            for (String[] s : symbols) if (s[1].equals("styleable") && s[2].startsWith(w.getKey() + "_") && s[0].equals("int")
                    && symbols.stream().noneMatch(o -> o[0].equals("int[]") && o[1].equals("styleable")
                            && o[2].length() > w.getKey().length() && s[2].startsWith(o[2] + "_"))) names.add(s[2]);
            Map<Integer, String> byIndex = new HashMap<>();
            // Maps each old index to its name so the old ids can be paired back with their names.
            for (String n : names) byIndex.put(Integer.parseInt(values.get("styleable/" + n).trim()), n);
            List<Object[]> entries = new ArrayList<>();
            // Positions with no known name keep their id with a null name.
            for (int i = 0; i < ids.size(); i++) entries.add(new Object[]{ids.get(i), byIndex.get(i)});
            // Adds each stripped attribute that is missing from the array, using its real
            // framework id.
            for (String a : w.getValue()) if (!values.containsKey("styleable/" + w.getKey() + "_android_" + a))
                entries.add(new Object[]{frameworkAttrs.get(a), w.getKey() + "_android_" + a});
            // Sorting is by unsigned 32-bit value: an id with the high bit set is negative as an
            // int and would otherwise sort first.
            entries.sort(Comparator.comparingLong(o -> ((Integer) o[0]) & 0xffffffffL));
            StringBuilder sb = new StringBuilder("{ ");
            // Rebuilds the array text and reassigns every named index to its new position. A
            // framework id smaller than all existing ids lands at index 0 and shifts every
            // existing index up by one. Names not seen before are appended to symbols so writeR
            // emits them.
            for (int i = 0; i < entries.size(); i++) {
                sb.append(i == 0 ? "" : ", ").append(String.format("0x%08x", (Integer) entries.get(i)[0]));
                String n = (String) entries.get(i)[1];
                if (n != null) {
                    boolean known = values.containsKey("styleable/" + n);
                    values.put("styleable/" + n, String.valueOf(i));
                    if (!known) symbols.add(new String[]{"int", "styleable", n, String.valueOf(i)});
                }
            }
            // The replaced array keeps R.txt's "{ 0x..., ... }" format, which writeR pastes after
            // "new int[] ".
            values.put(key, sb.append(" }").toString());
        }
    }

    static Path writeR(Path gen, String p, List<String[]> symbols, Map<String, String> values, boolean app) throws IOException {
        // A TreeMap orders the nested classes alphabetically, so the generated source is the same
        // on every run.
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String[] s : symbols) {
            // Lines with fewer than four parts are skipped, and a duplicate kind/name keeps its
            // first occurrence.
            if (s.length < 4 || !seen.add(s[1] + "/" + s[2])) continue;
            String v = values.get(s[1] + "/" + s[2]);
            // Symbols with no app value, such as library-only names, default to 0 or an empty
            // array.
            if (v == null) v = s[0].equals("int[]") ? "{ }" : "0";
            StringBuilder sb = types.computeIfAbsent(s[1], k -> new StringBuilder());
            sb.append("    public static ").append(app ? "final " : "").append(s[0]).append(' ').append(s[2]).append(" = ")
                    .append(s[0].equals("int[]") ? "new int[] " + v : v).append(";\n");
            // Navigation graphs were compiled as xml. For each xml symbol that has a matching file
            // in the app's src/main/res/navigation, an R.navigation constant with the same value
            // is also emitted, in every R being written.
            if (s[1].equals("xml") && Files.exists(base.resolve("src/main/res/navigation/" + s[2] + ".xml"))) {
                types.computeIfAbsent("navigation", k -> new StringBuilder()).append("    public static ").append(app ? "final " : "")
                        .append("int ").append(s[2]).append(" = ").append(v).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        out.append("}\n");
        // For example package "com.example" is written to com/example/R.java under gen.
        Path f = gen.resolve(p.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out.toString());
        return f;
    }

    // ---- view binding ----

    static void writeViewBindings(Path layouts) throws Exception {
        Path gen = target.resolve("generated-sources/viewbinding");
        // Stale bindings are removed even when the project has no layouts.
        deleteTree(gen);
        if (!Files.isDirectory(layouts)) return;
        String bp = pkg + ".databinding";
        Path dir = gen.resolve(bp.replace('.', '/'));
        Files.createDirectories(dir);
        List<Path> files;
        try (Stream<Path> s = Files.list(layouts)) {
            // Layouts are processed in sorted order.
            files = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String layout = f.getFileName().toString().replaceAll("\\.xml$", "");
            Element root = parse(f).getDocumentElement();
            // Layouts with tools:viewBindingIgnore="true" get no binding class.
            if ("true".equals(root.getAttributeNS(TOOLS_NS, "viewBindingIgnore"))) continue;
            // For example "activity_main" → "ActivityMainBinding".
            String cls = camel(layout, true) + "Binding";
            boolean merge = root.getTagName().equals("merge");
            List<String[]> fields = new ArrayList<>(); // type, field, id, include
            collect(root, fields);
            // A <merge> root has no view of its own, so the root is typed as a plain View; its
            // bind() receives the parent.
            String rootType = merge ? "android.view.View" : viewType(root);
            StringBuilder sb = new StringBuilder();
            sb.append("package ").append(bp).append(";\n\n");
            sb.append("public final class ").append(cls).append(" implements androidx.viewbinding.ViewBinding {\n");
            sb.append("  private final ").append(rootType).append(" rootView;\n");
            for (String[] fd : fields) sb.append("  public final ").append(fd[0]).append(' ').append(fd[1]).append(";\n");
            sb.append("\n  private ").append(cls).append("(").append(rootType).append(" rootView");
            for (String[] fd : fields) sb.append(", ").append(fd[0]).append(' ').append(fd[1]);
            sb.append(") {\n    this.rootView = rootView;\n");
            for (String[] fd : fields) sb.append("    this.").append(fd[1]).append(" = ").append(fd[1]).append(";\n");
            sb.append("  }\n\n  @Override public ").append(rootType).append(" getRoot() { return rootView; }\n\n");
            String r = pkg + ".R";
            // Merge layouts inflate into the required non-null parent and then bind on that
            // parent, so the lookups search the parent's hierarchy.
            if (merge) {
                sb.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {\n")
                        .append("    if (parent == null) throw new NullPointerException(\"parent\");\n")
                        .append("    inflater.inflate(").append(r).append(".layout.").append(layout).append(", parent);\n")
                        .append("    return bind(parent);\n  }\n\n");
            } else {
                sb.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater) { return inflate(inflater, null, false); }\n\n");
                // The view is inflated unattached, then added only when asked; attachToParent with
                // a null parent fails at addView.
                sb.append("  public static ").append(cls).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n")
                        .append("    android.view.View root = inflater.inflate(").append(r).append(".layout.").append(layout).append(", parent, false);\n")
                        .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
            }
            sb.append("  public static ").append(cls).append(" bind(android.view.View rootView) {\n");
            for (String[] fd : fields) {
                String id = r + ".id." + fd[2];
                // For an include, the view found by id is handed to the included layout's own
                // binding bind().
                if (fd[3] != null) {
                    sb.append("    android.view.View ").append(fd[1]).append("View = rootView.findViewById(").append(id).append(");\n")
                            .append("    if (").append(fd[1]).append("View == null) throw new NullPointerException(\"Missing required view with ID: ").append(fd[2]).append("\");\n")
                            .append("    ").append(fd[0]).append(' ').append(fd[1]).append(" = ").append(fd[0]).append(".bind(").append(fd[1]).append("View);\n");
                } else if (!merge && fd[2].equals(root.getAttributeNS(ANDROID_NS, "id").replaceFirst("^@\\+?id/", ""))) {
                    sb.append("    ").append(fd[0]).append(' ').append(fd[1]).append(" = (").append(fd[0]).append(") rootView;\n");
                } else {
                    // Every other field is required: a missing id throws NullPointerException
                    // naming it.
                    sb.append("    ").append(fd[0]).append(' ').append(fd[1]).append(" = rootView.findViewById(").append(id).append(");\n")
                            .append("    if (").append(fd[1]).append(" == null) throw new NullPointerException(\"Missing required view with ID: ").append(fd[2]).append("\");\n");
                }
            }
            // Constructor arguments follow the order of fields, matching the constructor generated
            // above.
            sb.append("    return new ").append(cls).append("((").append(rootType).append(") rootView");
            for (String[] fd : fields) sb.append(", ").append(fd[1]);
            sb.append(");\n  }\n}\n");
            Files.writeString(dir.resolve(cls + ".java"), sb.toString());
        }
    }

    static void collect(Element e, List<String[]> fields) {
        String id = e.getAttributeNS(ANDROID_NS, "id");
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            String name = id.replaceFirst("^@\\+?id/", "");
            if (fields.stream().noneMatch(f -> f[2].equals(name))) {
                if (e.getTagName().equals("include")) {
                    String layout = e.getAttribute("layout").replace("@layout/", "");
                    fields.add(new String[]{camel(layout, true) + "Binding", camel(name, false), name, layout});
                } else if (!e.getTagName().equals("fragment")) {
                    fields.add(new String[]{viewType(e), camel(name, false), name, null});
                }
            }
        }
        for (Element c : children(e)) collect(c, fields);
    }

    /**
     * A tools:viewBindingType without a dot is assumed to be an android.widget class. <view
     * class="..."> takes its type from the class attribute, and dotted names are kept as they are.
     * For example "SurfaceView" → android.view.SurfaceView and "TextView" →
     * android.widget.TextView.
     */
    static String viewType(Element e) {
        String override = e.getAttributeNS(TOOLS_NS, "viewBindingType");
        if (!override.isEmpty()) return override.contains(".") ? override : "android.widget." + override;
        String tag = e.getTagName().equals("view") ? e.getAttribute("class") : e.getTagName();
        if (tag.contains(".")) return tag;
        if (Set.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView").contains(tag)) return "android.view." + tag;
        if (tag.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + tag;
    }

    /**
     * Underscores are dropped and the character after one is uppercased. ("top_bar", false) →
     * "topBar" and ("activity_main", true) → "ActivityMain"; runs of underscores act as one, and
     * other characters pass through.
     */
    static String camel(String s, boolean upper) {
        StringBuilder sb = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') { up = true; continue; }
            sb.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return sb.toString();
    }

    // ---- helpers ----

    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        String text = Files.readString(f).trim();
        if (text.isEmpty()) return out;
        for (String s : text.split(File.pathSeparator)) out.add(Paths.get(s.trim()));
        return out;
    }

    /**
     * Directory entries are skipped, since their directories are created as parents of files.
     * Entries whose normalized path leaves out, such as "../x", are skipped, and existing files
     * are overwritten.
     */
    static void unzip(Path zip, Path out, java.util.function.Predicate<String> filter) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry ze; (ze = zin.getNextEntry()) != null; ) {
                if (ze.isDirectory() || !filter.test(ze.getName())) continue;
                Path dst = out.resolve(ze.getName()).normalize();
                if (!dst.startsWith(out)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse path order lists children before their parents, so each directory is already empty
     * when it is deleted. A missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * Returns a separate list of element children only, so callers may remove or replace nodes
     * while iterating over it.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) out.add((Element) c);
        return out;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required; without it, getNamespaceURI and getAttributeNS calls
        // elsewhere would not see the namespaces.
        f2.setNamespaceAware(true);
        return f2.newDocumentBuilder().parse(f.toFile());
    }

    static Document newDocument() throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        f2.setNamespaceAware(true);
        return f2.newDocumentBuilder().newDocument();
    }

    static String toString(Document doc) throws Exception {
        // No indentation is configured, so the whitespace already in the DOM is written as it
        // stands.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    static void write(Document doc, Path dst) throws Exception {
        // Parent directories are created first, so extracted files can be written into a fresh
        // output tree.
        Files.createDirectories(dst.getParent());
        Files.writeString(dst, toString(doc));
    }
}
