#!/usr/bin/env bash
# Android resource step of the Maven build; exec-maven-plugin runs it in generate-sources.
# In (env):  AAPT, FRAMEWORK_RES, TARGET, NOTYET (globs of sources left out), and $TARGET/aars-{main,test}.txt: the .aar files
#            in Maven's dependency order, ':'-separated (written by dependency:build-classpath).
# Out:       $TARGET/classes       <- classes of every compile/runtime AAR (javac/kotlinc/surefire see them)
#            $TARGET/test-classes  <- classes of test-only AARs (androidx.test:monitor from Robolectric)
#            $TARGET/generated-sources/r/**/R.java  for the app package and every library package
#            $TARGET/resources.ap_  compiled resources that Robolectric loads (android_resource_apk)
set -euo pipefail
cd "$(dirname "$0")"
for f in "$AAPT" unzip; do command -v "$f" >/dev/null || { echo "aapt.sh: $f not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }
T="$TARGET"

# the app's sources that build: src/main/java less the not-yet list ($NOTYET, bash globs) -> $T/src-main
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
(set -f; cd src/main/java && find . -type f | sed 's#^\./##' | while read -r f; do
  for p in $NOTYET; do case "$f" in $p) continue 2;; esac; done
  echo "$f"
done | xargs -r cp --parents -t "$T/src-main")
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

main=$(tr ':' '\n' < "$T/aars-main.txt" | sed '/^$/d')
testonly=$(tr ':' '\n' < "$T/aars-test.txt" | sed '/^$/d' | grep -vxF -f <(echo "$main") || true)

unpack() {  # unpack AAR $1 into dir $2, then its classes.jar (and libs/*.jar) into dir $3
  unzip -qo "$1" -d "$2"
  for j in "$2/classes.jar" "$2"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$3"; fi; done
}

res_args=() pkgs=() n=0
for aar in $main; do
  n=$((n + 1)); d="$T/aar/$(printf %03d $n)-$(basename "$aar" .aar)"   # keep Maven's order: first -S wins
  unpack "$aar" "$d" "$T/classes"
  if [ -d "$d/res" ]; then
    # AAR resources are written for aapt2; rewrite what aapt v1 rejects:
    #   <id name="x"/>                       -> <item type="id" name="x"/>
    #   <attr name="android:x" format="y"/>  -> <attr name="android:x"/>    (framework attr re-declared)
    #   <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...>  (material >= 1.6)
    #   "@id/x" used before "@+id/x"         -> "@+id/x"                     (forward refs in layouts)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  # library code reads its own R class: have aapt write one for each library package that has symbols
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
for aar in $testonly; do unpack "$aar" "$T/aar/test-$(basename "$aar" .aar)" "$T/test-classes"; done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# aapt2's <macro> (material >= 1.6) is plain text substitution: expand it in place for aapt v1
macros="$T/aar/macros.sed"
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -n -E \
  's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>[[:space:]]*$#s|@macro/\1\\b|\2|g#p' {} + > "$macros"
if [ -s "$macros" ]; then
  for _ in 1 2 3; do { grep -rl --include='*.xml' '@macro/' "$T/aar" || true; } | xargs -r sed -i -E -f "$macros"; done
  find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E '/^[[:space:]]*<macro name=.*<\/macro>[[:space:]]*$/d' {} +
fi

pkgs+=(com.ralnevel.tools)   # the app's second resource package (com.ralnevel.tools.R), one resource table
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
