#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AARs that the dependency plugin
# copied to target/aars, runs Debian's aapt over src/main/res and every AAR's res into R classes
# and target/resources.ap_, puts the AAR classes on the class path (target/classes, test-only ones
# in target/test-classes) and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 aar file, $2 folder
  [ -d "$2" ] && [ "$2" -nt "$1" ] && return
  rm -rf "$2" && mkdir -p "$2" && unzip -qo "$1" -d "$2"
  if [ -d "$2/res" ]; then
    # aapt 1 reads what aapt2 writes, after three rewrites
    find "$2/res" -name '*.xml' -exec perl -pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
       s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
       s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g' {} +
    find "$2/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
}

res_args=() packages=()
for scope in main test; do
  for aar in "$T"/aars/$scope/*/*.aar; do
    name=$(basename "$aar" .aar)
    if [ $scope = test ] && [ -d "$T/aar/main/$name" ]; then continue; fi
    dir="$T/aar/$scope/$name"
    unpack "$aar" "$dir"
    out="$T/classes"; [ $scope = test ] && out="$T/test-classes"
    mkdir -p "$out"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ $scope = main ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done

mkdir -p "$T/generated-sources/aapt"
extra=$(IFS=:; echo "${packages[*]}")
if ! log=$(aapt package -f -m --auto-add-overlay --no-crunch -I "$FRAMEWORK" \
    -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/aapt" -F "$T/resources.ap_" 2>&1); then
  echo "$log" >&2
  exit 1
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selbevex.qh
EOF
