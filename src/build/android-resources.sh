#!/usr/bin/env bash
# Unpacks the Android libraries that Maven copied (AAR classes, apklib sources) and generates R
# with Debian's aapt from the app's res/, the libraries' res/ and the manifest.
# Arguments: the build directory (target) and the folder for generated sources.
set -euo pipefail
target=$1
gen=$2
base=$(cd "$(dirname "$0")/../.." && pwd)
libs=$target/android-libs
rm -rf "$gen" "$libs/unpacked"
mkdir -p "$gen/r" "$gen/apklib" "$target/classes" "$target/test-classes" "$libs/unpacked"

res_args=()
packages=()
for lib in "$libs"/main/*.aar "$libs"/main/*.apklib "$libs"/test/*.aar; do
    [ -f "$lib" ] || continue
    name=$(basename "$lib")
    out=$libs/unpacked/$name
    [ -d "$out" ] && continue
    unzip -q -o "$lib" -d "$out"
    classes=$target/classes
    case "$lib" in "$libs"/test/*) [ -f "$libs/main/$name" ] && continue; classes=$target/test-classes ;; esac
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        # support-v4's own classes.jar holds only META-INF: unzip exits 11 there
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    [ -d "$out/src" ] && cp -r "$out/src/." "$gen/apklib/"
    if [ -d "$out/res" ] && [ "$classes" = "$target/classes" ]; then
        res_args+=(-S "$out/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen/r" -F "$target/resources.ap_" \
    -S "$base/src/main/res" "${res_args[@]}" "${extra[@]}"
# The first commit's own Manifest.java is the one compiled
find "$gen/r" -name Manifest.java -delete
