/*
 * Stand-in for the host framework: the message numbers of the payment programs, over those all subsystems share (stand-in numbers 20001..).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.domain.common.data.FieldCICZMSG8;

@FieldChoices
public interface FieldCICPMSG8 extends FieldCICZMSG8 {
}
