#!/usr/bin/env bash
# Build step run by Maven in generate-sources: Maven puts no AAR on a class path, so this unpacks
# each AAR's classes into the class output, then runs Debian's aapt over the app's resources and
# every library's resources to make R and the resource package that Robolectric reads.
set -euo pipefail
target="$1"
basedir="$(cd "$target/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
work="$target/aar"
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes"

unpack() { # aar-dir class-output [res-list]
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$work/$(basename "$aar" .aar)"
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
    done
    if [ $# -gt 2 ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      echo "$dir/res $pkg" >> "$3"
    fi
  done
}

libs="$target/lib-res.txt"
: > "$libs"
unpack "$target/aars" "$target/classes" "$libs"
unpack "$target/test-aars" "$target/test-classes"
cut -d' ' -f1 "$libs" > "$target/lib-res-dirs.txt"

packages="com.jalnono.eccore:com.jalnono.components:com.jalnono.ecstaticresources"
resargs=()
while read -r dir pkg; do
  resargs+=(-S "$dir")
  packages="$packages:$pkg"
done < "$libs"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -S "$basedir/src/main/res" "${resargs[@]}" \
  -I "$framework" \
  -F "$target/resources.ap_" \
  --extra-packages "$packages"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_custom_package=com.jalnono.main
PROPS

# The native library eclib that StaticResources loads: the stand-in in stubs/eclib, built for this
# machine and put on java.library.path by surefire.
java_home="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$target/native"
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
  "$basedir/stubs/eclib/eclib.c" -o "$target/native/libeclib.so"
