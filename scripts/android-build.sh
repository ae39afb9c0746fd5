#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin in the
# generate-sources phase, after maven-dependency-plugin copied every AAR into target/aar-files/.
#   1. make sure aapt, framework-res.apk and gcc are installed (apt-get when run as root)
#   2. put each AAR's classes.jar (+ libs/*.jar) into target/classes so kotlinc/javac/surefire see them
#   3. aapt: R.java for the app + every AAR package that has resources, and a resources apk
#   4. gcc: JNI library target/native/libcpp.so
#   5. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-build.sh <basedir> <builddir> <java.home> <app package>
set -euo pipefail
BASE=$1 OUT=$2 JHOME=$3 APP_PKG=$4
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f "$FRAMEWORK" ] || need+=(android-framework-res)
command -v gcc >/dev/null 2>&1 || need+=(gcc libc6-dev)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  if [ "$(id -u)" != 0 ]; then echo "android-build.sh: missing ${need[*]}; install them (apt-get install ${need[*]})" >&2; exit 1; fi
  echo "android-build.sh: installing ${need[*]}"
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

# --- 1a. the app's sources: src/main/java less the files listed in build-excluded.txt ----------
SRC=$OUT/src-build
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' \
  | grep -vxF -f <(grep -v '^#' "$BASE/build-excluded.txt" | sed '/^$/d') | xargs -r cp --parents -t "$SRC")

# --- 1b. unzip the AARs that maven-dependency-plugin:copy-dependencies put in target/aar-files ---
AAR=$OUT/aar
[ -d "$OUT/aar-files" ] || { echo "android-build.sh: $OUT/aar-files missing (dependency:copy-dependencies did not run?)" >&2; exit 1; }
rm -rf "$AAR"; mkdir -p "$AAR"
for f in "$OUT"/aar-files/*.aar; do
  unzip -qo "$f" -d "$AAR/$(basename "$f" .aar)"
done
rm -rf "$OUT/aar-files"   # copy-dependencies never deletes stale files: start from the exact set each build

# AAR resources are compiled for aapt2; rewrite the few aapt2-only forms that aapt (v1) rejects:
#  <id name="x"/>                               -> <item type="id" name="x"/>
#  <attr format="dimension" name="android:foo"/> -> <attr name="android:foo"/> (no re-declaring framework attrs)
find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/ s# format="[^"]*"##'
#  <attr name="android:lStar"/> (API 31, androidx.core >= 1.7): not in the API-29 framework-res.apk, so
#  drop it here and alias R.styleable.ColorStateListItem_android_lStar to ..._lStar after aapt (below)
find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i '/<attr name="android:lStar"[[:space:]]*\/>/d'
#  attribute="@id/x" before x is declared (aapt2 resolves ids globally) -> attribute="@+id/x"
find "$AAR" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'

# --- 2. AAR classes onto the compile/test classpath (target/classes) --------------------------
mkdir -p "$OUT/classes"
for d in "$AAR"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
  done
done

# --- 3. aapt ---------------------------------------------------------------------------------
# aapt (v1) does not know the 'navigation' resource type (only aapt2 does): stage the app's res/
# with res/navigation*/ moved to res/xml*/ and @navigation/ references rewritten to @xml/;
# R.navigation is re-added to R.java below as an alias of the R.xml ids.
RES=$OUT/res-staged
rm -rf "$RES"; cp -r "$BASE/src/main/res" "$RES"
NAV_NAMES=()
for nd in "$RES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$RES/xml${nd#"$RES"/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  { grep -rl '@navigation/' "$RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
find "$RES" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
RES_ARGS=(-S "$RES")
PKGS=()
for d in "$AAR"/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then RES_ARGS+=(-S "${d}res"); fi
  # a library needs an R class if its R.txt lists any symbol
  if [ -s "${d}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
GEN=$OUT/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
AAPT=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FRAMEWORK" -J "$GEN"
  ${EXTRA:+--extra-packages "$EXTRA"} -F "$OUT/resources.apk")
printf '%q ' "${AAPT[@]}" > "$OUT/aapt-command.txt"
"${AAPT[@]}"

# R.styleable.ColorStateListItem_android_lStar (read by androidx.core's ColorStateListInflaterCompat on
# API >= 31) -> same index as ColorStateListItem_lStar (the app-namespace twin)
for r in $(grep -rlE 'int ColorStateListItem_lStar *=' "$GEN" || true); do
  grep -q 'ColorStateListItem_android_lStar' "$r" && continue
  sed -i -E 's#^( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' "$r"
done

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  RJAVA="$GEN/${APP_PKG//.//}/R.java"
  NAVCLASS=$(awk -v names=" ${NAV_NAMES[*]} " '
    /public static final class xml \{/ { inxml=1; next }
    inxml && /^    \}/ { inxml=0 }
    inxml && /public static final int / {
      n=$0; sub(/.*public static final int /, "", n); sub(/=.*/, "", n)
      if (index(names, " " n " ")) print
    }' "$RJAVA")
  awk -v cls="$NAVCLASS" '{ print } /^public final class R \{/ { print "    public static final class navigation {"; print cls; print "    }" }' \
    "$RJAVA" > "$RJAVA.tmp" && mv "$RJAVA.tmp" "$RJAVA"
fi

# --- 4. JNI ----------------------------------------------------------------------------------
[ -f "$JHOME/include/jni.h" ] || JHOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
if compgen -G "$BASE/stubs/cpp/*.c" >/dev/null; then
  mkdir -p "$OUT/native"
  gcc -shared -fPIC -O2 -I"$JHOME/include" -I"$JHOME/include/linux" \
      -o "$OUT/native/libcpp.so" "$BASE"/stubs/cpp/*.c
fi

# --- 5. Robolectric build-system API config ----------------------------------------------------
CFG=$OUT/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.apk
android_custom_package=$APP_PKG
PROPS
echo "android-build.sh: R for $APP_PKG + ${#PKGS[@]} library packages, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
