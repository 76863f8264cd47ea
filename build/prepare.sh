#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and makes R with aapt.
set -euo pipefail
T=target
for kind in main test; do
  classes=$T/classes; [ $kind = test ] && classes=$T/test-classes
  mkdir -p "$classes"
  for aar in $T/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/$kind/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
  done
done
args=(-S src/main/res) packages=()
for dir in $T/aar/main/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
out=$T/generated-sources/r
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $T/resources.ap_ | head -1)" ]; then
  exit 0
fi
rm -rf "$out" && mkdir -p "$out"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$out" -F $T/resources.ap_
