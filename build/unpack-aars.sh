#!/usr/bin/env bash
# Unpacks each AAR that `mvn -Paars validate` copied to target/aar-files into target/aar/<name>/:
# classes.jar and libs/*.jar (the system-scope dependencies of pom.xml), res/ and the manifest (for aapt).
set -euo pipefail
target=$1
rm -rf "$target/aar"
for f in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$f" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
done
touch "$target/aar/.unpacked"
