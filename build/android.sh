#!/usr/bin/env bash
# Android's part of the build, run by Maven in generate-sources: puts each AAR's classes on the class path,
# links the app's and the AARs' resources with aapt into R classes and one resource package, and tells
# Robolectric where the manifest and the resources are.
set -euo pipefail
base="$1"; t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(); pkgs="com.evneren.syzh:com.evneren.library"
for d in org/dalvonia/{activityentrancemodule,agent,appcoremodule,appextramodule,hdmodule,merchantmodule,orderprocessmodule,utilsactivitylibrary,utilslibrary,viewlibrary}; do
  pkgs="$pkgs:${d//\//.}"; done
for aar in "$t"/aars/*.aar; do
  x="$t/aars/$(basename "$aar" .aar)"
  dest="$t/classes"; case "$aar" in *.monitor-*) dest="$t/test-classes";; esac
  if [ ! -d "$x" ]; then
    mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$dest"; done
  fi
  [ "$dest" = "$t/test-classes" ] && continue
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && res+=(-S "$x/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -I "$fw" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=org.obvaren.huisousyzh
P
