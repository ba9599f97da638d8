#!/bin/bash
# Stand-in for the app's hosted Parse backend: the real parse-server from npm on PostgreSQL, holding
# the rows of data.json, and a plain static server for the pictures that the rows point to. All
# listen on 127.0.0.1 and run in the background; a second run finds them running and does nothing.
set -e
cd "$(dirname "$0")"
curl -sf http://127.0.0.1:1337/health > /dev/null && { echo "already running"; exit 0; }

ls /usr/lib/postgresql/*/bin/initdb > /dev/null 2>&1 || { apt-get update && apt-get install -y postgresql; }
bin=$(ls -d /usr/lib/postgresql/*/bin | tail -n 1)
data=/var/tmp/parse-stub-pg
if [ ! -d $data ]; then
  install -d -o postgres $data
  su postgres -c "$bin/initdb -D $data -A trust -U postgres" > /dev/null
  fresh=1
fi
su postgres -c "$bin/pg_ctl -D $data status" > /dev/null ||
  su postgres -c "$bin/pg_ctl -D $data -o '-h 127.0.0.1 -p 5433 -k /tmp' -l $data/log -w start"
[ -z "$fresh" ] || su postgres -c "$bin/createuser -h 127.0.0.1 -p 5433 parse && $bin/createdb -h 127.0.0.1 -p 5433 -O parse parse"

[ -d node_modules ] || npm install --no-audit --no-fund
nohup node_modules/.bin/parse-server --appId YOUR_PARSE_APP_ID --masterKey YOUR_PARSE_MASTER_KEY \
  --restAPIKey YOUR_PARSE_MASTER_KEY --databaseURI postgres://parse@127.0.0.1:5433/parse \
  --host 127.0.0.1 --port 1337 --mountPath / > /var/tmp/parse-server.log 2>&1 &
curl -sf http://127.0.0.1:8000/ > /dev/null ||
  { nohup python3 -m http.server 8000 --bind 127.0.0.1 --directory pictures > /dev/null 2>&1 & }
for i in $(seq 120); do curl -sf http://127.0.0.1:1337/health > /dev/null && break; sleep 1; done

# the classes and their columns, then the rows of data.json where a class has none yet
node -e '
const data = require("./data.json");
const headers = {"X-Parse-Application-Id": "YOUR_PARSE_APP_ID", "X-Parse-Master-Key": "YOUR_PARSE_MASTER_KEY", "Content-Type": "application/json"};
const call = (method, path, body) => fetch("http://127.0.0.1:1337/" + path, {method, headers, body: JSON.stringify(body)}).then(r => r.json());
(async () => {
  for (const [className, rows] of Object.entries(data)) {
    const fields = {};
    for (const [name, value] of Object.entries(rows[0])) fields[name] = {type: Array.isArray(value) ? "Array" : "String"};
    await call("POST", "schemas/" + className, {className, fields});
    if ((await call("GET", "classes/" + className)).results.length === 0)
      for (const row of rows) await call("POST", "classes/" + className, row);
  }
})();'
echo "Parse at http://127.0.0.1:1337/classes/, pictures at http://127.0.0.1:8000/"
