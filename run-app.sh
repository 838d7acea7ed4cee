#!/bin/bash
# Starts the app under Robolectric from the command line, against the server stand-in in stubs/server:
# runs the launcher activity, follows each screen's hand-over, prints each view tree and saves a PNG of each.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B org.codehaus.mojo:exec-maven-plugin:3.1.0:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -cp %classpath com.example.shopping99.RunApp ${1:-target/screenshots}"
