#!/usr/bin/env python3
"""Copies each unpacked AAR's res/ (target/aar/*/res) to target/aar-res/*/res in the form Debian's aapt (v1, with the
API 29 framework) links: `<id>` tags as `<item type="id">`, `@macro/` references replaced by the macro's value,
a styleable's repeated attrs dropped, percentage dimens as dp, framework attributes newer than API 29 dropped, and folders for API 30 and
later skipped. Prints the res folders, one a line, for aapt's -S."""
import os, re, shutil, subprocess, sys

target, framework = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+)", dump))

def unknown(name):
    return name.startswith("android:") and name[8:] not in known

def fix_values(text):
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"(<dimen [^>]*>[\d.]+)%</dimen>", r"\1dp</dimen>", text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'\s*<item name="(android:\w+)"[^>]*>[^<]*</item>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r"(?=<attr )", m.group(0)):
            name = re.match(r'<attr name="([^"]+)"', line)
            if name and (name.group(1) in seen or unknown(name.group(1))):
                line = re.sub(r'^<attr [^>]*/>\s*', "", line, count=1)
            elif name:
                seen.add(name.group(1))
            out.append(line)
        return "".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)

def fix_macros(text, macros):
    for _ in range(5):
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

def fix_xml(text, folder):
    if folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s(android:\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)

def api(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0

for aar in sorted(os.listdir(os.path.join(target, "aar"))):
    src = os.path.join(target, "aar", aar, "res")
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(target, "aar-res", aar, "res")
    if not os.path.isdir(dst):
        macros = {}
        for folder in os.listdir(src):
            if folder.startswith("values"):
                for name in os.listdir(os.path.join(src, folder)):
                    text = open(os.path.join(src, folder, name), encoding="utf-8").read()
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        for folder in os.listdir(src):
            if api(folder) > 29:
                continue
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            for name in os.listdir(os.path.join(src, folder)):
                path = os.path.join(src, folder, name)
                if not name.endswith(".xml"):
                    shutil.copy(path, os.path.join(dst, folder, name))
                    continue
                text = open(path, encoding="utf-8").read()
                text = fix_values(text) if folder.startswith("values") else fix_xml(text, folder)
                text = fix_macros(text, macros)
                open(os.path.join(dst, folder, name), "w", encoding="utf-8").write(text)
    print(dst)
