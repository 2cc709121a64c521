#!/usr/bin/env python3
"""Makes the AAR dependencies usable in a plain Maven build, then runs Debian's aapt.

Arguments: the AAR list (path-separated), the build directory, framework-res.apk.
Each AAR is unzipped under target/aar/, its jars into target/classes; aapt makes the app's R,
target/R.txt and the resource APK target/app.ap_; each library package gets an R that holds
the symbols of its own R.txt with the ids of the app's R.txt.
"""
import os
import re
import subprocess
import sys
import zipfile

aars, target, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)

libraries = []
for aar in filter(None, aars.split(os.pathsep)):
    out = os.path.join(aar_dir, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    libraries.append((out, package))

# aapt 1 needs an id declared before a layout refers to it with @id/: declare the libraries' ids.
ids = os.path.join(target, "library-ids", "values")
os.makedirs(ids, exist_ok=True)
names = set()
for out, _ in libraries:
    r_txt = os.path.join(out, "R.txt")
    if os.path.exists(r_txt):
        names.update(l.split()[2] for l in open(r_txt, encoding="utf-8") if l.startswith("int id "))
with open(os.path.join(ids, "ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n%s</resources>\n" % "".join('    <item type="id" name="%s"/>\n' % n for n in sorted(names)))

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", framework, "-S", "src/main/res", "-S", os.path.dirname(ids)]
for out, _ in libraries:
    if os.path.isdir(os.path.join(out, "res")):
        command += ["-S", os.path.join(out, "res")]
os.makedirs(r_dir, exist_ok=True)
command += ["-J", r_dir, "--output-text-symbols", target, "-F", os.path.join(target, "app.ap_")]
subprocess.run(command, check=True)


def symbols(path):
    found = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            found[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return found


app = symbols(os.path.join(target, "R.txt"))
app_package = "com.talsaria.randomworkoutgenerator"
done = {app_package}
for out, package in libraries:
    r_txt = os.path.join(out, "R.txt")
    if package in done or not os.path.exists(r_txt):
        continue
    done.add(package)
    types = {}
    for key in symbols(r_txt):
        if key in app:
            types.setdefault(key[0], []).append(key[1])
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(types):
        lines.append("    public static final class %s {" % kind)
        for name in sorted(types[kind]):
            java_type, value = app[(kind, name)]
            lines.append("        public static final %s %s = %s;" % (java_type, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(r_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")
