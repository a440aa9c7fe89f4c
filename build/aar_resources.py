"""Copies the res/ folders of the unpacked AARs (target/aar/*) to target/android/libres/, rewritten into
forms that Debian's aapt (Android 10) reads, and prints the aapt arguments for them:
`-S dir` for each folder and `--extra-packages` with the libraries' packages, so each gets its R class.
Rewrites: <id> and <macro> in values (macros expanded where they are used), android:lStar dropped,
an id used before the line that declares it declared where it is used, android attrs given no new format, a fraction dimen written as an item,
folders for API 30 and up dropped, an attr given twice in one declare-styleable kept once."""
import os, re, shutil, sys

aar_root, out_root = sys.argv[1], sys.argv[2]
shutil.rmtree(out_root, ignore_errors=True)
libs = sorted(d for d in os.listdir(aar_root) if os.path.isdir(os.path.join(aar_root, d, 'res')))

def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0

macros = {}
for lib in libs:
    res = os.path.join(aar_root, lib, 'res')
    for folder in os.listdir(res):
        if folder.startswith('values') and api_of(folder) < 30:
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()

def expand(text):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

def dedupe_styleable(match):
    seen, out = set(), []
    for line in match.group(0).split('\n'):
        m = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if m:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
        out.append(line)
    return '\n'.join(out)

args, packages = [], []
for lib in libs:
    res = os.path.join(aar_root, lib, 'res')
    folders = [f for f in os.listdir(res) if api_of(f) < 30]
    if not folders:
        continue
    dest = os.path.join(out_root, lib)
    for folder in folders:
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(src, os.path.join(dest, folder, f))
                continue
            text = open(src, encoding='utf-8').read()
            if folder.startswith('values'):
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'\s+android:lStar="[^"]*"|\s*<attr name="android:lStar"\s*/>', '', text)
            open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(expand(text))
    args += ['-S', dest]
    manifest = open(os.path.join(aar_root, lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
print(' '.join(args + ['--extra-packages', ':'.join(sorted(set(packages)))]))
