#!/usr/bin/env bash
# Android resources + AAR classes for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the AARs):
#   android-res.sh BUILD_DIR MAIN_SRC_DIR [FRAMEWORK_RES [EXTRA_PACKAGES]]
#  1. explodes every AAR in BUILD_DIR/aars/main (compile+runtime scope) and BUILD_DIR/aars/test
#     (test scope) and unzips their classes.jar and libs/*.jar into BUILD_DIR/classes resp.
#     BUILD_DIR/test-classes, so javac, kotlinc and surefire see them;
#     EXTRA_PACKAGES (colon-separated) get a copy of the app's R, for code that names them;
#  2. links MAIN_SRC_DIR/res + every AAR's res with Debian's aapt (v1) against FRAMEWORK_RES
#     (default: Debian's API-29 framework-res.apk) into BUILD_DIR/resources.ap_ (what Robolectric's
#     binary resources mode loads) and BUILD_DIR/generated-sources/r/**/R.java for the app package;
#  3. writes an R.java for every library package holding just the symbols of that library's R.txt,
#     valued from the app's final symbol table (BUILD_DIR/R.txt).
# Needs: aapt, android-framework-res (apt-get install aapt android-framework-res), unzip, perl, awk.
set -euo pipefail

BUILD_DIR=${1:?usage: android-res.sh BUILD_DIR MAIN_SRC_DIR [FRAMEWORK_RES]}
MAIN_DIR=${2:?usage: android-res.sh BUILD_DIR MAIN_SRC_DIR [FRAMEWORK_RES]}
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_PACKAGES=${4:-}

for tool in aapt unzip perl awk; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

EXPLODED=$BUILD_DIR/aar-exploded
GEN=$BUILD_DIR/generated-sources/r
APK=$BUILD_DIR/resources.ap_
rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED/main" "$EXPLODED/test" "$GEN" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

explode() {  # explode AAR $1 into dir $2, its jars into classes dir $3
  unzip -q -o "$1" -d "$2"
  local jar
  for jar in "$2/classes.jar" "$2"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # keep META-INF: kotlinc needs META-INF/*.kotlin_module, ServiceLoader needs META-INF/services
    unzip -qq -o "$jar" -d "$3"
  done
  return 0
}

# aapt (v1) rejects some things that aapt2-built AARs contain; rewrite them in the exploded copy:
#  - "@id/x" used before "@+id/x" in layouts etc. (aapt1 wants ids declared first) -> "@+id/x"
#  - <id name="x"/> shorthand (lifecycle, savedstate)   -> <item type="id" name="x"/>
#  - <attr name="android:foo" format="..."/> in a styleable (aapt1 reads it as a redefinition of the
#    framework attribute: "Attribute android:foo has already been defined") -> drop the format
fix_res() {
  local f
  for f in "$1"/*/*.xml; do
    case "$f" in */values*/*) continue ;; esac
    if grep -q '"@id/' "$f"; then perl -pi -e 's{"\@id/}{"\@+id/}g' "$f"; fi
  done
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    perl -0pi -e '
      s{<id(\s+name="[^"]*"\s*)/>}{<item type="id"$1/>}g;
      s{<attr\b[^>]*?name="android:[^"]*"[^>]*?/?>}{ (my $t = $&) =~ s/\s+format="[^"]*"//; $t }ge;
    ' "$f"
  done
}

res_args=()
declare -A lib_rtxt=()   # library package -> its R.txt files
shopt -s nullglob
for aar in "$BUILD_DIR"/aars/main/*.aar; do
  d=$EXPLODED/main/$(basename "$aar" .aar)
  explode "$aar" "$d" "$BUILD_DIR/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then fix_res "$d/res"; res_args+=(-S "$d/res"); fi
  # a library's classes use its own R class when its R.txt lists any symbol
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then lib_rtxt[$pkg]+="$d/R.txt "; fi
  fi
done
for aar in "$BUILD_DIR"/aars/test/*.aar; do
  explode "$aar" "$EXPLODED/test/$(basename "$aar" .aar)" "$BUILD_DIR/test-classes"
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN_DIR/AndroidManifest.xml" | head -n 1)
[ -n "$app_pkg" ] || { echo "android-res.sh: no package=\"...\" in $MAIN_DIR/AndroidManifest.xml" >&2; exit 1; }
app_res=(); [ -d "$MAIN_DIR/res" ] && app_res=(-S "$MAIN_DIR/res")
extra=(); [ -n "$EXTRA_PACKAGES" ] && extra=(--extra-packages "$EXTRA_PACKAGES")

# the app's res first: where a resource is defined twice, the first -S wins
aapt package -f -m --auto-add-overlay \
     -M "$MAIN_DIR/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
     "${app_res[@]}" "${res_args[@]}" "${extra[@]}" \
     -J "$GEN" --output-text-symbols "$BUILD_DIR" -F "$APK"

# One R class per library package with only the symbols of its R.txt (as AGP does; aapt's
# --extra-packages would write the whole ~2 MB table for each of ~30 packages).
gen_lib_r() {  # $1 package, $2.. its R.txt files
  local pkg=$1; shift
  local out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    function rest(line) { sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); return line }
    FNR == NR { type[$2 SUBSEP $3] = $1; val[$2 SUBSEP $3] = rest($0); next }
    NF >= 4 {
      k = $2 SUBSEP $3
      if (k in done) next
      done[k] = 1
      if (!(k in val)) { missing++; miss = miss " " $2 "/" $3; next }  # stale: not in the merged set
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " type[k] " " $3 " = " val[k] ";\n"
    }
    END {
      print "/* Generated by tools/android-res.sh from the library R.txt and the app symbol table. */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n    private " order[i] "() {}\n" body[order[i]] "  }"
      print "}"
      if (missing) printf "android-res.sh: %s: %d R.txt symbols not in the merged resources, left out:%s\n", pkg, missing, miss > "/dev/stderr"
    }' "$BUILD_DIR/R.txt" "$@" > "$out"
}
n_lib=0
for pkg in "${!lib_rtxt[@]}"; do
  [ "$pkg" = "$app_pkg" ] && continue
  # shellcheck disable=SC2086  # word splitting of the R.txt list is intended
  gen_lib_r "$pkg" ${lib_rtxt[$pkg]}
  n_lib=$((n_lib + 1))
done
echo "android-res.sh: linked $app_pkg + $(( ${#res_args[@]} / 2 )) library res dirs against $(basename "$FRAMEWORK_RES") into $APK; R.java for $app_pkg and $n_lib library packages"
