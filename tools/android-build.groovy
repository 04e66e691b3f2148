// Run by gmavenplus at generate-sources. Does what the Android Gradle plugin would do for this Maven build:
//  1. mirrors src/main/java and stubs/ (less build-excludes.txt) into target/build-src, the compile root;
//  2. unpacks every AAR on the class path (classes.jar, libs/*.jar, res/, assets/) and puts its classes.jar there;
//  3. compiles the resources with Debian's aapt v1 (the AARs' res/ rewritten so that aapt v1 accepts it),
//     writes R for the app, for each package of the project that reads an R of its own, and for each AAR;
//  4. writes Robolectric's test_config.properties (manifest, resource apk, package).
import java.nio.file.*
import java.security.MessageDigest
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def prop = { String k, String d -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: d }
File base = project.basedir
File target = new File(project.build.directory)
def log = { String s -> println "[android-build] $s" }

// ---------------------------------------------------------------- 1. sources
File srcOut = new File(target, 'build-src')
// build-excludes.local.txt (untracked, optional): a worktree's own extra list, to compile one part faster;
// a line there starting with '!' lifts the tracked list's lines under that path (to compile a part that is out)
def readList = { String name -> new File(base, name).with { f -> f.exists() ? f.readLines() : [] }
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } }
def local = readList('build-excludes.local.txt')
def tracked = readList('build-excludes.txt') as Set
def lifted = local.findAll { it.startsWith('!') }.collect { it.substring(1) } as Set
def localOut = local.findAll { !it.startsWith('!') } as Set
def under = { Set set, String rel ->
    if (set.contains(rel)) return true
    int i = rel.indexOf('/')
    while (i >= 0) { if (set.contains(rel.substring(0, i + 1))) return true; i = rel.indexOf('/', i + 1) }
    false
}
def excluded = { String rel -> (under(tracked, rel) && !under(lifted, rel)) || under(localOut, rel) }
if (srcOut.exists()) srcOut.deleteDir()
int linked = 0, left = 0
['src/main/java', 'stubs'].each { rootName ->
    Path root = base.toPath().resolve(rootName)
    if (!Files.isDirectory(root)) return
    Files.walk(root).filter { Files.isRegularFile(it) }.each { Path p ->
        String rel = base.toPath().relativize(p).toString().replace('\\', '/')
        if (!(rel.endsWith('.java') || rel.endsWith('.kt'))) return
        if (excluded(rel)) { left++; return }
        Path out = srcOut.toPath().resolve(root.relativize(p).toString())
        Files.createDirectories(out.parent)
        if (Files.exists(out)) throw new IllegalStateException("$rel stands twice (src/main/java and stubs/)")
        try { Files.createLink(out, p) } catch (Exception e) { Files.copy(p, out) }
        linked++
    }
}
log "sources: $linked in the build, $left kept out by build-excludes.txt"

// ---------------------------------------------------------------- 2. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true; jarHandler.language = 'java'; jarHandler.extension = 'jar'
File aarRoot = new File(target, 'aar')
def frameworkRes = prop('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
def aapt = prop('android.aapt', 'aapt')
if (!new File(frameworkRes).exists()) throw new IllegalStateException("$frameworkRes missing: apt-get install aapt android-framework-res")

// android: attributes that the framework (API 29) knows; newer ones are rewritten away
Set<String> knownAndroidAttrs = new HashSet<>()
def dump = [aapt, 'dump', 'resources', frameworkRes].execute()
dump.inputStream.eachLine { l ->
    def m = l =~ /spec resource 0x0101\w+ android:attr\/(\w+)/
    if (m.find()) knownAndroidAttrs << m.group(1)
}
dump.waitFor()
Set<String> compatAttrs = new TreeSet<>()
final String SANITIZER = '3'

// Rewrites an AAR's res/ so that aapt v1 (API 29 framework) accepts it.
def sanitizeRes = { File res ->
    if (!res.isDirectory()) return
    res.eachDir { File d ->
        def quals = d.name.split('-').drop(1)
        boolean newer = quals.any { q -> (q ==~ /v\d+/) && (q.substring(1) as int) > 29 }
        boolean lang = quals.any { q -> (q ==~ /[a-z]{2,3}/ && q != 'car') || q.startsWith('b+') }
        if (newer || lang) d.deleteDir()
    }
    Map<String, String> macros = [:]
    res.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        String t = f.getText('UTF-8')
        (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
    }
    res.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8'), o = t
        boolean values = f.parentFile.name.startsWith('values')
        macros.each { n, v -> t = t.replace("@macro/$n", v) }
        if (values) {
            t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>([^<]*%)<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
            // styleables: no format on android: attrs, no attr twice, unknown android: attrs become android_X
            t = t.replaceAll(/(?s)<declare-styleable\b[^>]*>.*?<\/declare-styleable>/) { String block ->
                Set<String> seen = new HashSet<>()
                block.replaceAll(/(?s)<attr\s+([^>]*?)(\/>|>.*?<\/attr>)/) { all, attrs, rest ->
                    def nm = (attrs =~ /name="([^"]+)"/)
                    if (!nm.find()) return all
                    String name = nm.group(1)
                    if (!seen.add(name)) return ''
                    if (name.startsWith('android:')) {
                        String a = name.substring(8)
                        if (!knownAndroidAttrs.contains(a)) { compatAttrs << a; return "<attr name=\"android_$a\"/>" }
                        return "<attr name=\"$name\"/>"
                    }
                    all
                }
            }
            t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"\s*>.*?<\/item>/) { all, a -> knownAndroidAttrs.contains(a) ? all : '' }
        } else {
            t = t.replace('="@id/', '="@+id/')
        }
        t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, a -> knownAndroidAttrs.contains(a) || a == 'id' ? all : '' }
        t = t.replaceAll(/\?android:attr\/(\w+)/) { all, a -> knownAndroidAttrs.contains(a) ? all : '@null' }
        if (t != o) f.setText(t, 'UTF-8')
    }
}

List<File> aarDirs = []
def unpack = { art ->
    File dir = new File(aarRoot, "${art.groupId}_${art.artifactId}")
    File stamp = new File(dir, '.stamp')
    String id = "${art.file.absolutePath}|${art.file.length()}|${art.file.lastModified()}|$SANITIZER"
    if (!(stamp.exists() && stamp.text == id)) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(art.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.isDirectory()) return
                def n = e.name
                if (n == 'classes.jar' || n.startsWith('libs/') && n.endsWith('.jar') || n.startsWith('res/') ||
                        n.startsWith('assets/') || n == 'AndroidManifest.xml' || n == 'R.txt') {
                    File out = new File(dir, n); out.parentFile.mkdirs()
                    zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
                }
            }
        }
        File cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(cj)).close()
        sanitizeRes(new File(dir, 'res'))
        if (compatAttrs) new File(dir, 'compat-attrs.txt').text = compatAttrs.join('\n')
        stamp.text = id
    } else {
        File ca = new File(dir, 'compat-attrs.txt')
        if (ca.exists()) compatAttrs.addAll(ca.readLines().findAll { it })
    }
    dir
}
def extraJars = []
// AARs whose POM does not resolve: the file alone, through Maven's resolver
def repoSystem = session.container.lookup(org.eclipse.aether.RepositorySystem)
def fetched = prop('android.extraAars', '').split(',')*.trim().findAll { it }.collect { coord ->
    def c = coord.split(':')
    def req = new org.eclipse.aether.resolution.ArtifactRequest(new org.eclipse.aether.artifact.DefaultArtifact(c[0], c[1], c[2], c[3]),
            project.remoteProjectRepositories, null)
    def res = repoSystem.resolveArtifact(session.repositorySession, req)
    def art = new org.apache.maven.artifact.DefaultArtifact(c[0], c[1], c[3], 'compile', 'aar', null, jarHandler)
    art.file = res.artifact.file
    art
}
(project.artifacts.findAll { it.type == 'aar' } + fetched).each { a ->
    File dir = unpack(a)
    aarDirs << dir
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    File libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { j ->
        def extra = new org.apache.maven.artifact.DefaultArtifact(a.groupId, "${a.artifactId}-${j.name - '.jar'}",
                a.version, a.scope, 'jar', null, jarHandler)
        extra.file = j
        extraJars << extra
    }
}
project.artifacts.addAll(extraJars + fetched)
log "AARs: ${aarDirs.size()} unpacked"

// ---------------------------------------------------------------- 3. resources
File androidOut = new File(target, 'android'); androidOut.mkdirs()
File rOut = new File(target, 'generated-sources/r')
File compat = new File(aarRoot, '_compat/res/values'); compat.mkdirs()
new File(compat, 'attrs.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        compatAttrs.collect { "    <attr name=\"android_$it\" format=\"string\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path, '-I', frameworkRes]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
aarDirs.each { if (new File(it, 'res').isDirectory()) cmd += ['-S', new File(it, 'res').path] }
cmd += ['-S', compat.parentFile.path]
// the AARs' assets and the app's (the app's win), merged as an APK build does
File assetsOut = new File(androidOut, 'assets'); assetsOut.deleteDir()
(aarDirs.collect { new File(it, 'assets') } + [appAssets]).findAll { it.isDirectory() }.each { dir ->
    Files.walk(dir.toPath()).filter { Files.isRegularFile(it) }.each { f ->
        def to = assetsOut.toPath().resolve(dir.toPath().relativize(f).toString()); Files.createDirectories(to.parent)
        Files.copy(f, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
}
if (assetsOut.isDirectory()) cmd += ['-A', assetsOut.path]
cmd += ['-J', rOut.path, '-F', new File(androidOut, 'resources.ap_').path, '--output-text-symbols', androidOut.path]
File cmdFile = new File(androidOut, 'aapt.cmd')
File apk = new File(androidOut, 'resources.ap_')
long newest = [manifest, appRes, appAssets, new File(base, 'pom.xml'), new File(base, 'tools/android-build.groovy')].findAll { it.exists() }
        .collect { f -> f.isDirectory() ? (Files.walk(f.toPath()).mapToLong { Files.getLastModifiedTime(it).toMillis() }.max().orElse(0)) : f.lastModified() }.max()
boolean upToDate = cmdFile.exists() && cmdFile.text == cmd.join('\n') && apk.exists() && apk.lastModified() > newest &&
        new File(rOut, 'com/selvivex/R.java').exists()
if (!upToDate) {
    cmdFile.delete()
    rOut.deleteDir(); rOut.mkdirs()
    def p = cmd.execute()
    def err = new StringBuilder(); p.consumeProcessOutput(err, err)
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")
    log "aapt: resources compiled"

    // R.txt of the whole build: type/name -> line
    Map<String, String> values = [:]
    new File(androidOut, 'R.txt').eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m.matches()) values["${m.group(2)}/${m.group(3)}"] = m.group(4)
    }
    Set<String> inTree = new HashSet<>()
    new File(base, 'src/main/java').eachFileRecurse { if (it.name == 'R.java') inTree << base.toPath().resolve('src/main/java').relativize(it.parentFile.toPath()).toString().replace('/', '.') }
    // the project's own R packages: each type class extends the app's (its nested classes opened for that)
    File appRFile = new File(rOut, 'com/selvivex/R.java')
    String appR = appRFile.getText('UTF-8').replace('public static final class ', 'public static class ')
    // aapt v1 has no navigation type: the graphs stay in res/xml and R.navigation names their xml ids
    def graphs = (new File(appRes, 'xml').listFiles() ?: []).findAll { it.name.endsWith('.xml') && it.getText('UTF-8') =~ /<navigation[\s>]/ }
    if (graphs) {
        appR = appR.replaceFirst(/\}\s*$/, '  public static class navigation {\n' + graphs.collect { g ->
            String n = g.name - '.xml'; "    public static final int $n = ${values["xml/$n"]};" }.join('\n') + '\n  }\n}\n')
    }
    appRFile.setText(appR, 'UTF-8')
    def types = (appR =~ /public static class (\w+) \{/).collect { it[1] }
    prop('android.rPackages', '').split(',')*.trim().findAll { it && !inTree.contains(it) }.each { pkg ->
        File f = new File(rOut, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
        f.setText("package $pkg;\n\npublic final class R {\n" +
                types.collect { "  public static final class $it extends com.selvivex.R.$it { }\n" }.join('') + '}\n', 'UTF-8')
    }
    // one R per AAR, with just that AAR's symbols and the final values
    Set<String> done = new HashSet<>(['com.selvivex'] + inTree)
    aarDirs.each { dir ->
        File rtxt = new File(dir, 'R.txt'), man = new File(dir, 'AndroidManifest.xml')
        if (!rtxt.exists() || rtxt.length() == 0 || !man.exists()) return
        def pm = man.getText('UTF-8') =~ /package="([^"]+)"/
        if (!pm.find() || !done.add(pm.group(1))) return
        String pkg = pm.group(1)
        Map<String, List<String>> byType = new TreeMap<>()
        rtxt.eachLine { l ->
            def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m.find()) return
            String kind = m.group(1), type = m.group(2), name = m.group(3)
            String v = values["$type/$name"]
            String decl = kind == 'int[]' ? "public static final int[] $name = ${v ?: '{ }'};" : "public static final int $name = ${v ?: '0'};"
            byType.computeIfAbsent(type) { [] } << decl
        }
        StringBuilder sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
        byType.each { type, decls -> sb << "  public static final class $type {\n" << decls.collect { "    $it" }.join('\n') << "\n  }\n" }
        sb << '}\n'
        File f = new File(rOut, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.setText(sb.toString(), 'UTF-8')
    }
    cmdFile.text = cmd.join('\n')
} else {
    log 'aapt: up to date'
}
project.addCompileSourceRoot(rOut.path)

// ---------------------------------------------------------------- 4. hosts of the stand-in servers
// stubs/hosts names the backends' hosts at 127.0.0.1; each checkout gets its own loopback address
// (127.x.y.z, from its path) so that the stand-ins of two checkouts tested at once don't share a port.
int h = base.absolutePath.hashCode() & 0x7fffffff
String loopback = "127.${1 + h % 250}.${1 + (h >> 8) % 250}.${1 + (h >> 16) % 250}"
File hostsIn = new File(base, 'stubs/hosts')
if (hostsIn.exists()) new File(target, 'hosts').setText(hostsIn.getText('UTF-8').replaceAll(/127\.0\.0\.1 (?!localhost)/, "$loopback "), 'UTF-8')

// the stand-ins' certificate, made before the test JVM starts (surefire names it as that JVM's trust store), so
// that clients the app builds at its start already trust them; StubServers serves with this key store
File certDir = new File(target, 'stubcert')
if (hostsIn.exists() && !new File(certDir, 'trust.p12').exists()) {
    certDir.mkdirs()
    String sans = "IP:$loopback" + new File(target, 'hosts').readLines().collectMany { l ->
        def parts = l.replaceFirst(/#.*/, '').trim().split(/\s+/); parts.length > 1 ? parts[1..-1].collect { ",DNS:$it" } : [] }.join('')
    String keytool = System.getProperty('java.home') + '/bin/keytool'
    def run = { List<String> c -> def pr = c.execute(); def out = pr.text; if (pr.waitFor() != 0) throw new IllegalStateException("$c: $out") }
    run([keytool, '-genkeypair', '-alias', 'stub', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650', '-dname', 'CN=stub servers',
         '-ext', "SAN=$sans", '-storetype', 'PKCS12', '-keystore', "$certDir/server.p12", '-storepass', 'changeit', '-keypass', 'changeit'])
    run([keytool, '-exportcert', '-alias', 'stub', '-keystore', "$certDir/server.p12", '-storepass', 'changeit', '-file', "$certDir/server.crt"])
    run([keytool, '-importcert', '-noprompt', '-alias', 'stub', '-file', "$certDir/server.crt", '-storetype', 'PKCS12',
         '-keystore', "$certDir/trust.p12", '-storepass', 'changeit'])
}

// ---------------------------------------------------------------- 5. Robolectric
File cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=com.selvivex\n"
