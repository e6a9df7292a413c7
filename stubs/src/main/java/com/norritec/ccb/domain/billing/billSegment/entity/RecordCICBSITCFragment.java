/*
 * Stand-in for the host framework: the fields of the program record CICBSITC that the programs use.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICBSITCFragment extends RecordFragment {
}
