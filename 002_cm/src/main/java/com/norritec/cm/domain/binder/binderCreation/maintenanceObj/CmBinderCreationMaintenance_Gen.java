package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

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
 * Adapts the framework's untyped page-maintenance callbacks to typed overloads for
 * CmBinderCreation. The untyped ones are final, so subclasses must override the typed versions.
 */
abstract class CmBinderCreationMaintenance_Gen
		extends
			EntityPageMaintenance<CmBinderCreation> {

	public interface DEFAULTS {
	}

	/**
	 * Field names here must match the entity's column names. BILL_CYC_CD is the key and matches
	 * CmBinderCreation_Id.getFieldName.
	 */
	public interface STRUCTURE {

		public static final StringRowField BILL_CYC_CD = new StringRowField(
				"BILL_CYC_CD");

		public static final StringRowField BINDER_TYPE = new StringRowField(
				"BINDER_TYPE");

		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField(
				"CRE_DTTM");

		public static final StringRowField SDO_ID = new StringRowField("SDO_ID");

		public static final StringRowField USER_ID = new StringRowField(
				"USER_ID");

		/**
		 * The key is also exposed as a header field.
		 */
		public interface HEADER {

			public static final StringHeaderField BILL_CYC_CD = new StringHeaderField(
					"BILL_CYC_CD");

		}

	}

	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		// The cast holds only because this maintenance is bound to CmBinderCreation. An entity of
		// any other type throws ClassCastException here.
		afterReadRoot(targetElement, (CmBinderCreation) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {

		// Called at the start of change(), so originalCmBinderCreation still holds the prior
		// values while newDTO holds the proposed ones.
		beforeChangeRoot(sourceElement, (CmBinderCreation_DTO) newDTO,
				(CmBinderCreation) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmBinderCreation) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {

		beforeAddRoot(sourceElement, (CmBinderCreation_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmBinderCreation) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		// Called at the start of delete(), so the entity can still be read here.
		aboutToDeleteRoot(sourceElement, (CmBinderCreation) targetEntity);
	}

	@Override
	protected final CmBinderCreation copyEntityRoot(
			CmBinderCreation originalCmBinderCreation,
			Map<String, Object> newIdFields,
			EntityId<? super CmBinderCreation> newId,
			DataElementDefinition childDefinition) {

		// newId must be a CmBinderCreation_Id, or the cast throws.
		return copyEntityRoot(originalCmBinderCreation, newIdFields,
				(CmBinderCreation_Id) newId, childDefinition);
	}

	/**
	 * Called at the end of read(). Override for additional behavior.
	 * @param targetElement
	 *            data element being initialized
	 * @param sourceCmBinderCreation
	 *            source binder creation
	 *
	 */
	protected void afterReadRoot(DataElement targetElement,
			CmBinderCreation sourceCmBinderCreation) {

	}

	/**
	 * Called at the start of change(). Override for additional behavior.
	 * @param sourceElement
	 *            binder creation being changed
	 * @param newDTO
	 *            new state for the edited entity
	 * @param originalCmBinderCreation
	 *            original binder creation
	 *
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			CmBinderCreation_DTO newDTO,
			CmBinderCreation originalCmBinderCreation) {

	}

	/**
	 * Called at the end of change(). Override for additional behavior.
	 * @param sourceElement
	 *            source binder creation
	 * @param targetCmBinderCreation
	 *            edited entity
	 *
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			CmBinderCreation targetCmBinderCreation) {

	}

	/**
	 * Called at the start of add(). Override for additional behavior.
	 * @param sourceElement
	 *            binder creation being added
	 * @param newDTO
	 *            The initial state of the new entity
	 *
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			CmBinderCreation_DTO newDTO) {

	}

	/**
	 * Called at the end of add(). Override for additional behavior.
	 * @param sourceElement
	 *            source binder creation
	 * @param newCmBinderCreation
	 *            the new entity
	 *
	 */
	protected void afterAddRoot(DataElement sourceElement,
			CmBinderCreation newCmBinderCreation) {

	}

	/**
	 * Called at the beginning of delete(). Override for additional behavior.
	 * @param sourceElement
	 *            binder creation being deleted
	 * @param targetCmBinderCreation
	 *            the existing binder creation
	 *
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmBinderCreation targetCmBinderCreation) {

	}

	/**
	 * Called by copy() to create the copied entity. Override for additional
	 * behavior.
	 * @param originalCmBinderCreation
	 *            Original binder creation
	 * @param newIdFields
	 *            Fields that will be set directly in the new binder creation
	 *            and not copied
	 * @return The copied binder creation
	 *
	 */
	@SuppressWarnings("unchecked")
	protected CmBinderCreation copyEntityRoot(
			CmBinderCreation originalCmBinderCreation,
			Map<String, Object> newIdFields, CmBinderCreation_Id newId,
			DataElementDefinition childDefinition) {

		// The default copy delegates to the framework. Overrides can call this and then adjust the
		// result.
		return (CmBinderCreation) privateCopyEntity(originalCmBinderCreation,
				newIdFields, newId, childDefinition);
	}

}
