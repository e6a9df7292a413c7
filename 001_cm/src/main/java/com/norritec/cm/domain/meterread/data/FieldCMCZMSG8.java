package com.norritec.cm.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.ccb.domain.payment.data.FieldCICPMSG8;

/**
 * These message numbers are added on top of FieldCICPMSG8, and each tester and setter pair shares
 * one number. The numbers are not in order (10041 comes before 10030), so search the whole list
 * before reusing a value.
 */
@FieldChoices
public interface FieldCMCZMSG8 extends FieldCICPMSG8 {

  /** Common Batch Parm Missing */
  @NumberFieldTester(values = { 10001L })
  public boolean isCommonBatchParmMiss();

  /** Common Batch Parm Missing */
  @NumberFieldSetter(10001L)
  public void setCommonBatchParmMiss();

  /** Common Batch Parm Invalid */
  @NumberFieldTester(values = { 10002L })
  public boolean isCommonBatchParmInv();

  /** Common Batch Parm Invalid */
  @NumberFieldSetter(10002L)
  public void setCommonBatchParmInv();

  /** Upload Batch Control Char Type Code Not Adhoc */
  @NumberFieldTester(values = { 10041L })
  public boolean isUplbCharTypeCdNotAdh();

  /** Upload Batch Control Char Type Code Not Adhoc */
  @NumberFieldSetter(10041L)
  public void setUplbCharTypeCdNotAdh();

  /** PDC: Frequency Char Type Code Missing. */
  @NumberFieldTester(values = { 10030L })
  public boolean isPdcnpCharTypeCdMiss();

  /** PDC: Frequency Char Type Code Missing. */
  @NumberFieldSetter(10030L)
  public void setPdcnpCharTypeCdMiss();

  /** PDC Frequency Char Type Code Not Predefined Value Characteristic */
  @NumberFieldTester(values = { 10031L })
  public boolean isPdcnpCharTypeCdNotPV();

  /** PDC Frequency Char Type Code Not Predefined Value Characteristic */
  @NumberFieldSetter(10031L)
  public void setPdcnpCharTypeCdNotPV();

  /** PDC Frequency Char Not DepCTRL. */
  @NumberFieldTester(values = { 10032L })
  public boolean isPdcnpCharEntityNotDepCTRL();

  /** PDC Frequency Char Not DepCTRL. */
  @NumberFieldSetter(10032L)
  public void setPdcnpCharEntityNotDepCTRL();

}
