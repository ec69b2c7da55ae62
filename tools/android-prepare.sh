#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   $1 = project basedir, $2 = build dir (target), $3 = android-all jar (for ids of newer framework attrs),
#   $4 = the list of src/main/java files left out of the build (build-excluded.txt)
# - copies src/main/java, less the files listed in build-excluded.txt, to target/app-src (the compiled sources)
# - explodes every AAR copied by maven-dependency-plugin (target/aars/main = compile/runtime, target/aars/all = + test)
# - unzips their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs)
# - rewrites the AARs' res/ into aapt-v1 syntax (tools/aar-res-fix.py)
# - runs aapt over src/main/res + every AAR's res/: R.java for the app package and every library
#   package (target/generated-sources/r) and the resource package target/resources.ap_ for Robolectric.
set -euo pipefail
BASE=${1:?basedir}; T=${2:?builddir}; ANDROID_ALL=${3:?android-all jar}; EXCLUDED=${4:-$BASE/build-excluded.txt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=29   # Debian bookworm's framework-res.apk is Android 10
MANIFEST="$BASE/src/main/AndroidManifest.xml"
X="$T/aar-exploded"; GEN="$T/generated-sources/r"; SUP="$T/framework-supplement"
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
APP_SRC="$T/app-src"; rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
cp -a "$BASE/src/main/java/." "$APP_SRC/"
{ grep -v -e '^#' -e '^[[:space:]]*$' "$EXCLUDED" || true; } | while read -r f; do rm -f "$APP_SRC/${f#src/main/java/}"; done
rm -rf "$X" "$GEN" "$SUP"; mkdir -p "$X" "$GEN" "$SUP/res/values" "$T/classes" "$T/test-classes"

# libraries never republished for AndroidX, and tools/Jetify.java compiled once (ASM copied by the pom)
JETIFY='^(com\.afollestad\.material-dialogs|com\.daimajia\.slider|com\.prolificinteractive\.material-calendarview|com\.android\.installreferrer)[.-]'
JETIFY_CP="$T/build-tools/jetify:$T/build-tools/asm-9.7.jar:$T/build-tools/asm-commons-9.7.jar"
mkdir -p "$T/build-tools/jetify"
javac -nowarn -d "$T/build-tools/jetify" -cp "$JETIFY_CP" "$BASE/tools/Jetify.java"
res_args=(); pkgs=()
# material first, then appcompat, then the rest: with several -S the first one listed wins
for aar in $(ls "$T"/aars/all/*.aar | awk '{p=/material/?0:/appcompat/?1:2; print p" "$0}' | sort | cut -d' ' -f2-); do
  name=$(basename "$aar" .aar)
  if [ -f "$T/aars/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  d="$X/$name"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [[ "$name" =~ $JETIFY ]]; then            # pre-AndroidX libraries: rewrite android.support.* to AndroidX
    java -cp "$JETIFY_CP" Jetify "$d/classes.jar" "$d/classes-jetified.jar" && mv "$d/classes-jetified.jar" "$d/classes.jar"
    if [ -d "$d/res" ]; then grep -rlE 'android\.support\.v7\.widget' "$d/res" | xargs -r sed -i -E \
      's/android\.support\.v7\.widget\.(RecyclerView|LinearLayoutManager|GridLayoutManager)/androidx.recyclerview.widget.\1/g; s/android\.support\.v7\.widget\./androidx.appcompat.widget./g' || true; fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  [ "$out" = "$T/classes" ] || continue          # test-only AARs (androidx.test:monitor...): classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
rm -f "$T/classes/module-info.class" "$T/test-classes/module-info.class"
python3 "$BASE/tools/aar-res-fix.py" "$FRAMEWORK_API" "$X"/*/res

# android: attrs that the AARs name but Debian's API-29 framework lacks (e.g. android:lStar, API 31):
# compile a tiny second "android" package holding them at their real ids (read from android-all's android.R$attr)
aapt dump resources "$FRAMEWORK" | sed -n 's/.* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > "$SUP/have.txt"
grep -rhoE '(name="android:[A-Za-z_]+"|android:[A-Za-z_]+=")' "$BASE/src/main/res" "$X"/*/res \
  | sed -E 's/^name="android:([A-Za-z_]+)"$/\1/; s/^android:([A-Za-z_]+)="$/\1/' | sort -u > "$SUP/used.txt"
comm -13 "$SUP/have.txt" "$SUP/used.txt" > "$SUP/missing.txt"
inc=(-I "$FRAMEWORK")
if [ -s "$SUP/missing.txt" ]; then
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' > "$SUP/R_attr.txt"
  { echo '<resources>'
    while read -r a; do
      id=$(sed -n "s/.* int $a = \([0-9]*\);/\1/p" "$SUP/R_attr.txt")
      [ -n "$id" ] && printf '  <attr name="%s"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$id"
    done < "$SUP/missing.txt"
    echo '</resources>'; } > "$SUP/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$SUP/AndroidManifest.xml"
  aapt package -f -x -M "$SUP/AndroidManifest.xml" -S "$SUP/res" -F "$SUP/framework-supplement.apk"
  inc+=(-I "$SUP/framework-supplement.apk")
fi

# the sign-in screen stand-in in stubs/ (package com.firebase.ui.auth) reads its own R, as the real library does
pkgs+=(com.firebase.ui.auth)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${inc[@]}" \
  -S "$BASE/src/main/res" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$T/resources.ap_" 2>&1 | { grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' || true; }
[ "${PIPESTATUS[0]}" = 0 ] && [ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
echo "android-prepare: $(ls "$T"/aars/all/*.aar | wc -l) AARs, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library R packages, framework supplement: $(paste -sd' ' "$SUP/missing.txt")"
