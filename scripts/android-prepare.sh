#!/usr/bin/env bash
# 1) unpack the AARs that maven-dependency-plugin copied to target/aar-files/{main,all}
# 2) put their classes.jar (+ libs/*.jar) on the class path: main -> target/classes, test-only -> target/test-classes
# 3) aapt 1: R.java for the app package and every library package, target/resources.ap_
# 4) write com/android/tools/test_config.properties for Robolectric
# Args: <project.basedir> <project.build.directory> <framework-res.apk>
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
unpack() { # aar dir
  local aar="$1" dir="$2"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
}
classes_into() { # aardir dest
  local d="$1" dest="$2"; mkdir -p "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$dest" >/dev/null || true
  done
}
rm -rf "$TARGET/aar"; mkdir -p "$TARGET/aar/main" "$TARGET/aar/test"
for aar in "$TARGET"/aar-files/main/*.aar; do
  n=$(basename "$aar" .aar); unpack "$aar" "$TARGET/aar/main/$n"; classes_into "$TARGET/aar/main/$n" "$TARGET/classes"
done
for aar in "$TARGET"/aar-files/all/*.aar; do
  n=$(basename "$aar" .aar); [ -e "$TARGET/aar-files/main/$n.aar" ] && continue
  unpack "$aar" "$TARGET/aar/test/$n"; classes_into "$TARGET/aar/test/$n" "$TARGET/test-classes"
done

# aapt 1 knows no <id name="x"/> shorthand (aapt2 does): rewrite it as <item type="id" name="x"/>
#   and rejects a format on an android: attribute inside declare-styleable ("has already been defined")
#   and knows no <font name="x">@font/y</font> alias ("Found tag font where item is expected")
find "$TARGET/aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<font name="([^"]+)">([^<]*)</font>#<item type="font" name="\1">\2</item>#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
# aapt 1 knows no <macro> (aapt2, material >= 1.7): inline every @macro/NAME and drop the definitions
export MACROS="$TARGET/aar/macros.tsv"
find "$TARGET/aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$MACROS"
if [ -s "$MACROS" ]; then
  find "$TARGET/aar/main" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -i -pe '
    BEGIN { open(my $f, "<", $ENV{MACROS}) or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v; } }
    s#<macro name="[^"]+">[^<]*</macro>##g;
    for my $i (1..5) { s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge; }'
fi
# aapt 1 wants @+id/ for an id first seen in a layout attribute (aapt2 accepts @id/)
find "$TARGET/aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/test-classes/com/android/tools"
resargs=(-S "$BASE/src/main/res")
libr=()
for d in $(ls -1d "$TARGET"/aar/main/*/ | sort); do
  d="${d%/}"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resargs+=(-S "$d/res")
  # library code refers to <its package>.R whenever its R.txt is not empty
  [ -s "$d/R.txt" ] && [ -n "$pkg" ] && libr+=("$pkg=$d/R.txt")
done
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets") || assets=()
set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"
{ set +x; } 2>/dev/null
# lean R classes for the library packages (aapt 1's --extra-packages would copy every symbol into each)
java "$BASE/scripts/GenR.java" "$TARGET/R.txt" "$GEN" "${libr[@]}"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
EOT
echo "android-prepare: $(ls "$TARGET"/aar/main | wc -l) main AARs, $(ls "$TARGET"/aar/test | wc -l) test AARs, $(find "$GEN" -name R.java | wc -l) R.java files"
# staged sources: src/main/java minus the files named in scripts/build-exclude.txt (until every file compiles)
STAGE="$TARGET/staged-java"
rm -rf "$STAGE"; cp -r "$BASE/src/main/java" "$STAGE"
{ grep -v '^\s*\(#\|$\)' "$BASE/scripts/build-exclude.txt" || true; } | while read -r f; do rm -f "$STAGE/$f"; done
