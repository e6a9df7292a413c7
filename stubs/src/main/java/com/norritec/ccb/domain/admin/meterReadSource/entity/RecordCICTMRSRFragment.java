/*
 * Stand-in for the host framework: the fields of the program record CICTMRSR that the programs use
 * (the control fields of a row maintenance record, RowMaintenanceRecord).
 */
package com.norritec.ccb.domain.admin.meterReadSource.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;

public interface RecordCICTMRSRFragment extends RowMaintenanceRecord {
}
