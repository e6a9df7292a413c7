/*
 * Carries an adjustment's field values and version apart from the entity, for reading state and
 * for proposing changes that are applied later through setDTO or newEntity.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings({ "unused", "javadoc" })
public class CmBillRevAdjusment_DTO extends AbstractDataTransferObject<CmBillRevAdjusment> implements Versioned {

  private long version;

  // With defaults of empty strings and Money.ZERO, a fresh DTO returns non-null values from these
  // getters until a setter stores null.
  private String adjustmentId = "";

  private String adjustmentType = "";

  private Money currentAmount = Money.ZERO;

  private String billRevAdjEx1 = "";

  public String entityName() {
    return "cmBillRevAdjusment";
  }

  public CmBillRevAdjusment_DTO() {
    super();
  }

  // Casts the id kept by the base class to this entity's composite id type.
  public CmBillRevAdjusment_Id getId() {
    return (CmBillRevAdjusment_Id) getAbstractId();
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getAdjustmentId() {
    return adjustmentId;
  }

  public void setAdjustmentId(String value) {
    adjustmentId = value;
  }

  public String getAdjustmentType() {
    return adjustmentType;
  }

  public void setAdjustmentType(String value) {
    adjustmentType = value;
  }

  public Money getCurrentAmount() {
    return currentAmount;
  }

  public void setCurrentAmount(Money value) {
    currentAmount = value;
  }

  public String getBillRevAdjEx1() {
    return billRevAdjEx1;
  }

  public void setBillRevAdjEx1(String value) {

    // Unlike the other setters, this one passes the value through modifyVarCharString with its
    // field name and 12, the same 12 given to the billRevAdjEx1 column metadata.
    billRevAdjEx1 = modifyVarCharString("billRevAdjEx1", value, 12);

  }

  // Builds an entity from this DTO through the base class; the id should be set first, as
  // CmBillRevAdjusments_Gen.add does.
  public CmBillRevAdjusment newEntity() {
    return (CmBillRevAdjusment) abstractNewEntity();
  }

}
