#!/usr/bin/env bash
# Makes R (com.melvonex.app, the other R packages the code imports, and each library's own) and the
# binary resource table from src/main/res and the unpacked AARs' resources, with Debian's aapt, and
# writes Robolectric's test_config.properties so the app's own manifest and resources load under it.
set -euo pipefail
target=$1
out=$target/android
gen=$target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out/test-config/com/android/tools" "$gen"
[ -f "$target/aar/.unpacked" ] || { echo "run 'mvn -Paars validate' first: the AARs are not unpacked" >&2; exit 1; }
libs=$(python3 build/aar_resources.py "$target/aar" "$out/libres")
own=com.melvonex.commonuiresources:com.melvonex.android.core:com.melvonex.legacydialog:com.melvonex.shared.features
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --custom-package com.melvonex.app \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets ${libs/--extra-packages /--extra-packages $own:} \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_"
python3 build/restore_lstar.py "$gen"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.melvonex.app
PROPS
