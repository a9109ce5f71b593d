#!/usr/bin/env bash
# Links the app's resources with the AARs' ones (Debian's aapt), writes R for the app and for each
# AAR package, the resource package Robolectric loads, and Robolectric's test_config.properties.
# Run by the app module in generate-sources; reads ../target/aars.txt written by tools/aars.py.
set -euo pipefail
app=$(cd "$(dirname "$0")/../app" && pwd)
src=$(cd "$app/../src/main" && pwd)
out="$app/target"
list="$app/../target/aars.txt"
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools" "$out/empty-assets"
args=() packages=()
while IFS=$'\t' read -r pkg res; do
  [ -n "$pkg" ] || continue
  packages+=("$pkg")
  [ -n "$res" ] && args+=(-S "$res")
done < "$list"
extra=$(IFS=:; echo "${packages[*]}")
assets="$src/assets"; [ -d "$assets" ] || assets="$out/empty-assets"
aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" -S "$src/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --min-sdk-version 24 --target-sdk-version 34 \
  --extra-packages "$extra" -A "$assets" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$src/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_resources=$src/res
android_merged_assets=$assets
android_custom_package=xyz.telrator.mobile
PROPS
