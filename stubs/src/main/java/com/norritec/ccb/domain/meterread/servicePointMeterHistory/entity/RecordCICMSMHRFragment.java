/*
 * Stand-in for the host framework: the fields of the program record CICMSMHR that the programs use
 * (the control fields of a row maintenance record, RowMaintenanceRecord).
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;

public interface RecordCICMSMHRFragment extends RowMaintenanceRecord {
}
