#!/usr/bin/env python3
# Replacement for the VPN servers (they can't be reached here): run inside the namespace that
# start.sh makes, it answers ICMP echo to each address of src/main/assets/lo_se after a delay of
# its own, so that pinging them gives different times. `--list` prints the addresses and delays.
import base64, json, os, socket, struct, sys, threading

ASSET = os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/assets/lo_se')


def delays():
    servers = json.loads(base64.b64decode(open(ASSET).read()))
    n = len(servers)
    # a different delay per address, from 10 ms up in steps of 50 ms (far enough apart that
    # concurrent pings keep their order), the fastest not first
    return {s['ip']: 10 + ((i * 3 + 2) % n) * 50 for i, s in enumerate(servers)}


def checksum(data):
    if len(data) % 2:
        data += b'\0'
    total = sum(struct.unpack('!%dH' % (len(data) // 2), data))
    total = (total >> 16) + (total & 0xffff)
    return ~(total + (total >> 16)) & 0xffff


def serve(table):
    recv = socket.socket(socket.AF_INET, socket.SOCK_RAW, socket.IPPROTO_ICMP)
    send = socket.socket(socket.AF_INET, socket.SOCK_RAW, socket.IPPROTO_RAW)

    def reply(src, dst, icmp):
        body = b'\0\0\0\0' + icmp[4:]  # echo reply: type 0, code 0, same id, sequence and data
        body = body[:2] + struct.pack('!H', checksum(body)) + body[4:]
        header = struct.pack('!BBHHHBBH4s4s', 0x45, 0, 20 + len(body), 0, 0, 64, 1, 0,
                             socket.inet_aton(src), socket.inet_aton(dst))
        send.sendto(header + body, (dst, 0))

    while True:
        packet, _ = recv.recvfrom(65535)
        ihl = (packet[0] & 0x0f) * 4
        src, dst = socket.inet_ntoa(packet[12:16]), socket.inet_ntoa(packet[16:20])
        icmp = packet[ihl:]
        if icmp[:1] == b'\x08' and dst in table:
            threading.Timer(table[dst] / 1000, reply, (dst, src, icmp)).start()


if __name__ == '__main__':
    if sys.argv[1:] == ['--list']:
        for ip, ms in delays().items():
            print(ip, ms)
    else:
        serve(delays())
