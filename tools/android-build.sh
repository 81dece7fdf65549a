#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after maven-dependency-plugin copied the AARs into target/aars/{main,test}).
# 1. unzips each AAR into target/aars/<scope>/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#    (test-only AARs such as androidx.test:monitor into target/test-classes), so kotlinc, javac and surefire all see them;
# 2. links src/main/res with the res/ of every main AAR using Debian's aapt (v1) against Debian's framework-res.apk (API 29),
#    writes target/resources.ap_ (for Robolectric) and R.java for each library package that has resources;
# 3. copies src/main/java to target/app-src, less the files listed in build-excludes.txt (the build's source root).
set -euo pipefail
base=$1
target=$2

# sources: everything under src/main/java but the files build-excludes.txt names (one path a line, relative to src/main/java)
rm -rf "$target/app-src"; mkdir -p "$target/app-src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | grep -vxFf <(grep -v '^#' "$base/build-excludes.txt" 2>/dev/null | sed '/^$/d'; echo /) \
  | while IFS= read -r f; do mkdir -p "$target/app-src/${f%/*}"; cp "$f" "$target/app-src/$f"; done)
aars=$target/aars/main
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
out_r=$target/generated-sources/aapt
apk=$target/resources.ap_

# framework attributes newer than API 29 that AndroidX declare-styleables name (| separated)
new_attrs='lStar'

x() { # x ARCHIVE DESTDIR : extract (an AAR's jni/ and prefab/ native libraries are of no use off-device: skipped)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -x 'jni/*' 'prefab/*' -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
for scope in main test; do
  classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
  mkdir -p "$classes" "$target/aars/$scope"
  for a in "$target/aars/$scope"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ] || [ ! -f "$classes/.aar-${d##*/}" ] || [ "$0" -nt "$classes/.aar-${d##*/}" ]; then
      rm -rf "$d"; x "$a" "$d"
      # aapt2-era values that aapt v1 rejects: <id name=".."/> and android: attrs re-declared with a format
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<dimen name="([^"]*)">(-?[0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' \
          -e 's#<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
        # aapt2 accepts a forward "@id/x" to an id made later by "@+id/x"; aapt v1 wants "@+id/x"
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        # resources for API 30+ (values-v31, drawable-night-v31, ...) name framework attrs/colors that API 29 lacks
        find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
        # framework attrs newer than API 29 in declare-styleables (android:lStar, API 31): dropped here, their R index
        # fields (ColorStateListItem_android_lStar, used by core's classes) are added back after aapt (see below)
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E "s#<attr name=\"android:($new_attrs)\"[[:space:]]*/>##g" {} +
        # aapt2 <macro>s (material >= 1.8): each @macro/x or ?macro/x becomes the macro's value, the definitions go
        if grep -rqs '<macro ' "$d/res"; then
          find "$d/res" -name '*.xml' -print0 | xargs -0 perl -e '
            my (%m, %s);
            for my $f (@ARGV) { open(my $h, "<", $f) or die; local $/; $s{$f} = <$h>;
              $m{$1} = $2 while $s{$f} =~ /<macro name="([^"]+)">\s*(.*?)\s*<\/macro>/gs }
            for my $f (@ARGV) { my $t = $s{$f};
              $t =~ s/[ \t]*<macro name="[^"]+">.*?<\/macro>\n?//gs;
              for (1..5) { $t =~ s/[\@?]macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
              next if $t eq $s{$f}; open(my $h, ">", $f) or die; print $h $t }'
        fi
      fi
      for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$classes"; done
      rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
      touch "$classes/.aar-${d##*/}"
    fi
  done
done

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# up to date? (inputs: manifest, res, unpacked AARs, this script)
stamp=$target/aapt.stamp
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -d "$out_r" ] && [ -z "$(find "$manifest" "$base/src/main/res" "$aars" "$0" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  # only libraries that declare resources need an R class
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$out_r" "$target/aapt-r"
mkdir -p "$out_r" "$target/aapt-r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$target/aapt-r" --output-text-symbols "$target/aapt-r" \
  -F "$apk"
set +x

# the app's R (com.zentato.android.R) and the library R classes
(cd "$target/aapt-r" && find . -name R.java -exec cp --parents {} "$out_r" \;)
# give back the styleable index fields of the dropped API>29 attrs (X_android_lStar = the index of X_lStar), so library
# classes that read them find the field; such values never occur in resources linked against API 29
for at in ${new_attrs//|/ }; do
  find "$out_r" -name R.java -exec sed -i -E \
    "s/^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_${at} = ([0-9]+);/&\n\1public static final int \2_android_${at} = \3;/" {} +
done
touch "$stamp"
