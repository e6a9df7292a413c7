package com.norritec.cm.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.types.StringField;

/**
 * Each state is a single letter, and its tester and setter must use the same letter.
 * isMtrStatusIsValid lists every letter, so a new state has to be added there as well.
 */
@FieldChoices
public interface FieldCMCMMSF8 extends StringField {
  /** Meter Status Flag of Active */
  @StringFieldTester(values = { "A" })
  public boolean isMtrStatusFlgActive();

  /** Meter Status Flag of Active */
  @StringFieldSetter("A")
  public void setMtrStatusFlgActive();

  /** Meter Status Flag of Faulty */
  @StringFieldTester(values = { "F" })
  public boolean isMtrStatusFlgFaulty();

  /** Meter Status Flag of Faulty */
  @StringFieldSetter("F")
  public void setMtrStatusFlgFaulty();

  /** Meter Status Flag of Ordered */
  @StringFieldTester(values = { "O" })
  public boolean isMtrStatusFlgOrdered();

  /** Meter Status Flag of Ordered */
  @StringFieldSetter("O")
  public void setMtrStatusFlgOrdered();

  /** Meter Status Flag of Retired */
  @StringFieldTester(values = { "R" })
  public boolean isMtrStatusFlgRetired();

  /** Meter Status Flag of Retired */
  @StringFieldSetter("R")
  public void setMtrStatusFlgRetired();

  /** Meter Status Flag is a valid value */
  @StringFieldTester(values = { "A", "F", "O", "R" })
  public boolean isMtrStatusIsValid();

}
