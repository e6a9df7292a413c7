package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Entity page maintenance for MeterReplacement. The final untyped hooks cast their arguments to
 * MeterReplacement or MeterReplacement_DTO and forward them to typed overloads, which subclasses
 * override.
 */
abstract class CmMeterReplacementMO_Gen extends
		EntityPageMaintenance<MeterReplacement> {
	// Service types and constants that define the name of the schema part.
	public interface DEFAULTS {
	}

	/**
	 * Row fields name the root element's columns. MTR_REP_ID appears both here and as the header
	 * field.
	 */
	public interface STRUCTURE {
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		StringRowField CASE_ID = new StringRowField("CASE_ID");
		StringRowField FA_ID = new StringRowField("FA_ID");
		StringRowField INSTALL_MR_ID = new StringRowField("INSTALL_MR_ID");
		StringRowField IS_NEW_MTR = new StringRowField("IS_NEW_MTR");
		StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
		StringRowField MTR_ID = new StringRowField("MTR_ID");
		DateTimeRowField MTR_REP_DTTM = new DateTimeRowField("MTR_REP_DTTM");
		StringRowField MTR_REP_ID = new StringRowField("MTR_REP_ID");
		StringRowField MTR_REP_STATUS = new StringRowField(
				"MTR_REP_STATUS");
		StringRowField REMOVAL_MR_ID = new StringRowField(
				"REMOVAL_MR_ID");

		public interface HEADER {
			StringHeaderField MTR_REP_ID = new StringHeaderField("MTR_REP_ID");
		}
	}

	/**
	 * The cast is what selects the typed overload. Without it, the call would resolve to this same
	 * method and recurse. A source entity of another type raises ClassCastException.
	 */
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (MeterReplacement) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		// Both the DTO and the original entity are cast, so a DTO of another type fails here
		// before any subclass code runs.
		beforeChangeRoot(sourceElement, (MeterReplacement_DTO) newDTO,
				(MeterReplacement) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (MeterReplacement) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (MeterReplacement_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (MeterReplacement) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (MeterReplacement) targetEntity);
	}

	/**
	 * newId is typed as EntityId of a supertype, so it is cast to MeterReplacement_Id to reach the
	 * typed overload.
	 */
	@Override
	protected final MeterReplacement copyEntityRoot(
			MeterReplacement original, Map<String, Object> newIdFields,
			EntityId<? super MeterReplacement> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields,
				(MeterReplacement_Id) newId, childDefinition);
	}

	/**
	 * Handles performing the processing right after populating the root
	 * element, if required. Override the method to do any extra work required
	 * to populate the root element correctly.
	 */
	protected void afterReadRoot(DataElement root,
			MeterReplacement meterReplacement) {
	}

	/**
	 * Handles performing the necessary processing before changing the root
	 * element, if required. Override the method to do any extra work required
	 * before changing the root element.
	 */
	protected void beforeChangeRoot(DataElement root,
			MeterReplacement_DTO meterReplacement_DTO,
			MeterReplacement meterReplacement) {
	}

	/**
	 * Handles performing the necessary processing after changing the root
	 * element, if required. Override the method to do any extra work required
	 * after changing the root element.
	 */
	protected void afterChangeRoot(DataElement root,
			MeterReplacement meterReplacement) {
	}

	/**
	 * Handles performing the necessary processing before adding the given
	 * root, if required. Override the method to do any extra work required
	 * before adding the root element.
	 */
	protected void beforeAddRoot(DataElement root,
			MeterReplacement_DTO meterReplacement_DTO) {
	}

	/**
	 * Handles performing the necessary processing after adding the given root, if required. Override the method to do
	 * any extra work required after adding the root element.
	 */
	protected void afterAddRoot(DataElement root,
			MeterReplacement meterReplacement) {
	}

	/**
	 * Handles performing the necessary processing before deleting the given
	 * root, if required. Override the method to do any extra work required
	 * before deleting the root element.
	 */
	protected void aboutToDeleteRoot(DataElement root,
			MeterReplacement meterReplacement) {
	}

	/**
	 * Handles copying the entity in the context of this page maintenance. Override the method to do any work required to
	 * populate the entity correctly.
	 */
	protected MeterReplacement copyEntityRoot(MeterReplacement original,
			Map<String, Object> newIdFields,
			MeterReplacement_Id newId,
			DataElementDefinition childDefinition) {
		// The default copy delegates to privateCopyEntity and casts the result back to
		// MeterReplacement.
		return (MeterReplacement) privateCopyEntity(original, newIdFields, newId,
				(DataElementDefinition) childDefinition);
	}
}
