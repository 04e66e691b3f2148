#!/usr/bin/env bash
# Builds the app and runs all tests from a clean checkout: installs aapt and the framework resources
# (Debian packages) when missing, then one Maven run with no Kotlin daemon left behind.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
exec mvn -B -ntp -Dkotlin.compiler.daemon=false test "$@"
