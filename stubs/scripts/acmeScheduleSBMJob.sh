#!/usr/bin/env bash
# Stand-in for the host's script: starts the SBM scheduler for the batch code (CMSBMSOL: the
# program CmSBMSOLtBatchTaskScheduler) in the background on this machine, with the same settings
# as the caller (util.db.url, sbm.scripts.dir from UTIL_DB_URL, SBM_SCRIPTS_DIR), and keeps its
# process id in SBM_RUN_DIR (default /tmp/sbm-scheduler) for acmeStopSBMScheduler.sh.
#   acmeScheduleSBMJob.sh ENVIRONMENT BATCHCODE
set -eu
here="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$here/../.." && pwd)"
run_dir="${SBM_RUN_DIR:-/tmp/sbm-scheduler}"
mkdir -p "$run_dir"
case "${2:-CMSBMSOL}" in
	CMSBMSOL) main=com.norritec.cm.domain.util.CmSBMSOLtBatchTaskScheduler ;;
	*) main=com.norritec.cm.domain.util.CmSBMExtractBatchTaskScheduler ;;
esac
cp="${SBM_CLASSPATH:-$root/target/classes:$(cat "$root/target/classpath.txt")}"
nohup java -Dutil.db.url="${UTIL_DB_URL:-jdbc:h2:file:$root/target/db/cisadm}" -Dsbm.scripts.dir="${SBM_SCRIPTS_DIR:-$here}" \
	-cp "$cp" "$main" HSYS "" ENG 0 1 1 "$(date +%Y-%m-%d)" 200 15 N N N N PD 10 DEFAULT "${SBM_TIMER_MS:-10000}" \
	>"$run_dir/${2:-CMSBMSOL}.log" 2>&1 &
echo $! >"$run_dir/${2:-CMSBMSOL}.pid"
echo "started $main for ${1:-} ${2:-}: process $!"
