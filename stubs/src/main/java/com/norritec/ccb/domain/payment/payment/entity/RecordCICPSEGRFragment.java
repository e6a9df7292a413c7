/*
 * Stand-in for the host framework: the fields of the program record CICPSEGR that the programs use.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICPSEGRFragment extends RecordFragment {
}
