#!/usr/bin/env bash
# Prepares the build (run by Maven in generate-sources):
#  1. target/src-in: src/main/java less the files named in left-out.txt ("path  # why" lines too), and
#     target/test-in: src/test/java less the files named in left-out.txt,
#     target/stubs-in: the app's stand-ins (stubs/ less native/, server/ and device/, which are test sources);
#  2. the classes of every unpacked AAR (target/aar/*) into target/classes, for the compilers and the tests, with
#     old support-library names mapped to androidx (scripts/support-to-androidx.py);
#  3. aapt: R classes for the app, its R packages and the AARs' packages, and the resources APK;
#  4. the native stand-ins of stubs/native;
#  5. Robolectric's test_config.properties, pointing at the manifest and the resources APK.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
LEFT_OUT=${2:-left-out.txt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/test-config/com/android/tools"

# 1. sources
rm -rf "$T/src-in"; mkdir -p "$T/src-in"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LEFT_OUT" 2>/dev/null | grep -v '^$' | sort -u > "$T/left-out.list" || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|' | sort) > "$T/all.list"
comm -23 "$T/all.list" "$T/left-out.list" | sed 's|^src/main/java/||' > "$T/in.list"
(cd src/main/java && tar cf - -T "$T/in.list") | (cd "$T/src-in" && tar xf -)
# the tests, less those named in left-out.txt
rm -rf "$T/test-in"; mkdir -p "$T/test-in"
(cd src/test/java 2>/dev/null && find . -type f | sed 's|^\./|src/test/java/|' | sort | comm -23 - "$T/left-out.list" | sed 's|^src/test/java/||' \
  | tar cf - -T - ) | (cd "$T/test-in" && tar xf -)
# the app's stand-ins; stubs/server and stubs/device (the GraphQL server and the device) are test sources
rm -rf "$T/stubs-in"; mkdir -p "$T/stubs-in"
tar cf - --exclude=./native --exclude=./server --exclude=./device -C stubs . | (cd "$T/stubs-in" && tar xf -)

# 2. AAR classes
for file in "$T"/aar-files/*.aar; do
  aar="$T/aar/$(basename "$file" .aar)/"
  stamp="$aar/.unpacked"
  [ -f "$stamp" ] && continue
  unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" && python3 scripts/support-to-androidx.py "$jar" "$T/classes"
  done
  touch "$stamp"
done

# 3. resources
res_args=(-S src/main/res)
packages=(ai.ling.skel ai.ling.lib.skel ai.ling.luka)
for res in $(python3 scripts/aar-res.py "$T" "$FRAMEWORK"); do res_args+=(-S "$res"); done
for aar in "$T"/aar/*/; do
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The other packages' R classes extend the app's, so that each one holds every id without a copy of all.
app_r="$T/generated-sources/r/ai/ling/luka/app/R.java"
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$app_r"
# android:lStar (API 31) is unknown to the framework-res that aapt links against, so its styleable slot is dropped;
# androidx.core reads the field at run time: it names the app:lStar slot, which holds the same value.
sed -i 's/\(public static final int ColorStateListItem_lStar = \([0-9]*\);\)/\1\n        public static final int ColorStateListItem_android_lStar = \2;/' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for pkg in "${packages[@]}"; do
  dir="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends ai.ling.luka.app.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done

# 4. native stand-ins (stubs/native/<name>.c -> $T/native/lib<name>.so, on java.library.path in the tests)
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$T/native"
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  so="$T/native/lib$(basename "$c" .c).so"
  [ "$so" -nt "$c" ] || gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$so" "$c" -lm
done

# 5. Robolectric
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=ai.ling.luka.app
PROPS
