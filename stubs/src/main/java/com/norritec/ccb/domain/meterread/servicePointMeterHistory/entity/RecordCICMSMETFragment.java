/*
 * Stand-in for the host framework: the fields of the program record CICMSMET that the programs use.
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICMSMETFragment extends RecordFragment {
}
