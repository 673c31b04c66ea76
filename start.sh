#!/usr/bin/env bash
# Starts the app under Robolectric: bash start.sh [ActivityClass] [key=value,...]
# With no activity it starts the manifest's launcher; .Name is short for com.test.alarmclock.Name.
set -euo pipefail
cd "$(dirname "$0")"
graphics=()
# Robolectric's native graphics library (nativeruntime-dist-compat 1.0.19) exists for x86_64 only.
if [ "$(uname -m)" = "x86_64" ]; then graphics=(-Drobolectric.graphicsMode=NATIVE); fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="${1:-}" -Dstart.extras="${2:-}" "${graphics[@]}" -DtrimStackTrace=false
