/*
 * Provides page maintenance for the CmGisAcctId entity. It declares field-name constants for the
 * data row and the simple header, which are used to address page data. The framework calls the
 * final delegate methods with generic types. Each of these casts its arguments and forwards them
 * to a typed overload, and those overloads are empty hooks until a subclass overrides them.
 * Copying a root entity follows the same pattern and ends in the inherited privateCopyEntity.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Generated page maintenance code for CmGisAcctId
 */
abstract class CmGisAcctIdMo_Gen extends EntityPageMaintenance<CmGisAcctId> {

	/**
	 * This interface provides names for all the data row and simple header containers.
	 */
	public static interface STRUCTURE {

		// box:container_field_names_inf910

		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		/**
		 * Most row constants carry the same string as a database field of the entity; GIS_ACCT_ID
		 * is the exception and appears in the header as well.
		 */
		public static final StringRowField BATCHID = new StringRowField("BATCHID");

		public static final StringRowField BINDERNUMBER = new StringRowField("BINDERNUMBER");

		public static final StringRowField CINNUMBER = new StringRowField("CINNUMBER");

		public static final StringRowField DTRCODE = new StringRowField("DTRCODE");

		public static final StringRowField DTRGISID = new StringRowField("DTRGISID");

		public static final StringRowField FEEDERID = new StringRowField("FEEDERID");

		public static final StringRowField GISID = new StringRowField("GISID");

		/**
		 * The same name is also declared as a header field in HEADER below.
		 */
		public static final StringRowField GIS_ACCT_ID = new StringRowField("GIS_ACCT_ID");

		public static final StringRowField GROUPCODE = new StringRowField("GROUPCODE");

		public static final StringRowField LEGACY_ACCOUNTNUMBER = new StringRowField("LEGACY_ACCOUNTNUMBER");

		public static final DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");

		public static final StringRowField POLEGISID = new StringRowField("POLEGISID");

		public static final StringRowField REMARKS = new StringRowField("REMARKS");

		public static final StringRowField SP_ID = new StringRowField("SP_ID");

		public static final StringRowField STATUS = new StringRowField("STATUS");

		public static final BigIntegerRowField SUBDIVCODE_CCB = new BigIntegerRowField("SUBDIVCODE_CCB");

		public static final StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");

		public static final StringRowField TOWNCODE = new StringRowField("TOWNCODE");

		// box:end_container_field_names_inf910

		public static interface HEADER {
			// box:header_field_names_inf910

			public static final StringHeaderField GIS_ACCT_ID = new StringHeaderField("GIS_ACCT_ID");

			// box:end_header_field_names_inf910
		}
	}

	/**
	 * This interface provides access to constants for default field values.
	 */
	public static interface DEFAULTS {
		// box:default_field_refs_inf910
		// box:end_default_field_refs_inf910
	}

	//===================================
	// Delegate methods
	//===================================

	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast makes the call resolve to the typed overload instead of to this method again;
		// without it the call would recurse. It throws ClassCastException for any entity that is
		// not a CmGisAcctId.
		afterReadRoot(targetElement, (CmGisAcctId) sourceEntity);

	}

	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Both the DTO and the original entity are cast so that the typed beforeChangeRoot hook is
		// chosen.
		beforeChangeRoot(sourceElement, (CmGisAcctId_DTO) newDTO, (CmGisAcctId) originalEntity);

	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmGisAcctId) targetEntity);

	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmGisAcctId_DTO) newDTO);

	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmGisAcctId) newEntity);

	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// Runs the typed hook before the framework deletes the root entity.
		aboutToDeleteRoot(sourceElement, (CmGisAcctId) targetEntity);

	}

	// box:delegate_methods_inf910
	protected final CmGisAcctId copyEntityRoot(CmGisAcctId original, Map<String, Object> newIdFields,
			EntityId<? super CmGisAcctId> newId, DataElementDefinition childDefinition) {
		// Casting newId to CmGisAcctId_Id selects the typed copyEntityRoot overload below rather
		// than this final method.
		return copyEntityRoot(original, newIdFields, (CmGisAcctId_Id) newId, childDefinition);
	}

	// box:end_delegate_methods_inf910

	//===================================
	// Action methods
	//===================================

	// box:action_methods_inf910
	protected void afterReadRoot(DataElement targetElement, CmGisAcctId sourceCmGisAcctId) {

	}

	/**
	 * This and the other typed hooks do nothing by default; a subclass overrides them to add
	 * behavior at each stage.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, CmGisAcctId_DTO newDTO,
			CmGisAcctId originalCmGisAcctId) {
	}

	protected void afterChangeRoot(DataElement sourceElement, CmGisAcctId targetCmGisAcctId) {

	}

	protected void beforeAddRoot(DataElement sourceElement, CmGisAcctId_DTO newDTO) {

	}

	protected void afterAddRoot(DataElement sourceElement, CmGisAcctId newCmGisAcctId) {

	}

	protected void aboutToDeleteRoot(DataElement sourceElement, CmGisAcctId targetCmGisAcctId) {

	}

	// box:end_action_methods_inf910

	// box:private_methods_inf910
	protected CmGisAcctId copyEntityRoot(CmGisAcctId originalCmGisAcctId, Map<String, Object> newIdFields,
			CmGisAcctId_Id newId, DataElementDefinition childDefinition) {
		// The inherited privateCopyEntity does the copying, and its result is cast back to
		// CmGisAcctId.
		return (CmGisAcctId) privateCopyEntity(originalCmGisAcctId, newIdFields, newId, childDefinition);
	}

	// box:end_private_methods_inf910
}
