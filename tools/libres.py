#!/usr/bin/env python3
"""Copies the resources of the unpacked AARs into a form that Debian's aapt (version 1) reads.

libres.py AAR_DIR OUT_DIR FRAMEWORK_ATTRS: for each AAR folder with res/, writes OUT_DIR/<name>/res with
<id> tags written as <item type="id">, @id references in files declaring their ids,
framework attributes given no format again, <macro> values put in place of their @macro references,
attributes repeated inside one declare-styleable dropped, and the folders for API 30 and later
left out, and so are uses of framework attributes not named in FRAMEWORK_ATTRS (the ones
that the framework package aapt links against has); inside a declare-styleable such an attribute
becomes the app attribute android_X, defined in OUT_DIR/_late_attrs.
"""
import os, re, sys, shutil

aar_dir, out_dir, framework_attrs = sys.argv[1], sys.argv[2], sys.argv[3]
KNOWN = set(open(framework_attrs).read().split())


LATE_USED = set()


def styleable_attr(m):
    """A late framework attribute in a declare-styleable becomes the app attribute android_X, so that the
    library's R keeps its field Styleable_android_X (the code reads it; the value is then never set)."""
    if m.group(1) in KNOWN:
        return m.group(0)
    LATE_USED.add(m.group(1))
    return m.group(0).replace('android:', 'android_')


def drop_late_attrs(text):
    """Drops uses of framework attributes that the linked framework package lacks."""
    late = lambda name: name not in KNOWN
    text = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>', styleable_attr, text)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>', lambda m: '' if late(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: '' if late(m.group(1)) else m.group(0), text)
    return text

LATE_API = re.compile(r'-v(3[0-9])(-|$)')


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def main():
    for name in sorted(os.listdir(aar_dir)):
        res = os.path.join(aar_dir, name, 'res')
        if not os.path.isdir(res):
            continue
        macros = {}
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml') and '/values' in root:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>',
                                         open(os.path.join(root, f), encoding='utf-8').read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
        target = os.path.join(out_dir, name, 'res')
        shutil.rmtree(target, ignore_errors=True)
        for root, _, files in os.walk(res):
            rel = os.path.relpath(root, res)
            if LATE_API.search(rel):
                continue
            os.makedirs(os.path.join(target, rel), exist_ok=True)
            for f in files:
                src, dst = os.path.join(root, f), os.path.join(target, rel, f)
                if not f.endswith('.xml'):
                    shutil.copyfile(src, dst)
                    continue
                text = open(src, encoding='utf-8').read()
                text = drop_late_attrs(text)
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if not rel.startswith('values'):
                    text = text.replace('"@id/', '"@+id/')
                else:
                    text = fix_values(text, macros)
                open(dst, 'w', encoding='utf-8').write(text)
    values = os.path.join(out_dir, '_late_attrs', 'res', 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'late_attrs.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(LATE_USED):
            f.write(f'    <attr name="android_{name}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n')
        f.write('</resources>\n')


main()
