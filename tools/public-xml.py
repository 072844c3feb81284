#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: for every resource src/main/res ships whose name stands in a
tracked R piece of its type (src/main/java/**/R$id.java, R$color.java, R$drawable.java, mobile R.java),
the number that piece gives, so that aapt assigns the same one. tools/aar-prep.sh runs it before aapt."""
import glob, os, re

RES = 'src/main/res'
pinned = {}
for path in glob.glob('src/main/java/**/R*.java', recursive=True):
    text = open(path).read()
    for kind in ('id', 'color', 'drawable'):
        if ('R$' + kind) in os.path.basename(path) or ('class ' + kind + ' {') in text:
            for name, value in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', text):
                pinned[(kind, name)] = int(value, 0)

shipped = set()
for path in glob.glob(RES + '/*/*'):
    folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
    kind = folder.split('-')[0]
    if kind == 'values':
        if name == 'public.xml':
            continue
        text = open(path, encoding='utf-8').read()
        shipped |= {(t, n) for t, n in re.findall(r'<item[^>]*type="(\w+)"[^>]*name="(\w+)"', text)}
        shipped |= {(t, n) for n, t in re.findall(r'<item[^>]*name="(\w+)"[^>]*type="(\w+)"', text)}
        shipped |= {(t, n) for t, n in re.findall(r'<(color|drawable)\s+name="(\w+)"', text)}
    else:
        shipped.add((kind, name.split('.')[0]))
        if path.endswith('.xml'):
            shipped |= {('id', n) for n in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read())}

rows = sorted((v, k, n) for (k, n), v in pinned.items() if (k, n) in shipped)
with open(RES + '/values/public.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n'
            '<!-- written by tools/public-xml.py: the numbers the tracked R pieces give -->\n<resources>\n')
    for v, k, n in rows:
        f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (k, n, v))
    f.write('</resources>\n')
print('public.xml: %d pinned' % len(rows))
