#!/usr/bin/env python3
"""git merge driver for app/excluded.txt: a file stays excluded only while both sides keep it; a line added on
either side is kept. Usage (set in .git/config): merge-excluded.py %O %A %B"""
import sys
base, ours, theirs = (set(open(p).read().split("\n")) for p in sys.argv[1:4])
keep = (ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], "w").write("\n".join(sorted(l for l in keep if l)) + "\n")
