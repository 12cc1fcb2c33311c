#!/usr/bin/env bash
# Puts the AARs' classes on the class path (target/classes), makes R with Debian's aapt from the
# app's manifest and resources and those of its AARs, and writes the resource table that
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1
target=$2
aar=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
extra=(com.brarerio.android.im com.common.android.applib com.netease.nim.uikit com.telvotra.imlib)
for f in "$aar"/*.aar; do
    d=${f%.aar}
    if [ "$f" -nt "$d/.unpacked" ]; then
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
        if [ -f "$d/classes.jar" ]; then
            (cd "$target/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' || [ $? -eq 11 ])
        fi
        touch "$d/.unpacked"
    fi
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then
        extra+=("$pkg")
    fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then
    assets=(-A "$base/src/main/assets")
fi
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" \
    "${res[@]}" ${assets[@]+"${assets[@]}"} \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/vgbox.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/vgbox.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.brarerio.android.vgbox
PROPS
