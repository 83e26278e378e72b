#!/usr/bin/env bash
# Run by Maven in generate-sources. Gathers the sources to compile (src/main/java and stubs/,
# less the files named in build/excluded-sources.txt), unpacks the aar libraries (classes into
# target/classes, res/ for aapt) and has Debian's aapt make the R classes and the resources APK
# that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
SRC=$T/app-sources
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$SRC" "$T/aar-res" "$T/r" "$T/classes"
mkdir -p "$SRC" "$T/classes" "$T/aar-res" "$T/r" "$T/test-classes/com/android/tools"
cp -r src/main/java/. stubs/. "$SRC"/
sed -e '/^#/d' -e '/^$/d' build/excluded-sources.txt | while read -r f; do rm -f "$SRC/$f"; done

# aar libraries: classes on the class path, resources for aapt, packages for --extra-packages
res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  mkdir -p "$dir"
  unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
  if [ -d "$dir/res" ]; then
    # forms the old aapt rejects: <id name=".."/> in values, format= on android: attributes
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/r" \
  ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
cp -r "$T/r/." "$SRC"/

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.quarevo.scan.zhenguang
EOF
