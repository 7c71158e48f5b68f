#!/usr/bin/env bash
# Starts the program here: builds it, then launches the launcher activity under Robolectric (the
# app's host on this machine) with the local API server of stubs/ started in-process, and prints
# what the first screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -DbuildDir="$PWD/target-start" -Dtest='LaunchTest#laterRunsOpenTheMainScreen'
sed -n '/^MainActivity shows:/,$p' target-start/surefire-reports/com.caldatra.app.LaunchTest-output.txt
