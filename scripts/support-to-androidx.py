"""Maps a library's old support-library names to androidx (as Android's jetifier does when it builds an app):
rewrites the constant pool of each class in a jar that names android/support/v7 and writes it into the classes folder.
Usage: support-to-androidx.py <jar> <classes folder>"""
import os, struct, sys, zipfile

NAMES = [(b"android/support/v7/app/", b"androidx/appcompat/app/"), (b"android/support/v7/view/", b"androidx/appcompat/view/")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    out, pos = bytearray(data[:10]), 10
    count, i = struct.unpack(">H", data[8:10])[0], 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            size = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + size]
            for old, new in NAMES:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + size
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


jar, classes = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(jar) as archive:
    for name in archive.namelist():
        data = archive.read(name)
        if name.endswith(".class") and b"android/support/v7/" in data:
            with open(os.path.join(classes, name), "wb") as f:
                f.write(rewrite(data))
