#!/usr/bin/env bash
# Run by the build (maven-antrun-plugin) after maven-dependency-plugin has copied the AARs to
# target/aar: unpacks each one, puts its classes into target/classes (Robolectric's AARs into
# target/aar/x/test), mends the resources Debian's aapt 1 can't read as shipped, then compiles the
# app's and the libraries' resources into target/resources.ap_ and R.java for every package.
set -euo pipefail
aar=target/aar; x=$aar/x
rm -rf $x; mkdir -p $x/test target/classes target/generated-sources/r
res=(); pkgs=()
for f in $aar/*.aar $aar/test/*.aar; do
  d=$x/${f#$aar/}; d=${d%.aar}
  unzip -qo "$f" -d "$d"
  case $d in
    */test/*|*/hellocharts-library) ;;   # on the test class path, or rewritten by jarjar first
    *) [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' ;;
  esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# <id name=".."/> -> <item type="id" .../>; no format on redefined android: attrs; @id/ -> @+id/
find $x -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
find $x -path '*/res/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
