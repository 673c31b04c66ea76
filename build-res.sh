#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, res/ into target/aar-res) and runs
# Debian's aapt over src/main/res plus the libraries' res, making R.java for the app and every
# library package, and target/app.ap_ for Robolectric. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/aar-tmp $T/generated-sources/r
mkdir -p $T/classes $T/aar-res $T/aar-tmp $T/generated-sources/r

# Attributes the API-29 framework knows, to drop newer android: attrs from library styleables.
aapt dump resources $FW | sed -n 's/.*android:attr\/\([A-Za-z_0-9]*\):.*/\1/p' | sort -u > $T/aar-tmp/fw-attrs.txt

packages=()
IFS=":" read -ra aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  tmp=$T/aar-tmp/$name
  mkdir -p "$tmp"
  unzip -qo "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d $T/classes
  for j in "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$tmp/res" ] && [ -s "$tmp/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    out=$T/aar-res/$name
    mkdir -p "$out"
    for d in "$tmp"/res/*; do
      dn=$(basename "$d")
      # Resource folders for API 30 and later are left out: aapt links against API 29.
      if [[ "$dn" =~ -v([0-9]+) ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
      cp -r "$d" "$out/"
    done
    find "$out" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -i -pe '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")/$1$2/g;
      s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
    '
    find "$out" -name '*.xml' ! -path '*/values*' -exec perl -i -pe 's/="\@id\//="\@+id\//g' {} +
  fi
done

# Material's <macro> entries: inline each @macro/x, then drop the macros.
macros=$T/aar-tmp/macros.txt
cat $(grep -rl '<macro ' $T/aar-res 2>/dev/null) /dev/null | perl -ne 'print "$1\t$2\n" if /<macro name="([^"]*)">([^<]*)<\/macro>/' > $macros
if [ -s $macros ]; then
  find $T/aar-res -name '*.xml' | xargs grep -l -e '@macro/' -e '<macro ' | while read -r f; do
    perl -i -e '
      open(M, "<", $ARGV[0]); my %m; while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v; } close M; shift @ARGV;
      $^I = ""; while (<>) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; s/^\s*<macro [^>]*>[^<]*<\/macro>\s*$//; print; }
    ' $macros "$f"
  done
fi

# Styleable android: attrs that API 29 lacks (android:lStar ...) are removed.
find $T/aar-res -path '*/values*' -name '*.xml' | xargs grep -l 'attr name="android:' | while read -r f; do
  perl -i -e '
    open(F, "<", $ARGV[0]); my %ok; while (<F>) { chomp; $ok{$_} = 1; } close F; shift @ARGV;
    $^I = ""; while (<>) { if (/<attr name="android:([A-Za-z_0-9]+)"\s*\/>/ && !$ok{$1}) { next; } print; }
  ' $T/aar-tmp/fw-attrs.txt "$f"
done

args=(-S src/main/res)
for d in $T/aar-res/*; do args+=(-S "$d"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.test.alarmclock$' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$extra" "${args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets )

# Library bytecode links to ColorStateListItem_android_lStar, which API 29 lacks: alias it.
for f in $(grep -rl 'int ColorStateListItem_lStar' $T/generated-sources/r); do
  perl -i -pe 's/^(\s*)public static final int ColorStateListItem_lStar\s*=\s*(\d+);/$1public static final int ColorStateListItem_lStar=$2;\n$1public static final int ColorStateListItem_android_lStar=$2;/' "$f"
done
rm -rf $T/aar-tmp
