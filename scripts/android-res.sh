#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <target>/aar puts their classes on
# the class paths, and runs aapt once for the app and every library package (R classes + resources.ap_).
# Usage: android-res.sh <basedir> <target> <framework-res.apk>
set -e
base=$1; target=$2; framework=$3
cd "$target"
mkdir -p classes generated-sources/r aar-x
packages=''
resargs=''
for a in aar/*.aar; do
  n=$(basename "$a" .aar); d=aar-x/$n
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then resargs="$resargs -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then packages="$packages:$p"; fi
done
# The APK's assets/ folder sits on the device's class path (Find_ManyActivity reads assets/city.json
# through the class loader): copy it onto the class path here too.
mkdir -p classes/assets && cp -r "$base/src/main/assets/." classes/assets/
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" $resargs -J generated-sources/r -F resources.ap_ -A "$base/src/main/assets" \
  --extra-packages "${packages#:}"
