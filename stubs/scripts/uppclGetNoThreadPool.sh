#!/usr/bin/env bash
# Stand-in for the host's script: exits with the number of thread pools of the given name
# (SBMSOL) that are running, which CMSBMSolBatchTask reads as its exit code. There is no thread
# pool on this machine: the number is the setting SBM_THREAD_POOLS (default 1).
#   uppclGetNoThreadPool.sh POOL
echo "thread pool ${1:-}: ${SBM_THREAD_POOLS:-1} running"
exit "${SBM_THREAD_POOLS:-1}"
