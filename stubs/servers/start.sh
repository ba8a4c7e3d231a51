#!/usr/bin/env bash
# Replacement for the VPN servers (they can't be reached here), run as root: a network namespace
# holds every address that src/main/assets/lo_se lists (198.18.0.0/24 is routed into it), the
# kernel's own echo replies are off there, and responder.py answers ICMP echo after a different
# delay per address. Idempotent: running it again leaves the namespace as it is and restarts the
# responder, so that it always answers with responder.py's current delays: it stops only the
# responder that it started before, by the process id recorded in /tmp/vpn-servers.pid.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
ns=vpn-servers
ip netns list | grep -qw "$ns" || ip netns add "$ns"
if ! ip link show vpnsrv-host >/dev/null 2>&1; then
  ip link add vpnsrv-host type veth peer name vpnsrv-ns
  ip link set vpnsrv-ns netns "$ns"
fi
ip addr replace 198.18.1.1/30 dev vpnsrv-host
ip link set vpnsrv-host up
ip netns exec "$ns" ip addr replace 198.18.1.2/30 dev vpnsrv-ns
ip netns exec "$ns" ip link set vpnsrv-ns up
ip netns exec "$ns" ip link set lo up
ip netns exec "$ns" sysctl -qw net.ipv4.icmp_echo_ignore_all=1
python3 "$here/responder.py" --list | while read -r addr _; do
  ip netns exec "$ns" ip addr replace "$addr/32" dev lo
done
ip netns exec "$ns" ip route replace default via 198.18.1.1
ip route replace 198.18.0.0/24 via 198.18.1.2
pidfile=/tmp/vpn-servers.pid
old=$(cat "$pidfile" 2>/dev/null || true)
if [ -n "$old" ] && tr '\0' ' ' 2>/dev/null <"/proc/$old/cmdline" | grep -q "responder.py serve"; then
  kill "$old"
  for _ in $(seq 50); do kill -0 "$old" 2>/dev/null || break; sleep 0.1; done
fi
nohup ip netns exec "$ns" python3 "$here/responder.py" serve >/tmp/vpn-servers.log 2>&1 &
echo $! >"$pidfile"
python3 "$here/responder.py" --list
