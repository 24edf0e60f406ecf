#!/usr/bin/env bash
# 构建并运行全部测试：先启动承运商替身程序（服务由 scripts/services.sh 启动），再跑 mvn verify。
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p stubs/carrier/target
bash stubs/carrier/run.sh > stubs/carrier/target/carrier.log 2>&1 &
stub=$!
trap 'kill $stub 2>/dev/null || true' EXIT
for _ in $(seq 1 60); do grep -q 'carrier stub ready' stubs/carrier/target/carrier.log 2>/dev/null && break; sleep 1; done
sleep 1
mvn -B verify "$@"
