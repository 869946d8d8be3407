#!/usr/bin/env bash
# Puts the AARs' classes on the class path and compiles the resources with aapt (GUIDE §2).
# Runs in generate-sources: main AARs -> target/classes, test-only AARs -> target/test-classes,
# R sources -> target/generated-sources/r, resource apk + Robolectric config for the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/classes" "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/aars" "$T/generated-sources/r"

res_args=(); packages=(com.galtevia.commonlibrary)
unpack() { # $1 = file with the AAR paths, $2 = where their classes go
  { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' | while read -r aar; do
    d="$T/aars/$(basename "$aar" .aar)"
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    echo "$d"
  done
}
for d in $(unpack "$T/aars-main.txt" "$T/classes"); do
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
unpack "$T/aars-test.txt" "$T/test-classes" > /dev/null

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elvora.shangchengpeisong
PROPS
