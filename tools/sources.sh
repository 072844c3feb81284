#!/usr/bin/env bash
# Links into target/sources every source file that the build compiles: src/main/java and each
# stubs/<library>/java, less the files that left-out.txt names (one path a line, '#' comments).
# kotlinc and javac both read target/sources, so the one list holds for both compilers.
set -euo pipefail
BASE="$(cd "${1:-.}" && pwd)"
OUT="$BASE/target/sources"
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' left-out.txt | sort -u > "$BASE/target/left-out.sorted"
n=0
while IFS= read -r f; do
  case "$f" in
    src/main/java/*) rel="${f#src/main/java/}" ;;
    stubs/*/java/*) rel="${f#stubs/*/java/}" ;;
  esac
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -s "$BASE/$f" "$OUT/$rel"
  n=$((n + 1))
done < <( { find src/main/java -type f \( -name '*.kt' -o -name '*.java' \); \
            find stubs -path 'stubs/*/java/*' -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null || true; } \
          | sort | comm -23 - "$BASE/target/left-out.sorted")
echo "sources: $n files compiled, $(wc -l < "$BASE/target/left-out.sorted") left out"
