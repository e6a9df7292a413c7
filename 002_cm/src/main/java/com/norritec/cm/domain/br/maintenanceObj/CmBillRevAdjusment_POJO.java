/*
 * Plain holder for an adjustment's id, field values and version, with no freshness checks or
 * conversions; its id uses the CmBillRevAdjusment_POJO_Id form of the composite key.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.Money;

@SuppressWarnings({ "unused", "javadoc" })
public class CmBillRevAdjusment_POJO {

  // Fields.

  private CmBillRevAdjusment_POJO_Id id;

  // Setters here store values exactly as given, without the modifyVarCharString step that the DTO
  // applies to billRevAdjEx1.
  private String adjustmentId;

  private String adjustmentType;

  private Money currentAmount;

  private String billRevAdjEx1;

  // Version Property
  public long version;

  // Composite Id
  public CmBillRevAdjusment_POJO_Id getId() {
    return id;
  }

  public void setId(CmBillRevAdjusment_POJO_Id newId) {
    id = newId;
  }

  // End of Composite Id
  public String getAdjustmentId() {
    return adjustmentId;
  }

  public void setAdjustmentId(String value) {
    this.adjustmentId = value;
  }

  public String getAdjustmentType() {
    return adjustmentType;
  }

  public void setAdjustmentType(String value) {
    this.adjustmentType = value;
  }

  public Money getCurrentAmount() {
    return currentAmount;
  }

  public void setCurrentAmount(Money value) {
    this.currentAmount = value;
  }

  public String getBillRevAdjEx1() {
    return billRevAdjEx1;
  }

  public void setBillRevAdjEx1(String value) {
    this.billRevAdjEx1 = value;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  @Override
  public String toString() {
    // Expects id to be set; the result is "Entity: " followed by the id's own string form.
    StringBuilder sb = new StringBuilder("Entity: ");
    sb.append(id.toString());
    return sb.toString();
  }

}
