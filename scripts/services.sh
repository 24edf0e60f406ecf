#!/usr/bin/env bash
# 安装（Debian 包）并在本机回环地址上启动 MariaDB、Redis、RabbitMQ，创建数据库与用户。
set -euo pipefail
need=()
command -v mariadbd >/dev/null 2>&1 || command -v mysqld >/dev/null 2>&1 || need+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
command -v rabbitmq-server >/dev/null 2>&1 || need+=(rabbitmq-server)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi

# MariaDB
if ! mysqladmin ping --silent 2>/dev/null; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
  (mariadbd --user=mysql --bind-address=127.0.0.1 >/tmp/mariadb.log 2>&1 &)
  for _ in $(seq 1 60); do mysqladmin ping --silent 2>/dev/null && break; sleep 1; done
fi
mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS logistics DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'logistics'@'localhost' IDENTIFIED BY 'logistics';
CREATE USER IF NOT EXISTS 'logistics'@'127.0.0.1' IDENTIFIED BY 'logistics';
GRANT ALL PRIVILEGES ON `logistics%`.* TO 'logistics'@'localhost';
GRANT ALL PRIVILEGES ON `logistics%`.* TO 'logistics'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

# Redis
if ! redis-cli ping >/dev/null 2>&1; then
  redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save '' >/dev/null
  for _ in $(seq 1 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
fi

# RabbitMQ（guest 用户只允许本机登录）
if ! rabbitmq-diagnostics -q ping >/dev/null 2>&1; then
  export RABBITMQ_NODE_IP_ADDRESS=127.0.0.1
  (rabbitmq-server >/tmp/rabbitmq.log 2>&1 &)
fi
# 等到 AMQP 端口可连
for _ in $(seq 1 120); do (echo > /dev/tcp/127.0.0.1/5672) 2>/dev/null && break; sleep 1; done
echo "services: MariaDB, Redis, RabbitMQ running on 127.0.0.1"
