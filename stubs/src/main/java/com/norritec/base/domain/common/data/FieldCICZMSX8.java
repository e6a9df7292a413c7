/*
 * Stand-in for the host framework: the message number field of ZMSGN (MESSAGE-NBR).
 */
package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.NumberField;

public interface FieldCICZMSX8 extends NumberField {
}
