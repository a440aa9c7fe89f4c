"""Puts android:lStar (API 31, absent from Debian's Android 10 framework-res that aapt links against) back
into the ColorStateListItem styleable of every generated R class: the attribute id goes into the array in
sorted place, the other indices move up, and ColorStateListItem_android_lStar is declared, as androidx.core
reads it when it inflates a colour state list. The lStar values themselves were dropped from the XML."""
import os, re, sys

LSTAR = 0x01010647
for d, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != 'R.java':
            continue
        path = os.path.join(d, f)
        text = open(path, encoding='utf-8').read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\};', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        new = sorted(old + [LSTAR])
        text = text[:m.start(1)] + '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        ' + text[m.end(1):]
        text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                      lambda k: k.group(1) + str(new.index(old[int(k.group(2))])) + ';', text)
        text = text.replace('int ColorStateListItem_alpha', 'int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % new.index(LSTAR), 1)
        open(path, 'w', encoding='utf-8').write(text)
