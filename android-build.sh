#!/bin/bash
# Android build step for Maven, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/main (compile+runtime) and target/aar/test.
#  1. unpacks each AAR beside its file, patching values the old aapt rejects;
#  2. puts each AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
#     because Maven puts no AAR on a class path;
#  3. compiles src/main/res with every AAR's res, plus src/main/assets, with Debian's aapt into
#     target/app-resources.ap_ (read by Robolectric) and writes R.java for the app and for every
#     library package into target/generated-sources/r.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASEDIR=$1 TARGET=$2 APP_PACKAGE=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$TARGET/aar GEN=$TARGET/generated-sources/r
command -v aapt >/dev/null && command -v unzip >/dev/null || { echo "apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

for f in "$AAR"/main/*.aar "$AAR"/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; unzip -qo "$f" -d "$d"
  if [ -d "$d/res" ]; then
    # aapt 1 knows neither <id name=".."/> nor a format on an android: attr, nor forward @id/ references
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d"
done

extract_classes() { # <main|test> <dest-dir>: classes of every AAR of that scope, once per AAR set
  local stamp=$2/.aar-classes.stamp d j
  mkdir -p "$2"
  [ -f "$stamp" ] && [ -z "$(find "$AAR/$1" -maxdepth 1 -name '*.aar' -newer "$stamp")" ] && return 0
  for d in "$AAR/$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  touch "$stamp"
}
extract_classes main "$TARGET/classes"
[ -d "$AAR/test" ] && extract_classes test "$TARGET/test-classes"

# nothing to do when no resource, asset, manifest or AAR changed since the last aapt run
APK=$TARGET/app-resources.ap_
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/src/main/res" \
     $( [ -d "$BASEDIR/src/main/assets" ] && echo "$BASEDIR/src/main/assets") "$AAR" -newer "$APK" -print -quit)" ]; then
  exit 0
fi

res=() packages=()
for d in "$AAR"/main/*/; do
  [ -d "$d/res" ] && res+=(-S "${d}res")
  pkg=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "${d}R.txt" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
done
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$APK"
