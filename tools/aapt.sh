#!/bin/sh
# Turns src/main/res and the resources of the unpacked AARs into R classes (the app's, the
# libraries', and the extra packages listed in tools/r-packages.txt) and into the resource
# package that Robolectric reads. Called by the build: aapt.sh BUILD_DIR FRAMEWORK_RES_APK AAR_DIR
set -e
out=$1
framework=$2
aars=$3
res="-S src/main/res"
packages=$(grep -v '^#' tools/r-packages.txt | tr '\n' ':')
aapt dump resources "$framework" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > "$out/framework-attrs.txt"
python3 tools/libres.py "$aars" "$out/aar-res" "$out/framework-attrs.txt"
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$out/aar-res/$name/res" ] && res="$res -S $out/aar-res/$name/res"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages="$packages$package:"
done
res="$res -S $out/aar-res/_late_attrs/res"
mkdir -p "$out/generated-sources/r" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $res \
  -A src/main/assets -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "${packages%:}"
# Tests inline R's ids as constants and Kotlin's incremental build does not recompile them when
# only R (on their classpath) changes: when the ids move, have the tests compiled afresh.
sum=$(find "$out/generated-sources/r" -name R.java | sort | xargs cat | md5sum)
[ "$sum" = "$(cat "$out/r.sum" 2>/dev/null)" ] || rm -rf "$out/kotlin-ic/test" "$out/test-classes"
echo "$sum" > "$out/r.sum"
