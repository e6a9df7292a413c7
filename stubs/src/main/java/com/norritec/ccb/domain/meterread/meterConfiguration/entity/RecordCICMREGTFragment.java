/*
 * Stand-in for the host framework: the fields of the program record CICMREGT that the programs use.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICMREGTFragment extends RecordFragment {
}
