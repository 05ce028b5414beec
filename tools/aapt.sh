#!/bin/bash
# Android resources for a plain Maven build. exec-maven-plugin runs it at generate-sources, after
# maven-dependency-plugin copied every AAR dependency to $T/aar. Needs Debian's aapt,
# android-framework-res and unzip. It
#  - unzips each AAR's classes.jar (and libs/*.jar) into $T/classes: on the compile and test class path;
#  - compiles src/main/res + every AAR's res/ (+ assets) with aapt into $T/app.ap_, and writes R.java
#    for the app, for the project's own modules com.lib.* and for every library package that has
#    resources to $T/generated-sources/r;
#  - compiles com.lib.common.R into $T/classes (the decompiled copy in the tree stays out of the compile);
#  - writes $T/test-classes/com/android/tools/test_config.properties, which points Robolectric at them.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] ||
  { echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
T=$(realpath "${1:-target}")
M=$(realpath src/main/AndroidManifest.xml)
pkg() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
rm -rf "$T/aar-x" "$T/assets" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/assets" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
for a in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/assets" ]; then cp -rn "$d/assets/." "$T/assets/"; fi
done
# On a clash the first -S wins: the app, then the libraries by falling R.txt size (a library's R.txt
# also lists its dependencies' resources, so it is bigger and comes before them).
S=(-S src/main/res); X=(com.lib.common com.lib.baseui)
mapfile -t RTXT < <(ls -S "$T"/aar-x/*/R.txt)
for r in "${RTXT[@]}"; do
  d=$(dirname "$r")
  # AndroidX (ImmersionBar runs on it) brings its classes only: its resources clash with the support library's
  case "$(basename "$d")" in androidx.*) continue ;; esac
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then S+=(-S "$d/res"); fi
  if [ -s "$r" ]; then X+=("$(pkg "$d/AndroidManifest.xml")"); fi
done
S+=(--extra-packages "$(printf '%s\n' "${X[@]}" | sort -u | paste -sd: -)")
aapt package -f -m --auto-add-overlay -M "$M" "${S[@]}" -A "$T/assets" \
  -I $FW -J "$T/generated-sources/r" -F "$T/app.ap_"
javac -nowarn -d "$T/classes" "$T/generated-sources/r/com/lib/common/R.java"
rm "$T/generated-sources/r/com/lib/common/R.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$M" "$T/app.ap_" "$(pkg "$M")" > "$T/test-classes/com/android/tools/test_config.properties"
