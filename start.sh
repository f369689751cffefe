#!/usr/bin/env bash
# The start: runs the app in Robolectric from its launcher and follows the commands in the file given
# (or read from standard input when no file is given). README lists the commands.
set -euo pipefail
cd "$(dirname "$0")"
if [ $# -gt 0 ]; then
    commands=$(realpath "$1")
else
    mkdir -p target
    commands=target/start-commands.txt
    cat > "$commands"
    commands=$(realpath "$commands")
fi
mvn -q -B test -Dtest=StartApp -Dstart.commands="$commands" -Dtests.redirectOutput=false -Dsurefire.failIfNoSpecifiedTests=false
