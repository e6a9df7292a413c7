/*
 * Stand-in for the host framework: the message numbers of the fieldorder programs, over those all subsystems share (stand-in numbers 20001..).
 */
package com.norritec.ccb.domain.fieldorder.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.domain.common.data.FieldCICZMSG8;

@FieldChoices
public interface FieldCICOMSG8 extends FieldCICZMSG8 {
}
