#!/usr/bin/env bash
# Unpacks the AARs that Maven copied and links all resources with Debian's aapt
# (R with final ids + a resource APK that Robolectric reads).  $1 = build directory.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/aar"
res=(); pkgs=()
for aar in "$B"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$B/aar/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$B/classes"; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$B"/aars-test/*.aar; do
  n=$(basename "$aar" .aar)
  [ -f "$B/aars/$n.aar" ] && continue
  d="$B/aar-test/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/test-classes"
  fi
done
rm -rf "$B/classes/META-INF" "$B/test-classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
PROPS
