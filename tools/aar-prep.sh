#!/usr/bin/env bash
# Turns the AARs Maven resolved into something javac, kotlinc, aapt and Robolectric can use.
# Run by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote
# target/aar-main.txt and target/aar-test.txt (':'-separated .aar paths in Maven's order).
#  1. unzips each AAR into target/aars/<name>/
#  2. unzips its classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#     which every later compiler and Surefire already have on their class path
#  3. rewrites, in the unpacked copies only, the AAR res/ that Debian's aapt (v1, API 29
#     framework) can't read (see below), then runs aapt over src/main/res + every AAR's res/,
#     generating R.java for the app and every library package (--extra-packages) and the
#     binary resources apk target/resources.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE="$(cd "${1:-.}" && pwd)"
APP_PACKAGE="${2:?app package}"
APP_R_PACKAGES="${3:-}"   # ":"-separated packages of the app's own code that read R too
# framework-res.apk (API 29) from Debian's android-framework-res package: aapt v1 can't read android-all
FRAMEWORK_RES="${FRAMEWORK_RES:-$(dpkg -L android-framework-res 2>/dev/null | grep '/framework-res\.apk$' | head -1 || true)}"
T="$BASE/target"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "framework-res.apk missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/generated-sources/aapt"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$T/aar-main.txt")
mapfile -t TEST < <(split "$T/aar-test.txt")

explode() { # aar, classes-dir; returns 1 when an earlier run of this target already did it
  local aar="$1" out="$2" name d
  name="$(basename "$aar" .aar)"; d="$T/aars/$name"
  [ -f "$d/.exploded" ] && [ "$d/.exploded" -nt "$aar" ] && [ -d "$out" ] && return 1
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      # pre-AndroidX library code (android/support/v4|v7 ...): jetify a copy before it joins the classes
      # (grep -c, not -q: with pipefail, -q's early exit would fail the pipe through SIGPIPE; jars that hold
      # android/support/* classes themselves, like androidx.core and androidx.media, are AndroidX already)
      if [ "$(unzip -Z1 "$j" | grep -c '^android/support/' || true)" = 0 ] \
         && [ "$(unzip -p "$j" '*.class' 2>/dev/null | grep -acE 'android/support/(v4/(app|content|view|widget|util|graphics)/|v7/)' || true)" != 0 ]; then
        rm -rf "$d/jetify"; mkdir -p "$d/jetify"; unzip -q -o "$j" -d "$d/jetify"
        java -cp "$T/kae/asm.jar:$T/kae/asm-tree.jar:$T/kae/asm-commons.jar" "$BASE/tools/Jetify.java" "$d/jetify"
        cp -r "$d/jetify/." "$out/"
      else
        unzip -q -o "$j" -d "$out"
      fi
    fi
  done
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/module-info.class" "$out/META-INF/versions"
  touch "$d/.exploded"
  return 0
}

RES_ARGS=(); PKGS=()
for aar in "${MAIN[@]}"; do
  fresh=1; explode "$aar" "$T/classes" || fresh=0
  d="$T/aars/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ "$fresh" = 1 ]; then
    # framework-res.apk is API 29: drop qualifier dirs for API 30+ (they use newer android: names)
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    # aapt2-only syntax that aapt v1 rejects, rewritten in the unpacked copy:
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/> (a framework attr may not be redefined)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    #  "@id/x" in layouts etc. may point forward (aapt v1 can't): "@+id/x" declares or reuses it
    find "$d/res" -path '*/values*' -prune -o -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    RES_ARGS+=(-S "$d/res")
    p="$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
for aar in "${TEST[@]}"; do
  printf '%s\n' "${MAIN[@]}" | grep -qxF "$aar" || explode "$aar" "$T/test-classes" || true
done

EXTRA="$(printf '%s\n' "${PKGS[@]}" $(tr ':' ' ' <<< "$APP_R_PACKAGES") | sort -u | grep -vxF "$APP_PACKAGE" | paste -sd: -)"
EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# the numbers the tracked R pieces give, for the resources src/main/res ships now
(cd "$BASE" && python3 tools/public-xml.py)
# app res first: with aapt v1 the first -S that has a resource wins
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/aapt" "${EXTRA_ARGS[@]}" \
  -F "$T/resources.ap_"
# each --extra-packages R is a full copy with comments: drop the comments, keep a library's own names
python3 "$(dirname "$0")/filter-r.py" "$T/generated-sources/aapt" "$T/aars"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "aar-prep: ${#MAIN[@]} main AARs, ${#TEST[@]} test AARs, R for $APP_PACKAGE + ${#PKGS[@]} library packages"
