/*
 * Declares the Defer Amount entity's accessors as methods that throw UnsupportedOperationException
 * until a subclass overrides them: the id, fifteen field getters, DTO conversion and delete.
 * CmDfrAmtHdr_Per sits below CmDfrAmtHdr_Impl in the hierarchy and supplies the field storage. It
 * overrides each of these except setDTO(CmDfrAmtHdr_DTO), so that overload still throws on a Per
 * instance. thisEntity gives the base class a typed self-reference, and it works only because the
 * concrete subclass implements CmDfrAmtHdr.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Please do not update this class.
 * Custom code belongs in a Impl class that extends this Gen class.
 */
public abstract class CmDfrAmtHdr_Gen  extends AbstractBusinessEntity<CmDfrAmtHdr> {

		/**
		 * Casts this to the entity interface, so a subclass that does not implement CmDfrAmtHdr
		 * would get a ClassCastException here. CmDfrAmtHdr_Per avoids this by implementing it.
		 */
		protected CmDfrAmtHdr thisEntity(){
		        return (CmDfrAmtHdr) this;
	    }
	    
		/**
		 * Every accessor from here down fails at once instead of returning a default, so a missing
		 * override shows up on first use rather than as silent null data.
		 */
		public CmDfrAmtHdr_Id getId() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getAccountId() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getApprovedUserId() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getApproverComments() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public com.norritec.base.api.datatypes.DateTime getApproveDateTime() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getCourtCaseNo() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getCreatedUserId() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getCreatorComments() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getDeferStatusCd() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getDfrTypeCd() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public com.norritec.base.api.datatypes.Money getNetDeferAmt() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getRejectorComments() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public com.norritec.base.api.datatypes.DateTime getRejectDttm() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getRejectedUserId() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		public String getSdoID() {
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
 		/**
 		 * This overload takes the concrete DTO type. Unlike the DataTransferObject overload, it
 		 * has no override in CmDfrAmtHdr_Per, so it throws there too.
 		 */
 		public void setDTO(com.norritec.cm.domain.deferAmount.maintObj.CmDfrAmtHdr_DTO lowestDto){
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		/**
		 * CmDfrAmtHdr_Per overrides this to build a new DTO holding the entity's current field
		 * values.
		 */
		@Override
		public com.norritec.cm.domain.deferAmount.maintObj.CmDfrAmtHdr_DTO getDTO(){
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
		
		public void setDTO(com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.deferAmount.maintObj.CmDfrAmtHdr> newDto){
			throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
	    /**
	     * CmDfrAmtHdr_Per overrides this and hands the removal to executeDelete.
	     */
	    public void delete(){
            throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
        }
}
