#!/usr/bin/env python3
"""Resource step of the build (run by Maven in the initialize phase, from the project root).

1. Unpacks each AAR that Maven copied to target/aar-files: its classes go into target/classes
   (test-only AARs into target/test-classes), its res/ into target/aar-res/<name>/, adapted for
   Debian's aapt2 (material's <macro> entries expanded, material's -v31 folders dropped, core's
   android:lStar attr renamed).
2. Writes target/stable-ids.txt from the code's id classes (every `static int NAME = 21...;`
   field), so that each resource keeps the numeric id that the code holds.
3. Compiles and links src/main/res with the AARs' res into target/resources.ap_ (assets included),
   and writes R classes for the app package, the packages the code takes R from, and every AAR
   package (its own symbols) under target/generated-sources/r.
"""
import os, re, shutil, subprocess, sys, zipfile

TOP = os.getcwd()
TARGET = os.path.join(TOP, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.drabedex.a6w'
# Packages that the code imports R from or whose classes use their own package's R.
R_PACKAGES = ['app', 'app.ids', 'com.drabedex.preference', 'com.drabedex.promo.apps', 'com.drabedex.task.countdown',
              'com.drabedex.utils.res', 'resources', 'app.pooling', 'app.startup', 'lifecycle.viewmodel']
TEST_ONLY = ('monitor-',)
TYPES = {0x01: 'anim', 0x02: 'animator', 0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color',
         0x07: 'dimen', 0x08: 'drawable', 0x0a: 'id', 0x0b: 'integer', 0x0d: 'layout', 0x0f: 'menu',
         0x12: 'raw', 0x13: 'string', 0x14: 'style'}


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def unpack_aars():
    files = sorted(f for f in os.listdir(os.path.join(TARGET, 'aar-files')) if f.endswith('.aar'))
    aars = []
    for f in files:
        name = f[:-4]
        src = os.path.join(TARGET, 'aar-files', f)
        out = os.path.join(TARGET, 'aars', name)
        stamp = os.path.join(out, '.stamp')
        if newer(src, stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(out)
            classes = os.path.join(TARGET, 'test-classes' if name.startswith(TEST_ONLY) else 'classes')
            jars = [os.path.join(out, 'classes.jar')]
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if e.endswith('.class') and not e.startswith('META-INF/'):
                                z.extract(e, classes)
            open(stamp, 'w').close()
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        aars.append((name, package, out))
    return aars


def adapt_res(name, src, dst):
    """Copies an AAR's res folder, adapted so that Debian's aapt2 (Android 10) accepts it."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    if name.startswith('material-'):
        for d in ('color-v31', 'values-v31'):
            shutil.rmtree(os.path.join(dst, d), ignore_errors=True)
        values = os.path.join(dst, 'values', 'values.xml')
        text = open(values, encoding='utf-8').read()
        macros = dict(re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S))
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        open(values, 'w', encoding='utf-8').write(text)
        pattern = re.compile(r'@macro/([A-Za-z0-9_.]+)')
        for d, _, fs in os.walk(dst):
            for f in fs:
                if f.endswith('.xml'):
                    p = os.path.join(d, f)
                    t = open(p, encoding='utf-8').read()
                    if '@macro/' in t:
                        while '@macro/' in t:
                            t = pattern.sub(lambda m: macros[m.group(1)].strip(), t)
                        open(p, 'w', encoding='utf-8').write(t)
    if name.startswith('core-1.'):
        values = os.path.join(dst, 'values', 'values.xml')
        text = open(values, encoding='utf-8').read()
        text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        open(values, 'w', encoding='utf-8').write(text)


def style_names(res_dirs):
    """Maps each style's R field name (dots as underscores) to its resource name."""
    names = {}
    for res in res_dirs:
        for d, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                    for n in re.findall(r'<style\s[^>]*?name="([^"]+)"', open(os.path.join(d, f), encoding='utf-8').read()):
                        names[n.replace('.', '_')] = n
    return names


def stable_ids(res_dirs):
    field = re.compile(r'\bstatic\s+(?:final\s+)?int\s+(\w+)\s*=\s*(21\d{8})\s*;')
    styles = style_names(res_dirs)
    ids = {}
    for d, _, fs in os.walk(os.path.join(TOP, 'src', 'main', 'java')):
        for f in fs:
            if f.endswith('.java'):
                for name, value in field.findall(open(os.path.join(d, f), encoding='utf-8', errors='replace').read()):
                    value = int(value)
                    kind = TYPES[(value >> 16) & 0xff]
                    if kind == 'style':
                        name = styles.get(name, name)
                    ids['%s:%s/%s' % (APP_PACKAGE, kind, name)] = value
    path = os.path.join(TARGET, 'stable-ids.txt')
    with open(path, 'w') as out:
        for key in sorted(ids, key=ids.get):
            out.write('%s = 0x%08x\n' % (key, ids[key]))
    return path


def run(*args):
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt2 failed: ' + ' '.join(args[:3]))


def compile_res(name, res):
    out = os.path.join(TARGET, 'aapt', name + '.zip')
    latest = max((os.path.getmtime(os.path.join(d, f)) for d, _, fs in os.walk(res) for f in fs), default=0)
    if not os.path.exists(out) or os.path.getmtime(out) < latest:
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if os.path.exists(out):
            os.remove(out)
        run('aapt2', 'compile', '--dir', res, '-o', out)
    return out


def read_symbols(path):
    """R.txt lines as {(type, name): (java type, value)}, in file order."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            symbols[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return symbols


def write_r(package, symbols, root):
    by_type = {}
    for (kind, name), (jtype, value) in symbols.items():
        by_type.setdefault(kind, []).append((jtype, name, value))
    lines = ['/* Generated by build/resources.py from aapt2\'s R.txt. */', 'package %s;' % package, '',
             'public final class R {']
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for jtype, name, value in by_type[kind]:
            lines.append('    public static final %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    aars = unpack_aars()
    # Libraries first (material last among them, as it overrides appcompat), the app last.
    aars.sort(key=lambda a: (a[0].startswith('material-'), a[0]))
    res_dirs = []
    for name, package, out in aars:
        if os.path.isdir(os.path.join(out, 'res')) and not name.startswith(TEST_ONLY):
            dst = os.path.join(TARGET, 'aar-res', name)
            if newer(os.path.join(out, '.stamp'), os.path.join(dst, '.stamp')):
                adapt_res(name, os.path.join(out, 'res'), dst)
                open(os.path.join(dst, '.stamp'), 'w').close()
            res_dirs.append((name, dst))
    app_res = os.path.join(TOP, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        res_dirs.append(('app', app_res))
    ids = stable_ids([r for _, r in res_dirs])
    compiled = [compile_res(name, res) for name, res in res_dirs]
    apk = os.path.join(TARGET, 'resources.ap_')
    rtxt = os.path.join(TARGET, 'R.txt')
    args = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(TOP, 'src', 'main', 'AndroidManifest.xml'),
            '--auto-add-overlay', '--no-version-vectors', '--stable-ids', ids, '-o', apk, '--output-text-symbols', rtxt]
    assets = os.path.join(TOP, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    for z in compiled:
        args += ['-R', z]
    run(*args)
    symbols = read_symbols(rtxt)
    root = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(root, ignore_errors=True)
    for package in [APP_PACKAGE] + R_PACKAGES:
        write_r(package, symbols, root)
    libraries = {}
    for name, package, out in aars:
        own = os.path.join(out, 'R.txt')
        if package not in R_PACKAGES and package != APP_PACKAGE and os.path.exists(own):
            libraries.setdefault(package, {}).update((k, symbols[k]) for k in read_symbols(own) if k in symbols)
    for package, own in libraries.items():
        write_r(package, own, root)


if __name__ == '__main__':
    main()
