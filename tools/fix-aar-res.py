#!/usr/bin/env python3
"""Build step: makes the AARs' resources (unzipped in the folder given) readable by Debian's aapt v1, which knows
no <id name=..>, no <macro>, no android: attribute newer than framework-res, no resource folder for API 30+, no
forward @id/ reference in a layout, and no fraction written as a dimen."""
import glob, os, re, shutil, sys
aar = sys.argv[1]
def edit(pattern, fn):
    for f in glob.glob(os.path.join(aar, pattern), recursive=True):
        with open(f, encoding='utf-8') as h: s = h.read()
        t = fn(s)
        if t != s:
            with open(f, 'w', encoding='utf-8') as h: h.write(t)
for d in glob.glob(os.path.join(aar, '*/res/*')):
    m = re.search(r'-v(\d+)', os.path.basename(d))
    if m and int(m.group(1)) >= 30: shutil.rmtree(d)
macros = {}
mre = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
def take_macros(s):
    macros.update(mre.findall(s)); return mre.sub('', s)
edit('*/res/values*/*.xml', take_macros)
def values(s):
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
    return re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item type="dimen" format="fraction" name="\1">\2%</item>', s)
edit('*/res/values*/*.xml', values)
def layouts(s):
    for _ in range(3): s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    return re.sub(r'="@id/', '="@+id/', s)
edit('*/res/**/*.xml', layouts)
