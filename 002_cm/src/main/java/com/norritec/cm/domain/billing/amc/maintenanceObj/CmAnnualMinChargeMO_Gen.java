package com.norritec.cm.domain.billing.amc.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Page maintenance for CmAnnualMinCharge. The final overrides cast the generic entity and DTO
 * arguments and forward them to the typed hooks below, which are the ones to override.
 */
abstract class CmAnnualMinChargeMO_Gen extends EntityPageMaintenance<CmAnnualMinCharge>{

	/**
	 * Final, so subclasses cannot skip the cast; they override the typed overload instead.
	 */
	@Override
	protected final void afterReadRoot(final DataElement targetElement,
			final BusinessEntity sourceEntity) {
		// A different entity type here fails with ClassCastException before any hook runs.
		afterReadRoot(targetElement, (CmAnnualMinCharge) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(final DataElement sourceElement,
			final DataTransferObject newDTO,
			final BusinessEntity originalEntity) {
		// Both the DTO and the original entity are cast. The hook sees the pending values
		// alongside the unchanged entity.
		beforeChangeRoot(sourceElement, (CmAnnualMinCharge_DTO) newDTO,
				(CmAnnualMinCharge) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmAnnualMinCharge) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(final DataElement sourceElement,
			final DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmAnnualMinCharge_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(final DataElement sourceElement,
			final BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmAnnualMinCharge) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmAnnualMinCharge) targetEntity);
	}

	/**
	 * The new id is narrowed to CmAnnualMinCharge_Id before reaching the typed copy hook.
	 */
	@Override
	protected final CmAnnualMinCharge copyEntityRoot(
			final CmAnnualMinCharge original,
			final Map<String, Object> newIdFields,
			final EntityId<? super CmAnnualMinCharge> newId,
			final DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields,
				(CmAnnualMinCharge_Id) newId, childDefinition);
	}

	/**
	 * Perform additional data population after a root entity has been read into
	 * a {@link DataElement}. This method is a hook for overrides.
	 * 
	 * @param targetElement
	 *            The data element into which to set values.
	 * @param sourceCmAnnualMinCharge
	 *            The business entity from which to copy data.
	 */
	protected void afterReadRoot(final DataElement targetElement,
			final CmAnnualMinCharge sourceCmAnnualMinCharge) {

	}

	/**
	 * Hook for overrides, called before a root entity is changed.
	 * 
	 * @param sourceElement
	 *            The data element holding the changed values.
	 * @param newDTO
	 *            The Data Transfer Object with the changes from the
	 *            <code>sourceElement</code>.
	 * @param originalCmAnnualMinCharge
	 *            The business entity for the root object that is changed.
	 */
	protected void beforeChangeRoot(final DataElement sourceElement,
			final CmAnnualMinCharge_DTO newDTO,
			final CmAnnualMinCharge originalCmAnnualMinCharge) {

	}

	/**
	 * Hook for overrides, called after a root entity has changed.
	 * 
	 * @param sourceElement
	 * @param targetCmAnnualMinCharge
	 * 
	 */
	protected void afterChangeRoot(final DataElement sourceElement,
			final CmAnnualMinCharge targetCmAnnualMinCharge) {

	}

	/**
	 * Hook for overrides, called before a root entity is added.
	 * 
	 * @param sourceElement
	 * @param newDTO
	 * 
	 */
	protected void beforeAddRoot(final DataElement sourceElement,
			final CmAnnualMinCharge_DTO newDTO) {

	}

	/**
	 * Hook for overrides, called after a root entity has been added.
	 * 
	 * @param sourceElement
	 * @param newCmAnnualMinCharge
	 * 
	 */
	protected void afterAddRoot(final DataElement sourceElement,
			final CmAnnualMinCharge newCmAnnualMinCharge) {

	}

	/**
	 * Hook for overrides, called before the root entity is deleted.
	 * 
	 * @param sourceElement
	 * @param targetCmAnnualMinCharge
	 * 
	 */
	protected void aboutToDeleteRoot(final DataElement sourceElement,
			final CmAnnualMinCharge targetCmAnnualMinCharge) {

	}

	/**
	 * Create the business object that represents the root of a copy of the
	 * CmAnnualMinCharge entity. Override this method if you need to control
	 * this instantiation process.
	 */
	protected CmAnnualMinCharge copyEntityRoot(
			final CmAnnualMinCharge originalCmAnnualMinCharge,
			final Map<String, Object> newIdFields,
			final CmAnnualMinCharge_Id newId,
			final DataElementDefinition childDefinition) {
		// Delegates to the base copy and casts the result back to this entity type.
		return (CmAnnualMinCharge) privateCopyEntity(originalCmAnnualMinCharge, newIdFields, newId,
				childDefinition);
	}

	/**
	 * STRUCTURE defines the field handles of the header and the row.
	 * 
	 */
	public static interface STRUCTURE {

		/**
		 * One handle per row field, in alphabetical order; BILL_ID and BSEG_ID are strings, as on
		 * the entity.
		 */
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		MoneyRowField AMC_AMT_PER_BP = new MoneyRowField("AMC_AMT_PER_BP");

		MoneyRowField AMC_BILL_AMT = new MoneyRowField("AMC_BILL_AMT");
		
		DateRowField AMC_END_DATE = new DateRowField("AMC_END_DATE");

		StringRowField AMC_ID = new StringRowField("AMC_ID");

		DateRowField AMC_START_DATE = new DateRowField("AMC_START_DATE");

		StringRowField BILL_ID = new StringRowField("BILL_ID");

		/**
		 * BSEG_HDR_NBR and CONS_DAYS are BigInteger handles, matching the entity's BigInteger
		 * getters.
		 */
		BigIntegerRowField BSEG_HDR_NBR = new BigIntegerRowField("BSEG_HDR_NBR");

		StringRowField BSEG_ID = new StringRowField("BSEG_ID");

		LookupRowField<BillSegmentStatusLookup> BSEG_STAT_FLG = new LookupRowField<BillSegmentStatusLookup>(
				"BSEG_STAT_FLG");

		BigIntegerRowField CONS_DAYS = new BigIntegerRowField("CONS_DAYS");

		DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

		MoneyRowField CUM_AMC_AMT_PER_BP = new MoneyRowField("CUM_AMC_AMT_PER_BP");
		
		MoneyRowField CUM_AMC_BILL_AMT = new MoneyRowField("CUM_AMC_BILL_AMT");

		MoneyRowField CUM_ENERGY_CHRG_AMT = new MoneyRowField("CUM_ENERGY_CHRG_AMT");

		MoneyRowField ENERGY_CHRG_AMT = new MoneyRowField("ENERGY_CHRG_AMT");

		StringRowField SA_ID = new StringRowField("SA_ID");

		/**
		 * AMC_ID is declared both here and as a row field. This header handle identifies the
		 * record being maintained.
		 */
		static interface HEADER {
			/**
			 * The primary identifier of Annual Minimum Charge
			 */
			StringHeaderField AMC_ID = new StringHeaderField("AMC_ID");
		}
	}

	/**
	 * DEFAULTS lists the fields that have a default; there are none.
	 * 
	 */
	public static interface DEFAULTS {

	}

}
