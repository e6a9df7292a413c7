/*
 * Generated base for the page maintenance of CmDepIntTds records. It narrows the framework's
 * untyped root lifecycle callbacks to entity-typed hooks and names the row fields the page
 * exchanges. Each final override casts its BusinessEntity to CmDepIntTds and its
 * DataTransferObject to CmDepIntTds_DTO, then calls the protected overload of the same name. Those
 * overloads do nothing here, so behaviour is added by overriding the typed overloads in the
 * subclass. Copying is the only hook with a default body, which hands the work to
 * privateCopyEntity. The STRUCTURE constants carry the same column names as the entity metadata,
 * e.g. DEP_AMT_ACD_E for depAcdEAmt.
 */
package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;

/**
 * Package-private and abstract, so it is reached only through the public subclass; the type
 * argument CmDepIntTds fixes the entity that every root callback below receives.
 */
abstract class CmCalDepositInterestMO_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<CmDepIntTds> {

			/**
			 * Empty, so no default values are declared for any field of this page.
			 */
			public static interface DEFAULTS {
		}

		/**
		 * Row field constants for the page's data element. The class of each constant fixes its
		 * value type: StringRowField for codes and names, MoneyRowField for amounts and
		 * DateTimeRowField for timestamps. The string passed in is the field name, written in the
		 * same form as the table column names.
		 */
		public static interface STRUCTURE {
		/**
		 * DWNLD_ID is declared both here and in HEADER, so the same name exists as a row field and
		 * as a header field.
		 */
		public static final com.norritec.base.support.service.constants.StringRowField DWNLD_ID = new com.norritec.base.support.service.constants.StringRowField("DWNLD_ID");
		public static final com.norritec.base.support.service.constants.StringRowField DISCOM = new com.norritec.base.support.service.constants.StringRowField("DISCOM");
		public static final com.norritec.base.support.service.constants.StringRowField DIVCODE = new com.norritec.base.support.service.constants.StringRowField("DIVCODE");
		public static final com.norritec.base.support.service.constants.StringRowField MAS_SA_ID = new com.norritec.base.support.service.constants.StringRowField("MAS_SA_ID");
		/**
		 * Each service agreement group repeats as an id followed by a deposit amount and a deposit
		 * interest amount: ACD_E_SA_ID, DEP_AMT_ACD_E, DEP_INT_ACD_E. The ACD_NE, MT_S_NE and
		 * MT_S_E groups below follow the same pattern.
		 */
		public static final com.norritec.base.support.service.constants.StringRowField ACD_E_SA_ID = new com.norritec.base.support.service.constants.StringRowField("ACD_E_SA_ID");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_AMT_ACD_E = new com.norritec.base.support.service.constants.MoneyRowField("DEP_AMT_ACD_E");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_INT_ACD_E = new com.norritec.base.support.service.constants.MoneyRowField("DEP_INT_ACD_E");
		public static final com.norritec.base.support.service.constants.StringRowField ACD_NE_SA_ID = new com.norritec.base.support.service.constants.StringRowField("ACD_NE_SA_ID");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_AMT_ACD_NE = new com.norritec.base.support.service.constants.MoneyRowField("DEP_AMT_ACD_NE");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_INT_ACD_NE = new com.norritec.base.support.service.constants.MoneyRowField("DEP_INT_ACD_NE");
		public static final com.norritec.base.support.service.constants.StringRowField MT_S_NE_SA_ID = new com.norritec.base.support.service.constants.StringRowField("MT_S_NE_SA_ID");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_AMT_MT_S_NE = new com.norritec.base.support.service.constants.MoneyRowField("DEP_AMT_MT_S_NE");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_INT_MT_S_NE = new com.norritec.base.support.service.constants.MoneyRowField("DEP_INT_MT_S_NE");
		public static final com.norritec.base.support.service.constants.StringRowField MT_S_E_SA_ID = new com.norritec.base.support.service.constants.StringRowField("MT_S_E_SA_ID");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_AMT_MT_S_E = new com.norritec.base.support.service.constants.MoneyRowField("DEP_AMT_MT_S_E");
		public static final com.norritec.base.support.service.constants.MoneyRowField DEP_INT_MT_S_E = new com.norritec.base.support.service.constants.MoneyRowField("DEP_INT_MT_S_E");
		public static final com.norritec.base.support.service.constants.MoneyRowField TOT_DEP_AMT = new com.norritec.base.support.service.constants.MoneyRowField("TOT_DEP_AMT");
		public static final com.norritec.base.support.service.constants.MoneyRowField TOT_DEP_INT = new com.norritec.base.support.service.constants.MoneyRowField("TOT_DEP_INT");
		public static final com.norritec.base.support.service.constants.MoneyRowField TDS_AMT = new com.norritec.base.support.service.constants.MoneyRowField("TDS_AMT");
		/**
		 * CRE_DTTM and TDS_CRE_DTTM are the only DateTime fields; every other row field is string
		 * or money.
		 */
		public static final com.norritec.base.support.service.constants.DateTimeRowField CRE_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField("CRE_DTTM");
		public static final com.norritec.base.support.service.constants.StringRowField STATUS_FLG = new com.norritec.base.support.service.constants.StringRowField("STATUS_FLG");
		public static final com.norritec.base.support.service.constants.StringRowField ERROR_MSG = new com.norritec.base.support.service.constants.StringRowField("ERROR_MSG");
		public static final com.norritec.base.support.service.constants.StringRowField ZON_SP_ID = new com.norritec.base.support.service.constants.StringRowField("ZON_SP_ID");
		public static final com.norritec.base.support.service.constants.StringRowField CIR_SP_ID = new com.norritec.base.support.service.constants.StringRowField("CIR_SP_ID");
		public static final com.norritec.base.support.service.constants.StringRowField ZONE_NAME = new com.norritec.base.support.service.constants.StringRowField("ZONE_NAME");
		public static final com.norritec.base.support.service.constants.StringRowField CIRCLE_NAME = new com.norritec.base.support.service.constants.StringRowField("CIRCLE_NAME");
		public static final com.norritec.base.support.service.constants.StringRowField DIV_NAME = new com.norritec.base.support.service.constants.StringRowField("DIV_NAME");
		public static final com.norritec.base.support.service.constants.StringRowField SDO_ID = new com.norritec.base.support.service.constants.StringRowField("SDO_ID");
		public static final com.norritec.base.support.service.constants.StringRowField SDO_NAME = new com.norritec.base.support.service.constants.StringRowField("SDO_NAME");
		public static final com.norritec.base.support.service.constants.StringRowField BILL_CYC_CD = new com.norritec.base.support.service.constants.StringRowField("BILL_CYC_CD");
		public static final com.norritec.base.support.service.constants.StringRowField GRP_CD = new com.norritec.base.support.service.constants.StringRowField("GRP_CD");
		public static final com.norritec.base.support.service.constants.StringRowField MAS_SA_STATUS = new com.norritec.base.support.service.constants.StringRowField("MAS_SA_STATUS");
		public static final com.norritec.base.support.service.constants.StringRowField TOWN = new com.norritec.base.support.service.constants.StringRowField("TOWN");
		public static final com.norritec.base.support.service.constants.StringRowField DEP_ADJ_TYPE = new com.norritec.base.support.service.constants.StringRowField("DEP_ADJ_TYPE");
		public static final com.norritec.base.support.service.constants.StringRowField TDS_ADJ_TYPE = new com.norritec.base.support.service.constants.StringRowField("TDS_ADJ_TYPE");
		public static final com.norritec.base.support.service.constants.DateTimeRowField TDS_CRE_DTTM = new com.norritec.base.support.service.constants.DateTimeRowField("TDS_CRE_DTTM");
		public static final com.norritec.base.support.service.constants.StringRowField ENTITY_NAME = new com.norritec.base.support.service.constants.StringRowField("ENTITY_NAME");
		public static final com.norritec.base.support.service.constants.StringRowField PAN_NO = new com.norritec.base.support.service.constants.StringRowField("PAN_NO");
		public static final com.norritec.base.support.service.constants.StringRowField ACCT_ID = new com.norritec.base.support.service.constants.StringRowField("ACCT_ID");

		/**
		 * Kept apart from the row fields; DWNLD_ID is the only header field, declared as a
		 * StringHeaderField.
		 */
		public static interface HEADER {
			public static final com.norritec.base.support.service.constants.StringHeaderField DWNLD_ID = new com.norritec.base.support.service.constants.StringHeaderField("DWNLD_ID");
		}
	}


	/**
	 * Final, so subclasses cannot bypass the cast; they override the typed afterReadRoot below
	 * instead.
	 */
	@Override	
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast makes the call resolve to the CmDepIntTds overload rather than to this method.
		// Without it the call would select this method again and recurse until the stack
		// overflowed. A sourceEntity of any other type fails here with ClassCastException.
		afterReadRoot(targetElement, (CmDepIntTds) sourceEntity);
	}
	@Override	
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Both arguments are narrowed, the new DTO to CmDepIntTds_DTO and the original entity to
		// CmDepIntTds, so the typed hook receives both in their concrete types.
		beforeChangeRoot(sourceElement, (CmDepIntTds_DTO) newDTO, (CmDepIntTds) originalEntity);
	}
	@Override	
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmDepIntTds) targetEntity);
	}
	@Override	
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		// Only a DTO is passed on add, with no entity argument; the cast again selects the typed
		// overload instead of recursing.
		beforeAddRoot(sourceElement, (CmDepIntTds_DTO) newDTO);
	}
	@Override	
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmDepIntTds) newEntity);
	}
	@Override	
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// Delete has only this before-delete hook; this class declares no after-delete
		// counterpart.
		aboutToDeleteRoot(sourceElement, (CmDepIntTds) targetEntity);
	}
	@Override
	protected final CmDepIntTds copyEntityRoot(CmDepIntTds original, java.util.Map<String, Object> newIdFields, 
			EntityId<? super CmDepIntTds> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
		// The generic newId is narrowed to CmDepIntTds_Id before the typed copyEntityRoot is
		// called, and that call's result is returned unchanged.
		return copyEntityRoot(original, newIdFields, (CmDepIntTds_Id) newId, childDefinition);
	}
	
	/**
	 * This method is invoked whenever the current root instance is read.
	 */
	protected void afterReadRoot(DataElement targetElement, CmDepIntTds sourceCmDepIntTds) {		
	}


	/**
	 *  This method is invoked whenever the user saves an existing instance of this page,
	 *  BEFORE the root instance is actually updated.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, CmDepIntTds_DTO newDTO,
			CmDepIntTds originalCmDepIntTds) {
	}


	/**
	 * This method is invoked whenever the user saves an existing instance of this page,
	 * AFTER the root instance is actually updated.
	 */
	protected void afterChangeRoot(DataElement sourceElement, CmDepIntTds targetCmDepIntTds) {
	}


	/**
	 * This method is invoked whenever the user saves a new instance of this page,
	 * BEFORE the root instance is actually added.
	 */
	protected void beforeAddRoot(DataElement sourceElement, CmDepIntTds_DTO newDTO) {
	}


	/**
	 * This method is invoked whenever the user saves a new instance of this page,
	 * AFTER adding the root instance.
	 */
	protected void afterAddRoot(DataElement sourceElement, CmDepIntTds newCmDepIntTds) {
	}


	/**
	 * This is invoked just before the user deletes the current root instance.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, CmDepIntTds targetCmDepIntTds) {
	}

	/**
	* Customize the operation used during Copy. The default implementation is to copy the root and all the children included in the DataElementDefinition but each subclass can override the behavior at any level.
	*/
	protected CmDepIntTds copyEntityRoot(CmDepIntTds originalCmDepIntTds, java.util.Map<String, Object> newIdFields, 
		CmDepIntTds_Id newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
			// The default copy passes the same four arguments to the inherited privateCopyEntity
			// and casts its result back to CmDepIntTds. An override can copy in another way, or
			// call this method to keep the default.
			return (CmDepIntTds) privateCopyEntity(originalCmDepIntTds, newIdFields, newId, childDefinition);
	}


}
