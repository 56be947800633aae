#!/bin/bash
# Unpacks the AARs that Maven copied, runs aapt over the app's and the libraries' resources and
# writes R classes, the resources apk and Robolectric's test config. Called by pom.xml with the build dir.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=$(mkdir -p "$1" && cd "$1" && pwd)
EX=$B/aar; GEN=$B/generated-sources/r; CLS=$B/classes; AP=$B/resources.ap_
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$EX" "$CLS" "$B/test-classes/com/android/tools"
RES=(); PKGS=com.config
for aar in "$B"/aars/*.aar; do
  d=$EX/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt 1 refuses these forms found in newer AAR resources
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLS" -x 'META-INF/*' 2>/dev/null || true
    done
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
if [ ! -f "$AP" ] || [ -n "$(find "$ROOT/src/main/res" "$ROOT/src/main/assets" "$ROOT/src/main/AndroidManifest.xml" -newer "$AP" | head -1)" ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" \
    -S "$ROOT/src/main/res" "${RES[@]}" -A "$ROOT/src/main/assets" --custom-package gk.aptitude \
    --extra-packages "$PKGS" -J "$GEN" -F "$AP"
  # Library R classes become empty subclasses of the app's R: javac stays fast, fields resolve at run time.
  APP=$GEN/gk/aptitude/R.java
  sed -i -e 's/public final class R /public class R /' -e 's/public static final class /public static class /' "$APP"
  INNER=$(sed -n 's/^ *public static class \([a-z_]*\) .*/\1/p' "$APP")
  for f in $(find "$GEN" -name R.java ! -path "$APP"); do
    pkg=$(sed -n 's/^package \(.*\);/\1/p' "$f")
    { echo "package $pkg;"; echo "public class R extends gk.aptitude.R {"
      for i in $INNER; do echo "  public static class $i extends gk.aptitude.R.$i {}"; done
      echo "}"; } > "$f"
  done
fi
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=gk.aptitude\n' \
  "$ROOT/src/main/AndroidManifest.xml" "$AP" > "$B/test-classes/com/android/tools/test_config.properties"
