#!/usr/bin/env python3
"""Turns a compiler plugin built for kotlin-compiler-embeddable into one for kotlin-compiler, which
kotlin-maven-plugin runs: the embeddable compiler moves IntelliJ's classes under org/jetbrains/kotlin/
(com/intellij -> org/jetbrains/kotlin/com/intellij), so each class name in the plugin's constant pools
is moved back. Usage: unshade.py IN.jar OUT.jar"""
import struct, sys, zipfile

FROM, TO = b'org/jetbrains/kotlin/com/intellij', b'com/intellij'
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def unshade(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n].replace(FROM, TO).replace(FROM.replace(b'/', b'.'), TO.replace(b'/', b'.'))
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item)
        dst.writestr(item, unshade(data) if item.filename.endswith('.class') else data)
