#!/usr/bin/env python3
"""The Android steps of the Maven build (phase initialize), in order:

1. mirrors src/main/java into target/main-src, less the source folders the pom leaves out;
2. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
   target/classes, their res/ is rewritten for Debian's aapt (v1) into target/aar-res;
3. builds the one-attribute lStar shim apk, pins the ids of the given com.talvelix.alfin.R
   with a public.xml, and runs one aapt call that makes resources.ap_ and every R class;
4. writes Robolectric's com/android/tools/test_config.properties.

Usage: android.py <project dir> <comma-separated excluded source paths>
"""
import os, re, shutil, struct, subprocess, sys, zipfile

BASE = sys.argv[1]
EXCLUDED = [e.strip() for e in (sys.argv[2] if len(sys.argv) > 2 else '').split(',') if e.strip()]
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src/main/java')
APP_RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
ASSETS = os.path.join(BASE, 'src/main/assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GIVEN_R = os.path.join(SRC, 'com/talvelix/alfin/R.java')
APP_PACKAGES = ['com.talvelix.core', 'com.talvelix.auth', 'com.talvelix.bluetooth', 'com.talvelix.headband']


def mirror_sources():
    out = os.path.join(TARGET, 'main-src')
    shutil.rmtree(out, ignore_errors=True)
    for root, _, names in os.walk(SRC):
        for n in names:
            path = os.path.join(root, n)
            rel = os.path.relpath(path, SRC)
            if any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in EXCLUDED):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)


def unpack_aars(scope, classes_dir):
    """Unpacks each AAR of target/aars/<scope>; returns [(package, rewritten res dir)]."""
    found = []
    folder = os.path.join(TARGET, 'aars', scope)
    if not os.path.isdir(folder):
        return found
    for name in sorted(os.listdir(folder)):
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(folder, name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    extract_jar(z.read(entry), classes_dir)
            res_entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            if not res_entries:
                continue
            res_dir = os.path.join(TARGET, 'aar-res', name[:-4], 'res')
            shutil.rmtree(res_dir, ignore_errors=True)
            for entry in res_entries:
                folder_name = entry.split('/')[1]
                version = re.search(r'-v(\d+)(-|$)', folder_name)
                if version and int(version.group(1)) >= 30:
                    continue
                dest = os.path.join(res_dir, entry[4:])
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, 'wb') as f:
                    f.write(z.read(entry))
            rewrite_res(res_dir)
            found.append((package, res_dir))
    return found


def extract_jar(data, classes_dir):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.startswith('META-INF/') and not (
                    entry.startswith('META-INF/services/') or entry.endswith('.kotlin_module')):
                continue
            dest = os.path.join(classes_dir, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(entry))


def rewrite_res(res_dir):
    """Rewrites aapt2-only forms of an AAR's res into what aapt v1 reads."""
    macros = {}
    values = []
    for root, _, names in os.walk(res_dir):
        if os.path.basename(root).startswith('values'):
            for n in names:
                path = os.path.join(root, n)
                text = open(path, encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                values.append(path)
    for path in values:
        text = open(path, encoding='utf-8').read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

        def styleable(m):
            return re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                          lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
        open(path, 'w', encoding='utf-8').write(text)
    if macros:
        for root, _, names in os.walk(res_dir):
            for n in names:
                path = os.path.join(root, n)
                if not n.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8').read()
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
                if new != text:
                    open(path, 'w', encoding='utf-8').write(new)


def declare_ids(res_dirs):
    """aapt v1 rejects a forward @id/x: declares every id that non-values files use."""
    ids = set()
    for res in res_dirs:
        for root, _, names in os.walk(res):
            if os.path.basename(root).startswith('values'):
                continue
            for n in names:
                if n.endswith('.xml'):
                    text = open(os.path.join(root, n), encoding='utf-8', errors='replace').read()
                    ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
    out = os.path.join(TARGET, 'ids-res/values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')
    return os.path.dirname(out)


def existing_resources(res_dirs):
    """The (type, name) pairs that the res folders define."""
    found = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            for n in os.listdir(path):
                if kind != 'values':
                    found.add((kind, n.split('.')[0]))
                    continue
                text = open(os.path.join(path, n), encoding='utf-8').read()
                for tag, attrs in re.findall(r'<([a-z-]+)\s([^>]*?)/?>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    if not name:
                        continue
                    name = name.group(1)
                    if tag == 'item':
                        t = re.search(r'\btype="([^"]+)"', attrs)
                        if t:
                            found.add((t.group(1), name))
                        continue
                    tag = {'string-array': 'array', 'integer-array': 'array', 'attr': 'attr'}.get(tag, tag)
                    if tag == 'attr' and name.startswith('android:'):
                        continue
                    found.add((tag, name.replace('.', '_')))
    return found


def public_xml(existing):
    """Pins the ids of the given com.talvelix.alfin.R, for the resources that exist.

    aapt v1 insists that attr is type 1, where the given R has anim: the two types trade
    places here, and swap_types() trades them back in what aapt writes."""
    text = open(GIVEN_R, encoding='utf-8').read()
    entries = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        kind, body = m.group(1), m.group(2)
        if kind == 'styleable':
            arrays = {a: [int(v) for v in vals.split(',')]
                      for a, vals in re.findall(r'int\[\] (\w+) = \{([^}]*)\}', body)}
            for field, index in re.findall(r'public static int (\w+) = (\d+);', body):
                owner = next((a for a in sorted(arrays, key=len, reverse=True) if field.startswith(a + '_')), None)
                attr = field[len(owner) + 1:]
                if attr.startswith('android_'):
                    continue
                entries[('attr', attr)] = arrays[owner][int(index)]
            continue
        for name, value in re.findall(r'public static int (\w+) = (\d+);', body):
            entries[(kind, name)] = int(value)
    out = os.path.join(TARGET, 'public-res/values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), value in sorted(entries.items()):
            check = kind if kind != 'navigation' else 'navigation'
            if (check, name) not in existing and not (kind == 'style' and (kind, name) in existing):
                continue
            dotted = name.replace('_', '.') if kind == 'style' else name
            value = swap_id(value)
            f.write(f'  <public type="{kind}" name="{dotted}" id="0x{value:08x}"/>\n')
        f.write('</resources>\n')
    return os.path.dirname(out)


def given_attr_type():
    text = open(GIVEN_R, encoding='utf-8').read()
    body = re.search(r'public static final class attr \{(.*?)\n    \}', text, re.S).group(1)
    return (int(re.search(r'= (\d+);', body).group(1)) >> 16) & 0xff


ATTR_TYPE = given_attr_type()


def swap_id(value):
    """Trades type 1 and the given attr type in an id of the app's package (0x7f)."""
    if value >> 24 != 0x7f:
        return value
    kind = (value >> 16) & 0xff
    other = {1: ATTR_TYPE, ATTR_TYPE: 1}.get(kind, kind)
    return (value & 0xff00ffff) | (other << 16)


def swap_value(buf, at):
    """A Res_value at `at`: references and attribute references get swap_id."""
    kind = buf[at + 3]
    if kind in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, at + 4, swap_id(struct.unpack_from('<I', buf, at + 4)[0]))


def swap_u32(buf, at):
    struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))


def swap_arsc(buf):
    """resources.arsc: type chunk ids, the two type names, and every reference."""
    table_header = struct.unpack_from('<H', buf, 2)[0]
    at = table_header
    while at < len(buf):
        kind, header, size = struct.unpack_from('<HHI', buf, at)
        if kind == 0x0200:  # package
            swap_package(buf, at, header, size)
        at += size


def swap_package(buf, start, header, size):
    type_strings = struct.unpack_from('<I', buf, start + 268)[0]
    swap_type_names(buf, start + type_strings)
    at = start + header
    end = start + size
    while at < end:
        kind, chunk_header, chunk_size = struct.unpack_from('<HHI', buf, at)
        if kind in (0x0201, 0x0202):  # type, typeSpec
            type_id = buf[at + 8]
            buf[at + 8] = {1: ATTR_TYPE, ATTR_TYPE: 1}.get(type_id, type_id)
        if kind == 0x0201:
            count, entries_start = struct.unpack_from('<II', buf, at + 12)
            for i in range(count):
                offset = struct.unpack_from('<I', buf, at + chunk_header + 4 * i)[0]
                if offset == 0xffffffff:
                    continue
                entry = at + entries_start + offset
                entry_size, flags = struct.unpack_from('<HH', buf, entry)
                if flags & 0x0001:  # complex: a bag
                    swap_u32(buf, entry + 8)
                    n = struct.unpack_from('<I', buf, entry + 12)[0]
                    item = entry + entry_size
                    for _ in range(n):
                        swap_u32(buf, item)
                        swap_value(buf, item + 4)
                        item += 12
                else:
                    swap_value(buf, entry + entry_size)
        at += chunk_size


def swap_type_names(buf, pool):
    """Trades the names of types 1 and ATTR_TYPE in the type string pool (both 4 letters)."""
    count, _, flags, strings_start = struct.unpack_from('<IIII', buf, pool + 8)
    header = struct.unpack_from('<H', buf, pool + 2)[0]
    offsets = struct.unpack_from(f'<{count}I', buf, pool + header)
    utf8 = flags & 0x100
    width = 4 if utf8 else 8
    first = pool + strings_start + offsets[0] + (2 if utf8 else 2)
    second = pool + strings_start + offsets[ATTR_TYPE - 1] + (2 if utf8 else 2)
    a, b = bytes(buf[first:first + width]), bytes(buf[second:second + width])
    buf[first:first + width], buf[second:second + width] = b, a


def swap_xml(buf):
    """A compiled XML file: its resource map and the typed values of its attributes."""
    at = struct.unpack_from('<H', buf, 2)[0]
    while at < len(buf):
        kind, header, size = struct.unpack_from('<HHI', buf, at)
        if kind == 0x0180:  # resource map
            for i in range((size - header) // 4):
                swap_u32(buf, at + header + 4 * i)
        elif kind == 0x0102:  # start element
            ext = at + header
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        at += size


def swap_types(apk, r_dir):
    """Trades types 1 and ATTR_TYPE back in the apk aapt wrote and in its R classes."""
    if ATTR_TYPE == 1:
        return
    out = apk + '.tmp'
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(out, 'w') as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == 'resources.arsc':
                swap_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                swap_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(out, apk)
    for root, _, names in os.walk(r_dir):
        for n in names:
            path = os.path.join(root, n)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'0x7f([0-9a-f]{2})([0-9a-f]{4})',
                          lambda m: f'0x{swap_id(int(m.group(0), 16)):08x}', text)
            open(path, 'w', encoding='utf-8').write(text)


def lstar_shim():
    shim = os.path.join(TARGET, 'lstar-shim')
    apk = os.path.join(shim, 'lstar.apk')
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(shim, 'res/values'), exist_ok=True)
    with open(os.path.join(shim, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(shim, 'res/values/attrs.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(shim, 'AndroidManifest.xml'),
                    '-S', os.path.join(shim, 'res'), '-I', FRAMEWORK, '-F', apk], check=True)
    return apk


def main():
    os.makedirs(TARGET, exist_ok=True)
    mirror_sources()
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    os.makedirs(classes, exist_ok=True)
    libraries = unpack_aars('main', classes)
    unpack_aars('test', test_classes)

    app_res = [APP_RES] if os.path.isdir(APP_RES) else []
    lib_res = [res for _, res in libraries]
    ids = declare_ids(app_res + lib_res)
    public = public_xml(existing_resources(app_res + lib_res + [ids]))
    r_dir = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, 'android/resources.ap_')
    os.makedirs(os.path.dirname(apk), exist_ok=True)
    packages = sorted({p for p, _ in libraries} | set(APP_PACKAGES))
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-I', lstar_shim(), '-S', public]
    for res in app_res + [ids] + lib_res:
        cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['--extra-packages', ':'.join(packages), '-F', apk, '-m', '-J', r_dir]
    run = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
    sys.stderr.write(''.join(l for l in run.stderr.splitlines(True) if 'ResourceType W' not in l))
    if run.returncode:
        sys.exit(run.returncode)
    swap_types(apk, r_dir)
    # The given com.talvelix.alfin.R stands, with the ids that public.xml pinned.
    os.remove(os.path.join(r_dir, 'com/talvelix/alfin/R.java'))

    config = os.path.join(test_classes, 'com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\n')
        f.write(f'android_merged_manifest={MANIFEST}\n')
        f.write(f'android_merged_assets={ASSETS}\n')
        f.write('android_custom_package=com.talvelix.alfin\n')


if __name__ == '__main__':
    main()
