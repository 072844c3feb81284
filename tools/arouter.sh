#!/usr/bin/env bash
# ARouter's route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$app, $$Group$$<group>, ...),
# which Gradle builds make with kapt: runs arouter-compiler over the compiled @Route classes (javac
# -proc:only takes class names) and compiles what it writes into target/classes.
# arouter-compiler 1.5.2 looks the fragment type up as android.support.v4.app.Fragment: a jetified copy
# of it (tools/Jetify.java, strings too) looks up androidx.fragment.app.Fragment.
# Usage: arouter.sh <basedir> <compile classpath>
set -euo pipefail
BASE="$1"; CP="$2"; T="$BASE/target"; A="$T/arouter"
classes=$(grep -Rl '@Route(' "$T/sources" | sed -e "s#^$T/sources/##" -e 's#\.\(kt\|java\)$##' -e 's#/#.#g' | sort)
[ -n "$classes" ] || exit 0
if [ ! -d "$A/jetified" ]; then
  mkdir -p "$A/jetified"; unzip -q -o "$A/processor/arouter-compiler-1.5.2.jar" -d "$A/jetified"
  java -Djetify.strings=true -cp "$T/kae/asm.jar:$T/kae/asm-tree.jar:$T/kae/asm-commons.jar" "$BASE/tools/Jetify.java" "$A/jetified"
fi
PP="$A/jetified"; for j in "$A"/processor/*.jar; do case "$j" in *arouter-compiler*) ;; *) PP="$PP:$j" ;; esac; done
rm -rf "$A/gen"; mkdir -p "$A/gen"
if ! javac -nowarn -proc:only -processorpath "$PP" -AAROUTER_MODULE_NAME=app -s "$A/gen" -cp "$T/classes:$CP" $classes > "$A/log" 2>&1; then
  grep -v '^Note: ARouter' "$A/log"; exit 1
fi
javac -nowarn -d "$T/classes" -cp "$T/classes:$CP" $(find "$A/gen" -name '*.java')
echo "arouter: route tables for $(echo $classes | wc -w) classes"
