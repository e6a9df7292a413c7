/*
 * Declares the read side of a bill revision entity on top of AbstractBusinessEntity: a
 * CmBillRev_Id key, string, lookup, date, flag and money attributes, five child collections, DTO
 * get and set, and delete. Only thisEntity has a working body here; every other method fixes just
 * a name and a return type, so a subclass must override whichever of them its callers use. The
 * attribute and child names match the fields of CmBillRev_POJO, which holds lookups as
 * HibernatePOJOLookup and children as raw Sets.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;

/*
 * Every accessor below throws until the generated persistence code overrides it.
 */
public abstract class CmBillRev_Gen extends AbstractBusinessEntity<CmBillRev> {

  /**
   * Gives the generic base its CmBillRev view of this object; the cast succeeds only when the
   * running instance is a CmBillRev and fails with ClassCastException otherwise.
   */
  protected CmBillRev thisEntity() {
		return (CmBillRev) this;
  }


	/**
	 * Primary Key.
	 * 
	 */
	public CmBillRev_Id getId() {
		// The key type is CmBillRev_Id, a string id whose key field is BR_ID and whose declared
		// length limit is 12.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Bill and account references are plain Strings, not typed ids like the key, so nothing at
	 * this level ties them to an entity or limits their length.
	 */
	public String getStartBillId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Lookup
	 * 
	 */
	public BrTypeFlagLookup getBrTypeFlag() {
		// Type and status come back as typed lookup classes, while the transition state further
		// down is a bare String.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Lookup
	 * 
	 */
	public BrStatusLookup getBrStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getNewBillId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getManualBrId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getManualCreationDttm() {
		// The three timestamps use the Date type from com.norritec.base.api.datatypes, not
		// java.util.Date.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getCreateDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getCompletionDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getBrNarration() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getApprovedBy() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getBillStdtbr5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Date/Time
	 * 
	 */
	public Date getBillEndDtbr5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Unlike the two disturb flags, which return Bool, this flag is returned as a String, so
	 * callers receive its text rather than a boolean wrapper.
	 */
	public String getUseBillEndReadFlg() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Boolean
	 * 
	 */
	public Bool getTdcoDisturbFlg() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Boolean
	 * 
	 */
	public Bool getSeasonalDisturbFlg() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getBrTransitionState() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getBusinessObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getRejectReason() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * User ID.
	 * 
	 */
	public String getCreatedBy() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Money
	 * 
	 */
	public Money getRevisedBillAmount() {
		// The amount is typed as the library Money class rather than a primitive number.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public String getNoticeNo() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Sets the DTO on the Entity class<p>
	 * 
	 */
	public void setDTO(CmBillRev_DTO lowestDto) {
		// Takes the concrete CmBillRev_DTO; a second overload accepts any
		// DataTransferObject<CmBillRev>, and when an argument fits both, Java binds the more
		// specific one at compile time.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Gets the DTO of the Entity class<p>
	 *
	 * @return <code>CmBillRev_DTO</code>
	 */
	public CmBillRev_DTO getDTO() {
		// Returns the concrete DTO type, so callers reach its members without a cast.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Returns the child collection CmBillRevUnts.
	 *
	 * @return <code>CmBillRevUnts</code>
	 */
	public CmBillRevUnts getUnts() {
		// Each of the five children comes back as its own collection type; CmBillRev_POJO keeps
		// the same children as raw Sets under matching names.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Returns the child collection CmBillRevMeterReads.
	 *
	 * @return <code>CmBillRevMeterReads</code>
	 */
	public CmBillRevMeterReads getMeterReads() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Returns the child collection CmBillRevAdjusments.
	 *
	 * @return <code>CmBillRevAdjusments</code>
	 */
	public CmBillRevAdjusments getAdjusments() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Returns the child collection CmBillRevBils.
	 *
	 * @return <code>CmBillRevBils</code>
	 */
	public CmBillRevBils getBils() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Returns the child collection CmBillRevMtrs.
	 *
	 * @return <code>CmBillRevMtrs</code>
	 */
	public CmBillRevMtrs getMtrs() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Sets the DTO on the Entity class<p>
	 * 
	 */
	public void setDTO(DataTransferObject<CmBillRev> dto) {
		// This overload is chosen when the argument's static type is only
		// DataTransferObject<CmBillRev>.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
