#!/usr/bin/env bash
# Makes, once, what reaching the stand-in server takes without touching the app's addresses: a
# certificate for wp-host.example, blogsite.example and datahub.example (key store for the server,
# trust store for the app's JVM) and a hosts file that points the names at this machine.
# Usage: make-tls.sh <folder>
set -euo pipefail
dir=$1
[ -f "$dir/truststore.p12" ] && [ -f "$dir/hosts" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/keystore.p12" "$dir/truststore.p12"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=wp-host.example" -ext "SAN=dns:wp-host.example,dns:blogsite.example,dns:datahub.example" \
  -keystore "$dir/keystore.p12" -storetype PKCS12 -storepass stubpass -noprompt
keytool -exportcert -alias stub -keystore "$dir/keystore.p12" -storepass stubpass -file "$dir/stub.cer"
keytool -importcert -alias stub -file "$dir/stub.cer" -keystore "$dir/truststore.p12" \
  -storetype PKCS12 -storepass stubpass -noprompt
echo "127.0.0.1 localhost wp-host.example blogsite.example datahub.example" > "$dir/hosts"
