#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes beside the app's (target/classes, on every classpath),
# then makes the R classes and the resources apk with Debian's aapt from src/main/res and each AAR's res/.
# Usage: build/aapt.sh <folder of .aar files> <classes out> <R sources out> <resources apk out> <framework-res.apk>
set -euo pipefail
aar_dir=$1 classes=$2 r_dir=$3 apk=$4 framework=$5
res_args=()
packages=(com.obraro.base com.obraro.esdata com.obraro.esmine com.obraro.esorder com.obraro.esstore)
mkdir -p "$classes" "$r_dir"
for aar in "$aar_dir"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # Debian's aapt (v1) reads <item type="id"> where newer AARs write <id>
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" -I "$framework" -J "$r_dir" -F "$apk" --extra-packages "$extra"
