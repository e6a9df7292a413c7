/*
 * Abstract base for the CmLpsc entity in which every accessor, the bill fetch, both DTO methods
 * and delete throw UnsupportedOperationException, so a concrete subclass has to override each one
 * before it can be used. CmLpsc_Per does this through CmLpsc_Impl, backing each value with a field
 * and a DTO round trip. The class holds the account id and the bill key and can resolve the Bill
 * itself, next to the amount, date, day-count and flag values. thisEntity casts to CmLpsc, so it
 * works only on subclasses that also implement CmLpsc, as CmLpsc_Per does.
 */
package com.norritec.cm.domain.billing.lpc;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.cm.api.lookup.LpcFlgLookup;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;

import java.math.BigInteger;

/**
 * The generated superclass for the CmLpsc business object.
 * Every accessor here is expected to be overridden by the generated persistence code.
*/
// Generated from business object cmLpsc
@SuppressWarnings({"unused", "serial", "deprecation", "rawtypes"})
public abstract class CmLpsc_Gen extends AbstractBusinessEntity<CmLpsc> {
  
  // The cast succeeds only for a subclass that also implements CmLpsc; on any other subclass it
  // throws ClassCastException.
  protected CmLpsc thisEntity() {
    return (CmLpsc) this;
  }

  /**
   * Returns the value of the ID field.
   */
  public CmLpsc_Id getId() {
    // CmLpsc_Per answers this from the framework's private id slot, cast to CmLpsc_Id, without the
    // freshness check its other getters make.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public Money getOsAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getLpcDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public LpcFlgLookup getLpcFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public PrevCurrFlgLookup getPrevCurrFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getLpcAmount() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getOsDays() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Bool getIsLatePaymentCharge() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Bill_Id getBillId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  // getBillId returns only the key, while this resolves the Bill itself; CmLpsc_Per loads it
  // lazily from that key and caches the result.
  public Bill fetchBill() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(CmLpsc_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public CmLpsc_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // CmLpsc_Per overrides this overload and hands the DTO to setDTOEtc.
  public void setDTO(DataTransferObject<CmLpsc> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


}
