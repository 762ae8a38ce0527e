#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes to target/classes, res/ to aapt), runs Debian's aapt over the app's
# resources and theirs, and writes R for the app, com.belratro.common and each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# AARs compiled against android.support are rewritten to androidx first.
jetify() {
    [ -f "$T/jetifier.cp" ] || mvn -q -f build/jetifier.xml dependency:build-classpath -Dmdep.outputFile="$T/jetifier.cp"
    java -cp "$(cat "$T/jetifier.cp")" build/Jetify.java "$1" "$2"
}

unpack() { # aar, classes dir
    local aar=$1 d=$X/$(basename "$1" .aar)
    [ -f "$d/.done" ] && return
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/annotation/')" != 0 ]; then
        jetify "$aar" "$d.jetified.aar"
        rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$d.jetified.aar" -d "$d"; rm -f "$d.jetified.aar"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    if [ -d "$d/res" ]; then
        # aapt 1 rejects a few newer forms: rewrite the unpacked copy.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
}

for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do
    if [ ! -f "$T/aars/$(basename "$a")" ]; then unpack "$a" "$T/test-classes"; fi
done

res=(-S src/main/res)
for d in "$X"/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
assets+=(-A "$T/pdfjs-assets") # pdf.js's viewer, unpacked by the pom from org.webjars:pdf-js
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
    --extra-packages com.belratro.common -J "$T/generated-sources/r" \
    --output-text-symbols "$T" -F "$T/resources.ap_"

# Each library's R, with the app's final ids (library code reads them as fields).
python3 - "$T" <<'PY'
import glob, os, re, sys
t = sys.argv[1]
app = {}
for line in open(os.path.join(t, "R.txt")):
    kind, cls, name, value = line.rstrip("\n").split(" ", 3)
    app[(cls, name)] = (kind, value)
done = {"com.prividor.carcheck", "com.belratro.common"}
for rtxt in sorted(glob.glob(os.path.join(t, "aar-x", "*", "R.txt"))):
    d = os.path.dirname(rtxt)
    if d.endswith(".jetified"):
        continue
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read())
    if not m or m.group(1) in done or os.path.getsize(rtxt) == 0:
        continue
    pkg = m.group(1); done.add(pkg)
    classes = {}
    for line in open(rtxt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in app:
            continue
        kind, value = app[(parts[1], parts[2])]
        field = "int[]" if kind == "int[]" else "int"
        classes.setdefault(parts[1], []).append(f"        public static {field} {parts[2]} = {value};")
    out = os.path.join(t, "generated-sources", "r", *pkg.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for cls, fields in classes.items():
            f.write(f"    public static final class {cls} {{\n" + "\n".join(fields) + "\n    }\n")
        f.write("}\n")
PY
