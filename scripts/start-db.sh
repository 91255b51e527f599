#!/bin/bash
# localhost:3307 に MariaDB を用意し、データベース orderApp を作成する（何度実行してもよい）
set -e
DATADIR="${ORDERAPP_DB_DIR:-/var/lib/orderApp-mariadb}"
SQL="CREATE DATABASE IF NOT EXISTS orderApp"

# すでに 3307 で応答があれば、データベースの作成だけ行う
if mariadb-admin --protocol=tcp -h 127.0.0.1 -P 3307 -u root ping >/dev/null 2>&1; then
	mariadb --protocol=tcp -h 127.0.0.1 -P 3307 -u root -e "$SQL"
	exit 0
fi

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
export PATH="$PATH:/usr/sbin"

if [ ! -d "$DATADIR/mysql" ]; then
	mkdir -p "$DATADIR"
	mariadb-install-db --user=root --auth-root-authentication-method=normal --datadir="$DATADIR" >/dev/null
fi

mariadbd --user=root --datadir="$DATADIR" --port=3307 --bind-address=127.0.0.1 \
	--socket="$DATADIR/mariadb.sock" --pid-file="$DATADIR/mariadb.pid" >"$DATADIR/mariadb.log" 2>&1 &

for i in $(seq 1 60); do
	if mariadb-admin --protocol=tcp -h 127.0.0.1 -P 3307 -u root ping >/dev/null 2>&1; then
		mariadb --protocol=tcp -h 127.0.0.1 -P 3307 -u root -e "$SQL"
		echo "MariaDB: 127.0.0.1:3307 (orderApp)"
		exit 0
	fi
	sleep 1
done
echo "MariaDB が起動しません: $DATADIR/mariadb.log" >&2
exit 1
