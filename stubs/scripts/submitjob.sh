#!/usr/bin/env bash
# Stand-in for the host's script: runs a batch job now, through the runner (./run at the
# repository's root). The job class of a batch code is the setting BATCH_CLASS_<code> (for
# example BATCH_CLASS_CMSBMSOL=com.norritec.cm....); -x gives the parameters as name=value,...
#   submitjob.sh -b CODE [-x name=value,...] [-e ENV -t N -c N -u USER -l LANG -g FLAGS]
set -eu
here="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$here/../.." && pwd)"
code=""; params=""
while getopts "e:b:t:c:u:l:g:x:" option; do
	case "$option" in
		b) code="$OPTARG" ;;
		x) params="$OPTARG" ;;
		*) ;;
	esac
done
var="BATCH_CLASS_$code"
class="${!var:-}"
if [ -z "$class" ]; then
	echo "submitjob.sh: no job class for batch code '$code' (set $var)" >&2
	exit 2
fi
IFS=',' read -r -a args <<<"$params"
exec "$root/run" "$class" batchCode="$code" "${args[@]}"
