/*
 * Serves as the base for the ledger entity, declaring a read accessor for each ledger field plus
 * DTO exchange and deletion. Every one of those methods throws UnsupportedOperationException here,
 * so a concrete subclass must override each one before the entity can be read, updated through
 * setDTO, or deleted. thisEntity is the only method with working behaviour: it returns this object
 * cast to CmTcsTdsLedger.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.BillStatusLookup;

import java.math.BigInteger;

public abstract class CmTcsTdsLedger_Gen extends AbstractBusinessEntity<CmTcsTdsLedger>
{
  /**
   * The cast succeeds only when the runtime object also implements CmTcsTdsLedger; otherwise it
   * raises ClassCastException.
   */
  protected CmTcsTdsLedger thisEntity()
  {
    return (CmTcsTdsLedger)this;
  }

  /**
   * Throws until overridden; the return type narrows the id to CmTcsTdsLedger_Id.
   */
  public CmTcsTdsLedger_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAdjustmentId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getBillCreDttm()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillCycle()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillMonth()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed as BillStatusLookup here, while the bean class below stores the same value as a
   * HibernatePOJOLookup.
   */
  public BillStatusLookup getBillStatus()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getBillYear()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBusinessObjectDataArea()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getCeilingAmt()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getCreationDateTime()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getCurrCycleCharge()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getEndDate()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getFinancialYear()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGroupCd()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPanCard()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPanGrpId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPreChkID()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSdoID()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getStartDate()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTanNo()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getTdsTcsAmt()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Uses the ICU BigDecimal, matching the DTO's field type.
   */
  public BigDecimal getTdsTcsChargedAmount()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTdsTcsChargedFlag()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getTdsTcsExemptFlag()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Money getTotalCummulativeAmt()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed overload that takes the ledger DTO directly; it throws here, like the generic overload
   * below.
   */
  public void setDTO(CmTcsTdsLedger_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Throws until overridden; once overridden, it is the counterpart to setDTO.
   */
  public CmTcsTdsLedger_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Generic overload from the base entity contract; it throws here as well.
   */
  public void setDTO(DataTransferObject<CmTcsTdsLedger> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Removal throws here, so deletion works only through a subclass override.
   */
  public void delete()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
