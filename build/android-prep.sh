#!/usr/bin/env bash
# Prepares the Android app for a plain-Maven build; run by exec-maven-plugin in generate-sources.
#  1. jetifies (android.support -> androidx) third-party AARs that still use the support library,
#     with jetifier-processor from Maven Central, run by build/Jetify.java (classpath in arg 6);
#  2. unzips every AAR that dependency:build-classpath listed (classpath order) in $T/aars.txt;
#     classes.jar and libs/*.jar go into $T/classes, where javac and surefire see them;
#  3. links src/main/res + every AAR's res/ with aapt v1 into $T/resources.ap_ + the app's R.java,
#     and writes small R (and R2) classes for the AAR packages and the extra packages;
#  4. writes com/android/tools/test_config.properties so Robolectric finds the linked resources.
# Args: basedir builddir aapt-framework r-packages(a:b) r2-packages(a:b) jetifier-classpath
set -eu
B=$1 T=$2 FW=$3 R_PACKAGES=${4:-} R2_PACKAGES=${5:-} JETIFIER_CP=${6:-}
X=$T/aar GEN=$T/generated-sources/r
mkdir -p "$X/jetified" "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$GEN" && mkdir -p "$GEN"
IFS=':' read -r -a aars < "$T/aars.txt" || true

# 1. jetify
jet=()
for i in "${!aars[@]}"; do
  aar=${aars[$i]} out=$X/jetified/$(basename "${aars[$i]}")
  case "$aar" in ""|*/androidx/*|*/com/google/android/material/*) continue ;; esac
  if [ -f "$out.none" ]; then continue; fi
  if [ ! -f "$out" ]; then
    unzip -p "$aar" classes.jar > "$X/tmp.jar" || true
    if unzip -p "$X/tmp.jar" 2>/dev/null | grep -qa 'android/support/'; then jet+=("$aar" "$out")
    else touch "$out.none"; continue; fi
  fi
  aars[$i]=$out
done
if [ ${#jet[@]} -gt 0 ]; then java -cp "$JETIFIER_CP" "$B/build/Jetify.java" "${jet[@]}"; fi

# 2. unzip
res=() pkgs=()
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  d=$X/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    # aapt v1 rejects XML that aapt2 accepts: <id name="x"/>, format="" on android: attrs,
    # and layouts that use an @id/x declared (with @+id/x) further down
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  m=$T/classes/META-INF/aars/$(basename "$d")      # marker lives and dies with target/classes
  if [ ! -f "$m" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
    done
    mkdir -p "${m%/*}"; touch "$m"
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done

# 3. link: app res first (it wins), then the AARs in classpath order
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
assets=(); if [ -d "$B/src/main/assets" ]; then assets=(-A "$B/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" "${res[@]}" "${assets[@]}" -J "$GEN" -F "$T/resources.ap_"

# Only the app package gets aapt's full R.java. The other R classes (AAR packages, module packages)
# and R2 get nested classes that extend the app's: javac inlines the inherited constants, and the
# JVM resolves library bytecode's getstatic through the superclass.
appR=$GEN/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$appR")
stub() {  # package class-name
  mkdir -p "$GEN/${1//.//}"
  { echo "package $1;"; echo "public final class $2 {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$GEN/${1//.//}/$2.java"
}
for p in "${pkgs[@]}" ${R_PACKAGES//:/ } ${R2_PACKAGES//:/ }; do
  if [ -n "$p" ] && [ "$p" != "$app" ]; then stub "$p" R; fi
done
for p in ${R2_PACKAGES//:/ }; do stub "$p" R2; done

# 4. Robolectric
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$app
EOT
