#!/usr/bin/env python3
"""Shrinks the R.java files aapt wrote with --extra-packages (each a full copy of every id):
drops their comments, and keeps in each library's R only the names its AAR's R.txt lists.
Usage: filter-r.py <generated-sources dir> <aars dir>"""
import os, re, sys

gen, aars = sys.argv[1], sys.argv[2]
FIELD = re.compile(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);', re.S)
CLASS = re.compile(r'public static final class (\w+) \{(.*?)\n    \}', re.S)


def names(rtxt):
    keep = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            keep.setdefault(parts[1], set()).add(parts[2])
    return keep


def rewrite(path, keep):
    text = re.sub(r'/\*.*?\*/', '', open(path).read(), flags=re.S)
    pkg = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    out = ['package %s;\n\npublic final class R {' % pkg]
    for cls, body in CLASS.findall(text):
        fields = [(t, n, v) for t, n, v in FIELD.findall(body)
                  if keep is None or n in keep.get(cls, ())]
        if fields or keep is None:
            out.append('    public static final class %s {' % cls)
            out += ['        public static final %s %s = %s;' % (t, n, ' '.join(v.split())) for t, n, v in fields]
            out.append('    }')
    out.append('}\n')
    open(path, 'w').write('\n'.join(out))


libs = {}
for d in os.listdir(aars):
    man, rtxt = os.path.join(aars, d, 'AndroidManifest.xml'), os.path.join(aars, d, 'R.txt')
    if os.path.isfile(man) and os.path.isfile(rtxt):
        m = re.search(r'package="([^"]+)"', open(man).read())
        if m:
            libs[m.group(1)] = names(rtxt)
for root, _, files in os.walk(gen):
    if 'R.java' in files:
        path = os.path.join(root, 'R.java')
        pkg = os.path.relpath(root, gen).replace(os.sep, '.')
        rewrite(path, libs.get(pkg))
