#!/usr/bin/env bash
# The program's start under Robolectric, with the server stand-in (README):
#   ./launch.sh [ACTIVITY_CLASS] [-Dclick="同意|确定"] [-Dextra.KEY=VALUE] [-Dshot=target/screenshots/x.png]
set -euo pipefail
cd "$(dirname "$0")"
activity=com.calvera.StartActivity
if [ $# -gt 0 ] && [[ "$1" != -D* ]]; then activity="$1"; shift; fi
exec mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dactivity="$activity" "$@"
