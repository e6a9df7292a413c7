/*
 * Entity-specific layer over the generic page maintenance for rate revision adjustments. Each
 * final override takes the generic BusinessEntity or DataTransferObject, casts it to
 * CmRateRevisionAdjustment or its DTO, and forwards to a typed overload; the read, change, add and
 * delete overloads are empty hooks that a subclass may override. Copying forwards through the
 * typed copyEntityRoot to privateCopyEntity. STRUCTURE lists the page's header and row field
 * names.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Rate Rev Adjustment
 */
abstract class CmRateRevisionAdjustmentMaintenance_Gen extends EntityPageMaintenance<CmRateRevisionAdjustment> {

	/**
	 * Final so subclasses hook in through the typed overload; a source entity of another type
	 * fails the cast with ClassCastException.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmRateRevisionAdjustment) sourceEntity);
	}

	/**
	 * The change hook gets both the incoming DTO and the entity as it was before the change.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (CmRateRevisionAdjustment_DTO) newDTO, (CmRateRevisionAdjustment) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmRateRevisionAdjustment) targetEntity);
	}

	/**
	 * When adding, only the new DTO exists yet, so no entity is passed.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmRateRevisionAdjustment_DTO) newDTO);
	}

	/**
	 * After the add, the hook receives the entity that was created.
	 */
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmRateRevisionAdjustment) newEntity);
	}

	/**
	 * Called before removal, while the entity can still be read.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmRateRevisionAdjustment) targetEntity);
	}

	/**
	 * Narrows the generic id to CmRateRevisionAdjustment_Id before forwarding; an id of another
	 * entity type fails the cast.
	 */
	@Override
	protected final CmRateRevisionAdjustment copyEntityRoot(CmRateRevisionAdjustment original,
			Map<String, Object> newIdFields, EntityId<? super CmRateRevisionAdjustment> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (CmRateRevisionAdjustment_Id) newId, childDefinition);
	}

	/**
	 * Hook method called after the root entity has been read.
	 * @param sourceCmRateRevisionAdjustment - The business entity this page was populated from.
	 */
	protected void afterReadRoot(DataElement targetElement, CmRateRevisionAdjustment sourceCmRateRevisionAdjustment) {
	}

	/**
	 * Hook method called before the root entity is changed.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, CmRateRevisionAdjustment_DTO newDTO,
			CmRateRevisionAdjustment originalCmRateRevisionAdjustment) {
	}

	/**
	 * Hook method called after the root entity has been changed.
	 */
	protected void afterChangeRoot(DataElement sourceElement, CmRateRevisionAdjustment targetCmRateRevisionAdjustment) {
	}

	/**
	 * Hook method called before the root entity is added.
	 */
	protected void beforeAddRoot(DataElement sourceElement, CmRateRevisionAdjustment_DTO newDTO) {
	}

	/**
	 * Hook method called after the root entity has been added.
	 */
	protected void afterAddRoot(DataElement sourceElement, CmRateRevisionAdjustment newCmRateRevisionAdjustment) {
	}

	/**
	 * Hook method called before the Root entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmRateRevisionAdjustment targetCmRateRevisionAdjustment) {
	}

	/**
	 * Default copy delegates to privateCopyEntity with the new id fields and id; a subclass can
	 * override it to change the copied entity.
	 */
	protected CmRateRevisionAdjustment copyEntityRoot(CmRateRevisionAdjustment originalCmRateRevisionAdjustment, Map<String, Object> newIdFields, CmRateRevisionAdjustment_Id newId, DataElementDefinition childDefinition) {
		return (CmRateRevisionAdjustment) privateCopyEntity(originalCmRateRevisionAdjustment, newIdFields, newId, childDefinition);
	}

	/**
	 * The field definitions of the page maintaining this business object.
	 */
	public static interface STRUCTURE {

		/**
		 * The header repeats the RATE_REV_ADJ_ID name that also appears as a row field.
		 */
		static interface HEADER {
			StringHeaderField RATE_REV_ADJ_ID = new StringHeaderField("RATE_REV_ADJ_ID");
		}

		/**
		 * Reference fields use ACCT_ID, BILL_ID, BSEG_ID and SA_ID, whereas the entity's foreign
		 * key columns are named ADJ_ACCT_FK, ADJ_BILL_FK, ADJ_BSEG_FK and ADJ_SA_FK.
		 */
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		/**
		 * The amount, date, flag and type row fields use the same names as their entity columns.
		 */
		MoneyRowField ADJ_AMT = new MoneyRowField("ADJ_AMT");

		DateRowField ADJ_CRE_DT = new DateRowField("ADJ_CRE_DT");

		/**
		 * The lookup row field is created raw and assigned to the parameterised type.
		 */
		LookupRowField<AdjustmentCreationFlagLookup, AdjustmentCreationFlagLookup> ADJ_CRE_FLG = new LookupRowField("ADJ_CRE_FLG");

		StringRowField ADJ_TYPE_CD = new StringRowField("ADJ_TYPE_CD");

		StringRowField BILL_ID = new StringRowField("BILL_ID");

		StringRowField BSEG_ID = new StringRowField("BSEG_ID");

		StringRowField RATE_REV_ADJ_ID = new StringRowField("RATE_REV_ADJ_ID");

		DateRowField REV_END_DT = new DateRowField("REV_END_DT");

		DateRowField REV_START_DT = new DateRowField("REV_START_DT");

		StringRowField SA_ID = new StringRowField("SA_ID");

	}

	/**
	 * Declares no default values for the page.
	 */
	public static interface DEFAULTS {
	}
}
