/*
 * Abstract base for payment distribution entities. Every getter, getDTO, both setDTO overloads and
 * delete throw UnsupportedOperationException, so a concrete subclass must override each method it
 * expects callers to use. Any method left without an override fails at call time, not at compile
 * time. thisEntity gives subclasses a typed view of this object as CmPayDist.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmPayDist_Gen extends AbstractBusinessEntity<CmPayDist> {
  /**
   * This class does not implement CmPayDist itself, so the cast succeeds only in a subclass that
   * does; otherwise it throws ClassCastException.
   */
  protected CmPayDist thisEntity()
  {
    return (CmPayDist)this;
  }

  public CmPayDist_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPaymentId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

	public Money getPaymentAmount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharOpt1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

  public String getCharOpt2()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

	public String getCharOpt3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getFinYear() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getServiceAgreement() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getDistStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload next to the generic setDTO below; a subclass needs both overridden, because
	 * each throws independently.
	 */
	public void setDTO(CmPayDist_DTO lowestDto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

  public CmPayDist_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmPayDist> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Throws like the getters, so deletion also depends on a subclass override.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
