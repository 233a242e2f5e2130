#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) from the project dir.
# In:  target/aars.txt (AAR paths, from dependency:build-classpath).
# Out: AAR classes in target/classes, R.java in target/generated-sources/r,
#      compiled resources + assets in target/resources.ap_ (for Robolectric).
set -euo pipefail
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r" && mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes"
res=(-S src/main/res) assets=() pkgs=(com.example.framwork com.tencent.qcloud.tuikit.tuichat)
[ -d src/main/assets ] && assets+=(-A src/main/assets)
IFS=: read -ra aars < "$T/aars.txt" || true  # no final newline: read returns 1
for aar in "${aars[@]}"; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 lacks aapt2's <id name=.../>, forward @id/ refs, format= on android: attrs,
    # and the API 31 attr android:lStar (framework-res.apk is API 29).
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
