/*
 * Stand-in for the host framework: the message numbers of the payment programs (those shared by all subsystems).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.domain.common.data.FieldCICZMSG8;

@FieldChoices
public interface FieldCICPMSG8 extends FieldCICZMSG8 {
}
