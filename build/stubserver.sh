#!/usr/bin/env bash
# Settings for the stand-in server (stubs/com/cyrolix/stubserver), run from pom.xml with the
# target directory; writes target/stubserver/:
# - hosts: the operator's host names mapped to this machine, for -Djdk.net.hosts.file;
# - stubserver.p12 (password changeit): the JDK's trusted certificates plus a key and a
#   self-signed certificate for those names. The tests and the start trust it
#   (-Djavax.net.ssl.trustStore) and the stand-in server serves https with it.
set -euo pipefail
target=$1
dir=$target/stubserver
names="arp.example app.example item-service.example lis.example updates.example apk-bucket.example service.example agri-host.example shop.example"
mkdir -p "$dir"
{
  echo "127.0.0.1 localhost $HOSTNAME"
  for name in $names; do echo "127.0.0.1 $name"; done
} > "$dir/hosts"
store=$dir/stubserver.p12
if [ ! -f "$store" ]; then
  cacerts=$(dirname "$(readlink -f "$(command -v keytool)")")/../lib/security/cacerts
  keytool -importkeystore -noprompt -srckeystore "$cacerts" -srcstorepass changeit \
    -destkeystore "$store" -deststoretype PKCS12 -deststorepass changeit >/dev/null 2>&1
  san=$(for name in $names; do printf 'dns:%s,' "$name"; done)
  keytool -genkeypair -noprompt -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=updates.example" -ext "SAN=${san%,}" -keystore "$store" -storetype PKCS12 -storepass changeit
fi
