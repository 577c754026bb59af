#!/bin/sh
# Run by Maven (exec-maven-plugin) in generate-sources: unpacks each AAR that it copied into
# target/aar, puts their classes into target/classes (so they are on the compile and test class
# path), then compiles the app's and the AARs' resources with Debian's aapt into R.java for every
# package and target/resources.ap_ (read by Robolectric).
set -e
cd target
res="-S ../src/main/res"
pkgs=""
mkdir -p classes generated-sources/r
for aar in aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd classes && jar xf "../$j"); fi
  done
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  if [ -s "$dir/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res \
  --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
