#!/usr/bin/env bash
# Unpacks the AndroidX and Material AARs that Maven copied, puts their classes on the class path,
# and compiles the app's resources with theirs through Debian's aapt into R classes and an APK of resources.
set -euo pipefail
out="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
rdir="$out/generated-sources/r"
mkdir -p "$out/classes" "$out/exploded" "$rdir" "$out/test-config/com/android/tools" "$out/phone-bin"
# The PATH of the app's process under test: a phone's shell tools, without su.
for tool in which; do
    ln -sf "$(command -v "$tool")" "$out/phone-bin/$tool"
done
resargs=()
packages=()
for aar in "$out"/aars/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$out/exploded/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
        fi
        if [ -d "$dir/res/values" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resargs+=(-S "$dir/res")
    fi
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    if [ -n "$pkg" ]; then
        packages+=("$pkg")
    fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${resargs[@]}" \
    -A "$root/src/main/assets" \
    --extra-packages "$extra" \
    -I "$framework" \
    -J "$rdir" \
    -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=pdf.docscanner.documentscannerapp.fileconverter.premium
PROPS
