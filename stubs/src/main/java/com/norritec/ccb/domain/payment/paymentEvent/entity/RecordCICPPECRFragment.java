/*
 * Stand-in for the host framework: the fields of the program record CICPPECR that the programs use.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import com.norritec.base.api.program.types.RecordFragment;

public interface RecordCICPPECRFragment extends RecordFragment {
}
