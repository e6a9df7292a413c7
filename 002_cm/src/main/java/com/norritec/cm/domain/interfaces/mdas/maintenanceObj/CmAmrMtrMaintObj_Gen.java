/*
 * Defines the page-maintenance service for CmAmrMeterInfo entities: the header and row field names
 * it exposes, and typed hooks around read, add, change, delete and copy of the root entity. The
 * framework calls the final generic hooks. Each one casts its arguments to the entity, DTO or ID
 * type and forwards them to a typed overload. The typed overloads do nothing by default, so
 * subclasses override only those. copyEntityRoot is the one hook with default behavior, copying
 * through privateCopyEntity.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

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

abstract class CmAmrMtrMaintObj_Gen extends EntityPageMaintenance<CmAmrMeterInfo> {

	/**
	 * Defaults for the row fields of this page maintenance.
	 */
	public interface DEFAULTS {
		// none
	}

	/**
	 * Field constants naming the service's columns; MTR_CHANGE_ID appears both as the header key
	 * and among the row fields.
	 */
	public interface STRUCTURE {

		// Header Fields: String fields (fields the service supports in the header)
		static interface HEADER {
			/**
			 * Same column name that CmAmrMeterInfo_POJO_Id.getFieldName returns for the entity's
			 * key.
			 */
			StringHeaderField MTR_CHANGE_ID = new StringHeaderField("MTR_CHANGE_ID");

		}

		// Rows Fields: String fields (fields the service supports in the rows)
		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		StringRowField BAUD_RT = new StringRowField("BAUD_RT");
		StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
		/**
		 * The four date-time columns (CRE_DTTM, EFF_DTTM, REMOVAL_DTTM, UPDATE_DTTM) use
		 * DateTimeRowField; every other row field is a string.
		 */
		DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
		DateTimeRowField EFF_DTTM = new DateTimeRowField("EFF_DTTM");
		StringRowField E_CT_RATIO = new StringRowField("E_CT_RATIO");
		StringRowField E_PT_RATIO = new StringRowField("E_PT_RATIO");
		StringRowField I_CT_RATIO = new StringRowField("I_CT_RATIO");
		StringRowField I_PT_RATIO = new StringRowField("I_PT_RATIO");
		StringRowField JOB_ID = new StringRowField("JOB_ID");
		StringRowField MEASURE_TYP = new StringRowField("MEASURE_TYP");
		StringRowField MFG_CD = new StringRowField("MFG_CD");
		StringRowField MODEL_CD = new StringRowField("MODEL_CD");
		StringRowField MTR_CHANGE_ID = new StringRowField("MTR_CHANGE_ID");
		StringRowField MTR_USAGE_TYP = new StringRowField("MTR_USAGE_TYP");
		/**
		 * Exposed as a plain string row field, although the entity holds this key as a
		 * CmAttributeOnchange_Id.
		 */
		StringRowField ONCHANGE_ID = new StringRowField("ONCHANGE_ID");
		StringRowField PROTOCOL_CD = new StringRowField("PROTOCOL_CD");
		StringRowField RECORD_TYP = new StringRowField("RECORD_TYP");
		DateTimeRowField REMOVAL_DTTM = new DateTimeRowField("REMOVAL_DTTM");
		StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		StringRowField SP_ID = new StringRowField("SP_ID");
		StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");
		DateTimeRowField UPDATE_DTTM = new DateTimeRowField("UPDATE_DTTM");

	}

	// Typed dispatch from the framework hooks to the entity-specific hooks below
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// Final, so subclasses cannot bypass the cast; a source entity that is not a
		// CmAmrMeterInfo throws ClassCastException.
		afterReadRoot(targetElement, (CmAmrMeterInfo) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		// Both the DTO and the original entity are cast before the typed hook runs.
		beforeChangeRoot(sourceElement, (CmAmrMeterInfo_DTO) newDTO, (CmAmrMeterInfo) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmAmrMeterInfo) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmAmrMeterInfo_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmAmrMeterInfo) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmAmrMeterInfo) targetEntity);
	}

	protected final CmAmrMeterInfo copyEntityRoot(CmAmrMeterInfo original, Map<String, Object> newIdFields, EntityId<? super CmAmrMeterInfo> newId, DataElementDefinition childDefinition) {
		// The generic ID is narrowed to CmAmrMeterInfo_Id; an ID of another type fails the cast.
		return copyEntityRoot(original, newIdFields, (CmAmrMeterInfo_Id) newId, childDefinition);
	}

	/**
	 * Empty default; override to adjust the element after the entity is read.
	 */
	protected void afterReadRoot(DataElement targetElement, CmAmrMeterInfo sourceCmAmrMeterInfo) {
	}

	/**
	 * Empty default; runs before a change, with both the new DTO and the original entity
	 * available.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, CmAmrMeterInfo_DTO newDTO, CmAmrMeterInfo originalCmAmrMeterInfo) {
	}

	protected void afterChangeRoot(DataElement sourceElement, CmAmrMeterInfo targetCmAmrMeterInfo) {
	}

	/**
	 * Empty default; runs before an add with the DTO that will create the entity.
	 */
	protected void beforeAddRoot(DataElement sourceElement, CmAmrMeterInfo_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, CmAmrMeterInfo newCmAmrMeterInfo) {
	}

	/**
	 * Empty default; runs before the entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, CmAmrMeterInfo targetCmAmrMeterInfo) {
	}

	protected CmAmrMeterInfo copyEntityRoot(CmAmrMeterInfo originalCmAmrMeterInfo, Map<String, Object> newIdFields, CmAmrMeterInfo_Id newId, DataElementDefinition childDefinition) {
		// Default copy delegates to privateCopyEntity and casts its result back to CmAmrMeterInfo.
		return (CmAmrMeterInfo) privateCopyEntity(originalCmAmrMeterInfo, newIdFields, newId, childDefinition);
	}

}
