#!/usr/bin/env bash
# The start: builds, then runs the app in Robolectric with the stand-ins (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test </dev/null >&2
# Robolectric draws the views (for `shot`) only in its native graphics mode, whose library
# nativeruntime-dist-compat holds for Linux on x86_64 and for macOS, not for Linux on Arm.
mode=LEGACY
case "$(uname -s)-$(uname -m)" in Linux-x86_64|Darwin-*) mode=NATIVE ;; esac
exec java -Drobolectric.graphicsMode=$mode -Drobolectric.usePreinstrumentedJars=false -Drobolectric.useRealSpinnerSelection=true -Drobolectric.logging=stderr -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.talvelix.host.AppHostKt
