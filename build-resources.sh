#!/bin/sh
# Run by Maven at generate-sources: puts the AARs' classes on the class paths and has Debian's aapt make
# R for this library and for each AAR, plus target/resources.ap_, which Robolectric loads.
set -e
cd target
res="" pkgs=""
for aar in aar/*.aar aar-deps/test/*.aar; do
  dir=unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  case $aar in aar/*) out=classes ;; *) out=test-classes ;; esac
  mkdir -p $out
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  if [ -d "$dir/res" ]; then
    for v in "$dir"/res/values*/*.xml; do
      [ -f "$v" ] && sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' "$v"
    done
    res="$res -S $dir/res"
  fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J generated-sources/r -F resources.ap_
