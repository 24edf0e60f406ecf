#!/usr/bin/env bash
# 编译并启动承运商替身程序（仅用 JDK）。参数为承运商类名；不给则启动 src 下全部承运商。
# 首次运行生成自签名证书（target/keystore.p12）与项目 JVM 用的信任库（target/truststore.jks）。
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes
if [ ! -f target/truststore.jks ]; then
  san=$(awk '!/^#/ && $2 != "localhost" && NF >= 2 {printf "%sdns:%s", sep, $2; sep=","}' hosts)
  keytool -genkeypair -alias carrier -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -keystore target/keystore.p12 -storepass changeit -keypass changeit \
    -dname "CN=carrier-stub" -ext "SAN=$san" >/dev/null 2>&1
  keytool -exportcert -alias carrier -keystore target/keystore.p12 -storepass changeit -file target/carrier.crt >/dev/null 2>&1
  keytool -importcert -noprompt -alias carrier -file target/carrier.crt -keystore target/truststore.jks -storepass changeit >/dev/null 2>&1
fi
javac -encoding UTF-8 -nowarn -d target/classes src/*.java
if [ $# -eq 0 ]; then
  set -- $(ls src/*.java | xargs -n1 basename | sed 's/\.java$//' | grep -v '^CarrierStub$')
fi
exec java -cp target/classes CarrierStub "$@"
