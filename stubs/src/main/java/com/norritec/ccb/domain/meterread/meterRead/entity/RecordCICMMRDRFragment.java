/*
 * Stand-in for the host framework: the fields of the program record CICMMRDR that the programs use
 * (the control fields of a row maintenance record, RowMaintenanceRecord).
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.domain.common.data.RowMaintenanceRecord;

public interface RecordCICMMRDRFragment extends RowMaintenanceRecord {
}
