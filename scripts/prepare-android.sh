#!/usr/bin/env bash
# Build step run by maven-antrun-plugin in generate-sources: unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path, links all resources with
# Debian's aapt2 into target/resources.ap_ with the R classes, and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar/x $T/aar/flat; mkdir -p $T/aar/x $T/aar/flat $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
links=(); pkgs=()
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); out=$T/classes
  case "$aar" in $T/aar/test/*) [ -e "$T/aar/main/$name.aar" ] && continue; out=$T/test-classes;; esac
  d=$T/aar/x/$name; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i '/android:lStar/d'
    aapt2 compile --dir "$d/res" -o $T/aar/flat/$name.zip
    links+=(-R $T/aar/flat/$name.zip)
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# Robolectric reads the manifest linked into resources.ap_: it adds the activity that ui-test-manifest declares for Compose test rules.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  src/main/AndroidManifest.xml > $T/test-manifest.xml
aapt2 compile --dir src/main/res -o $T/aar/flat/app.zip
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^kz.zenraria.app$' | paste -sd: -)
aapt2 link -o $T/resources.ap_ -I $FW --manifest $T/test-manifest.xml --auto-add-overlay \
  "${links[@]}" $T/aar/flat/app.zip --java $T/generated-sources/r --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/test-manifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=kz.zenraria.app
PROPS
