package com.norritec.cm.domain.billing.lpc;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.LpcFlgLookup;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Generated extendable template business object superclass
 */
abstract class CmLpscMaintObj_Gen extends
		EntityPageMaintenance<CmLpsc> {
	/**
	 * The default values interface
	 */
	public static interface DEFAULTS {
	}

	/**
	 * The field definitions for the cursor
	 */
	public static interface STRUCTURE {
		/**
		 * Cursor row fields are keyed by these name strings, one per column read or written.
		 */
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		StringRowField BILL_ID = new StringRowField("BILL_ID");
		BooleanRowField LATE_PAY_CHARGE_SW = new BooleanRowField(
				"LATE_PAY_CHARGE_SW");
		BigDecimalRowField LPC_AMOUNT = new BigDecimalRowField("LPC_AMOUNT");
		DateRowField LPC_DT = new DateRowField("LPC_DT");
		LookupRowField<LpcFlgLookup, LpcFlgLookup> LPC_FLG = new LookupRowField<LpcFlgLookup, LpcFlgLookup>(
				"LPC_FLG");
		StringRowField LPC_ID = new StringRowField("LPC_ID");
		MoneyRowField OS_AMOUNT = new MoneyRowField("OS_AMOUNT");
		BigIntegerRowField OS_DAYS = new BigIntegerRowField("OS_DAYS");
		LookupRowField<PrevCurrFlgLookup, PrevCurrFlgLookup> PREV_CUR_FLG = new LookupRowField<PrevCurrFlgLookup, PrevCurrFlgLookup>(
				"PREV_CUR_FLG");

		/**
		 * The field definitions for the header view
		 */
		static interface HEADER {
			/**
			 * The header view carries only the key.
			 */
			StringHeaderField LPC_ID = new StringHeaderField("LPC_ID");
		}
	}

	/**
	 * Template Call back method called after the business object's root entity
	 * is Read
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		// These final overrides only cast the general types to the CmLpsc types and delegate.
		// Subclasses override the typed overloads below, which do nothing by default. An argument
		// of any other type fails the cast with a ClassCastException.
		afterReadRoot(targetElement, (CmLpsc) sourceEntity);
	}

	/**
	 * Template Call back method called before the business object's root entity
	 * is changed
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		// The new DTO must be a CmLpsc_DTO for the cast to succeed.
		beforeChangeRoot(sourceElement, (CmLpsc_DTO) newDTO, (CmLpsc) originalEntity);
	}

	/**
	 * Template Call back method called after the business object's root entity
	 * is changed
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmLpsc) targetEntity);
	}

	/**
	 * Template Call back method called before the business object's root entity
	 * is added
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmLpsc_DTO) newDTO);
	}

	/**
	 * Template Call back method called after the business object's root entity
	 * is Added
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmLpsc) newEntity);
	}

	/**
	 * Template Call back method called before the business object's root entity
	 * is Deleted
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmLpsc) targetEntity);
	}

	/**
	 * Call back method called after the business object's root descendent
	 * entities have been copied
	 */
	@Override
	protected final CmLpsc copyEntityRoot(
			CmLpsc original, Map<String, Object> newIdFields, EntityId<? super CmLpsc> newId,
			DataElementDefinition childDefinition) {
		// The id arrives typed as EntityId of a supertype and is cast to CmLpsc_Id before
		// delegating.
		return copyEntityRoot(original, newIdFields, (CmLpsc_Id)newId,
				childDefinition);
	}

	/**
	 * Template Call back method called after the business object's root entity
	 * is Read
	 */
	protected void afterReadRoot(DataElement targetElement,
			CmLpsc sourceCmLpsc) {
	}

	/**
	 * Template Call back method called before the business object's root entity
	 * is changed
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			CmLpsc_DTO newDTO, CmLpsc originalCmLpsc) {
	}

	/**
	 * Template Call back method called after the business object's root entity
	 * is changed
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			CmLpsc targetCmLpsc) {
	}

	/**
	 * Template Call back method called before the business object's root entity
	 * is added
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			CmLpsc_DTO newDTO) {
	}

	/**
	 * Template Call back method called after the business object's root entity
	 * is Added
	 */
	protected void afterAddRoot(DataElement sourceElement,
			CmLpsc newCmLpsc) {
	}

	/**
	 * Template Call back method called before the business object's root entity
	 * is Deleted
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmLpsc targetCmLpsc) {
	}

	/**
	 * Call back method called after the business object's root descendent
	 * entities have been copied
	 */
	protected CmLpsc copyEntityRoot(
			CmLpsc originalCmLpsc, Map<String, Object> newIdFields, CmLpsc_Id newId,
			DataElementDefinition childDefinition) {
		// The default copy delegates to privateCopyEntity. An override that does not call super
		// has to produce the copy itself.
		return privateCopyEntity(originalCmLpsc, newIdFields, newId,
				childDefinition);
	}
}
