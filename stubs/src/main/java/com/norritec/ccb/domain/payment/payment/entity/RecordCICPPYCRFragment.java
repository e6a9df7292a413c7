/*
 * Stand-in for the host framework: the fields of the program record CICPPYCR that the programs use.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICPPYCRFragment extends RecordFragment {
}
