#!/usr/bin/env bash
# The start: builds, then runs the app in Robolectric with the stand-ins (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.useRealSpinnerSelection=true -Drobolectric.logging=stderr -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.talvelix.host.AppHostKt
