/*
 * Stand-in for the host framework: the fields of the program record CICMSMHR that the programs use.
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICMSMHRFragment extends RecordFragment {
}
