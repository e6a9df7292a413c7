/*
 * Stand-in for the host framework: the fields of the program record CICRRTAN that the programs use.
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICRRTANFragment extends RecordFragment {
}
