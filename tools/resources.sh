#!/usr/bin/env bash
# Compiles the app's resources and every AAR's res/ with Debian's aapt2, links them against Debian's
# framework-res.apk into one resource APK, writes the R classes the code and the libraries import, and
# points Robolectric at the APK and the manifest (com/android/tools/test_config.properties).
# Usage: tools/resources.sh OUT_DIR TEST_CLASSES_DIR   (run from the project's root, after `mvn initialize`)
set -euo pipefail
OUT=$1 TEST_CLASSES=$2
PLATFORM=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml
# the R packages the first commit's code imports besides the manifest's own
PKGS=com.ralmetro.ble.gr.toolbox.app.mesh:com.ralmetro.ble.gr.toolbox.common:com.ralmetro.ble.libuihelper:butterknife
rm -rf "$OUT/gen" "$OUT/res.apk" && mkdir -p "$OUT/flat" "$OUT/x" "$OUT/gen"
FLATS=()
for d in target/aar/*/ target/aar-test/*/; do
  n=$(basename "$d")
  if [ ! -f "$OUT/flat/$n.zip" ]; then
    rm -rf "$OUT/x/$n" && mkdir -p "$OUT/x/$n"
    unzip -q -o "$d"*.aar 'res/*' AndroidManifest.xml -d "$OUT/x/$n" 2>/dev/null || true
    [ -d "$OUT/x/$n/res" ] || continue
    aapt2 compile --dir "$OUT/x/$n/res" -o "$OUT/flat/$n.zip"
  fi
  FLATS+=(-R "$OUT/flat/$n.zip")
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$OUT/x/$n/AndroidManifest.xml" | head -1)"
done
aapt2 compile --dir src/main/res -o "$OUT/app.zip"
aapt2 link -o "$OUT/res.apk" -I "$PLATFORM" --manifest "$MANIFEST" "${FLATS[@]}" -R "$OUT/app.zip" \
  --auto-add-overlay --java "$OUT/gen" --extra-packages "$PKGS"
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$(readlink -f "$OUT/res.apk")
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
