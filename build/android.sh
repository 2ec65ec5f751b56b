#!/usr/bin/env bash
# Android steps of the Maven build (generate-sources), run by exec-maven-plugin from the project root:
#  1. copies the source roots (tests too) to <build dir, $3>/src-included, less the entries of build/left-out.txt
#     (or of the list file $4; all of them when $1 is "true": profile whole);
#  2. takes classes.jar (and libs/*.jar) out of each AAR that Maven copied to target/aars into
#     target/classes, and out of target/test-aars into target/test-classes, and res/ out of each AAR;
#  3. links the app's and the AARs' resources with Debian's aapt: R.java for the app, its other
#     R packages and every AAR package, and target/resources.apk, which Robolectric loads;
#  4. writes BuildConfig for the app's two packages, and Robolectric's test_config.properties.
set -euo pipefail
whole=${1:-false}
namespaces=${2:-}
leftout=${4:-build/left-out.txt}
T=$(realpath -m "${3:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.evdano.moysklad.mobile
OTHER_PACKAGES="com.evdano.moysklad.mobile2 com.evdano.mobile.components.uicomponents com.evdano.moysklad.mobile.viewcomponents"

# 1. sources
rm -rf "$T/src-included"
mkdir -p "$T/src-included"
for root in src/main/java stubs/java src/test/java; do
  mkdir -p "$T/src-included/$root"
  [ -d "$root" ] && cp -r "$root/." "$T/src-included/$root/"
done
if [ "$whole" != "true" ]; then
  while read -r entry _; do
    case "$entry" in ''|'#'*) continue ;; esac
    rm -rf "$T/src-included/"$entry
  done < "$leftout"
fi

# 2. AARs
extract() { # aar dir, classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    out="$T/aar/$(basename "$aar" .aar)"
    if [ ! -e "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
      rm -rf "$out" && mkdir -p "$out"
      unzip -q -o "$aar" -d "$out" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
      done
      # core 1.6+ declares android:lStar (API 31), which the framework that aapt links against lacks.
      [ -f "$out/res/values/values.xml" ] && sed -i '/<attr name="android:lStar"\/>/d' "$out/res/values/values.xml"
      touch "$out/.done"
    fi
  done
}
mkdir -p "$T/classes" "$T/test-classes"
extract "$T/aars" "$T/classes"
extract "$T/test-aars" "$T/test-classes"

# 3. resources
gen="$T/generated-sources/android"
rm -rf "$gen" && mkdir -p "$gen"
args=(-S src/main/res)
packages=$OTHER_PACKAGES
for out in "$T"/aar/*/; do
  [ -f "$out/AndroidManifest.xml" ] || continue
  packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)"
  # The support library's resources are the AndroidX ones under the same names: only its R is made.
  case "$(basename "$out")" in
    appcompat-v7-*|support-*|animated-vector-drawable-*) ;;
    *) [ -d "$out/res" ] && args+=(-S "$out/res") ;;
  esac
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -I "$FRAMEWORK" \
  -J "$gen" -F "$T/resources.apk" --extra-packages "$(echo $packages | tr ' ' ':')"

# core's classes read ColorStateListItem_android_lStar: it stands for the library's own lStar attribute.
grep -rl 'ColorStateListItem_lStar' "$gen" | xargs -r sed -i \
  's/^\(\s*public static \(final \)\?int ColorStateListItem_\)lStar\(\s*=\s*[0-9]*;\)/&\n\1android_lStar\3/'

# 4. BuildConfig and Robolectric's config
list=""
IFS=',' read -ra entries <<< "$namespaces"
for e in "${entries[@]}"; do
  [ -n "$e" ] && list="$list\"${e%%=*}\\u001d${e#*=}\", "
done
for package in $APP_PACKAGE com.evdano.moysklad.mobile2; do
  dir="$gen/${package//.//}"
  mkdir -p "$dir"
  cat > "$dir/BuildConfig.java" <<EOF
// Written by build/android.sh.
package $package;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  // "name\\u001dhost" entries of the server dialog, from the Maven property app.namespaces
  public static final String[] namespaces = { $list};
}
EOF
done
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
EOF
