#!/usr/bin/env bash
# Stand-in for the host's script: stops the SBM schedulers that acmeScheduleSBMJob.sh started
# (the process ids kept in SBM_RUN_DIR, default /tmp/sbm-scheduler).
run_dir="${SBM_RUN_DIR:-/tmp/sbm-scheduler}"
for pid_file in "$run_dir"/*.pid; do
	[ -f "$pid_file" ] || continue
	pid="$(cat "$pid_file")"
	kill "$pid" 2>/dev/null && echo "stopped process $pid"
	rm -f "$pid_file"
done
exit 0
