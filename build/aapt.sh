#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run from pom.xml with the target directory:
# - each AAR (target/aars/<artifactId>.aar) is unpacked beside itself and its classes.jar put
#   into target/classes, so that javac and the tests see it;
# - Debian's aapt makes R.java for the app, its library packages and each AAR with resources,
#   and the resource package (resources.ap_) that Robolectric loads through test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/generated-test-resources/com/android/tools"

res_args=()
packages=com.cyrolix.commons:com.cyrolix.bluetooth:com.cyrolix.printer
for file in "$aars"/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar"; unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt reads <item type="id"/>, not the <id/> short form that newer AAR tools write
    find "$aar/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$aar/res")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    packages=$packages:$pkg
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  --extra-packages "$packages" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.cyrolix.nkrx
PROPS
