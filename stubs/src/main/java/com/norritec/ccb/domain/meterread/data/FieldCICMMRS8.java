/*
 * Stand-in for the host framework: the conditions of the field type FieldCICMMRS8 (codes are the stand-in's).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.types.StringField;

@FieldChoices
public interface FieldCICMMRS8 extends StringField {
}
