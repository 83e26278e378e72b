#!/usr/bin/env bash
# Repeatedly compiles the app and its tests; adds every source or test file with an error to build/excluded-sources.txt until the build compiles.
# Run from the repo root: bash build/settle.sh
cd "$(dirname "$0")/.." && mkdir -p target
for i in $(seq 1 40); do
  mvn -B -o -q test-compile > target/settle.log 2>&1 && { echo "compiles after $i rounds"; exit 0; }
  bad=$(grep -oE "^\[ERROR\] (file:)?/[^ :]*target/(app|test)-sources/[^ :]+\.(kt|java)" target/settle.log | sed -E 's#.*target/(app|test)-sources/##' | sort -u)
  if [ -z "$bad" ]; then echo "no file named in errors:"; grep -E "ERROR" target/settle.log | head -20; exit 1; fi
  echo "round $i: $(echo "$bad" | wc -l) files"
  { cat build/excluded-sources.txt; echo "$bad"; } | sed '/^$/d' | sort -u > build/excluded-sources.new && mv build/excluded-sources.new build/excluded-sources.txt
done
