#!/usr/bin/env bash
# Builds the project, then starts the server stand-in ("./run.sh server", the default) or runs the
# API example in-process ("./run.sh example"). Settings: SERVER_PORT (default 50000).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -Dmaven.test.skip=true package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="$(cat 003_support/target/classpath.txt):003_support/target/classes"
case "${1:-server}" in
  server)  exec java -cp "$CP" -Dserver.port="${SERVER_PORT:-50000}" -Dsys.global.dir=config standin.Server ;;
  example) exec java -cp "$CP" example/Example.java ;;
  *)       echo "usage: $0 [server|example]" >&2; exit 2 ;;
esac
