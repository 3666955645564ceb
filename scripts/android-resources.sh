#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin). Maven puts no AAR on a class path, so this unpacks each AAR's
# classes into target/classes ("main") or target/test-classes ("test"), and for "main" runs
# Debian's aapt once over the app's and every library's resources: R classes for all of them,
# sharing ids, in target/generated-sources/r, and the resource package target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
if [ "$1" = test ]; then aars=$target/test-aars classes=$target/test-classes; else aars=$target/aars classes=$target/classes; fi
mkdir -p "$classes"
res_args=() packages=()
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="x"/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
[ "$1" = test ] && exit 0
mkdir -p $target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J $target/generated-sources/r -F $target/resources.ap_
