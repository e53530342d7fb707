#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in backend server, follows it from the launcher
# to Home, optionally opens one route, and prints each screen (PNG files in target/screens).
# usage: bash run.sh [route] [key=value,...]     e.g. bash run.sh /read/novel novel_id=1
set -eu
cd "$(dirname "$0")"
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.route="${1:-}" -Dstart.extras="${2:-}" -Dsurefire.useFile=false -DtrimStackTrace=true
