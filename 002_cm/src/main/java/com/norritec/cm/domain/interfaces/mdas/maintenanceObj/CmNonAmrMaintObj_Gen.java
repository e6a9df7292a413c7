/*
 * Gives page maintenance of CmNonAmrConsuMtrInfo entities a typed layer over
 * EntityPageMaintenance. The STRUCTURE constants name the row fields and the NONAMR_ID header key
 * that the page's data elements carry. Each final hook inherited from the base class casts its
 * generic entity, DTO or id to the CmNonAmrConsuMtrInfo types and forwards to a typed overload of
 * the same name. Those overloads do nothing here, so a subclass changes behaviour only by
 * overriding them.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package can use it; the type argument
 * fixes the entity that every cast below expects.
 */
abstract class CmNonAmrMaintObj_Gen extends EntityPageMaintenance<CmNonAmrConsuMtrInfo> {

	public interface DEFAULTS {
	}

	/**
	 * Interface fields are implicitly public static final, so each field constant is built once
	 * and shared; the string given to each constructor is the name the field is known by.
	 */
	public interface STRUCTURE {
		public StringRowField ACCESS_GRP_CD = new StringRowField("ACCESS_GRP_CD");
		public StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		public DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
		public StringRowField ENTITY_NAME = new StringRowField("ENTITY_NAME");
		public StringRowField JOB_ID = new StringRowField("JOB_ID");
		public StringRowField MFG_CD = new StringRowField("MFG_CD");
		public StringRowField NONAMR_ID = new StringRowField("NONAMR_ID");
		public StringRowField ONCHANGE_ID = new StringRowField("ONCHANGE_ID");
		public StringRowField RECORD_TYP = new StringRowField("RECORD_TYP");
		public StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		public LookupRowField<ServicePointStatusLookup> SP_STATUS_FLG = new LookupRowField("SP_STATUS_FLG");
		public StringRowField STATUS_FLG = new StringRowField("STATUS_FLG");
		public DateTimeRowField UPDATE_DTTM = new DateTimeRowField("UPDATE_DTTM");

		/**
		 * NONAMR_ID exists twice, as a row field above and as a header field here, so callers must
		 * qualify which one they mean, for example STRUCTURE.HEADER.NONAMR_ID.
		 */
		public static interface HEADER {
			public StringHeaderField NONAMR_ID = new StringHeaderField("NONAMR_ID");
		}
	}

	/**
	 * Final so a subclass cannot skip the cast; an entity that is not a CmNonAmrConsuMtrInfo
	 * throws ClassCastException before the typed hook runs.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmNonAmrConsuMtrInfo) sourceEntity);
	}

	/**
	 * Empty default; a subclass overrides this to work on the element with the already-cast
	 * entity.
	 */
	protected void afterReadRoot(DataElement targetElement, CmNonAmrConsuMtrInfo sourceCmNonAmrConsuMtrInfo) {
	}

	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {

		// Both the new DTO and the original entity are cast, so a wrong type in either throws
		// before the typed overload is reached.
		beforeChangeRoot(sourceElement, (CmNonAmrConsuMtrInfo_DTO) newDTO, (CmNonAmrConsuMtrInfo) originalEntity);
	}

	protected void beforeChangeRoot(DataElement sourceElement, CmNonAmrConsuMtrInfo_DTO newDTO,
			CmNonAmrConsuMtrInfo originalCmNonAmrConsuMtrInfo) {
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {

		afterChangeRoot(sourceElement, (CmNonAmrConsuMtrInfo) targetEntity);
	}

	protected void afterChangeRoot(DataElement sourceElement, CmNonAmrConsuMtrInfo targetCmNonAmrConsuMtrInfo) {
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmNonAmrConsuMtrInfo_DTO) newDTO);
	}

	protected void beforeAddRoot(DataElement sourceElement, CmNonAmrConsuMtrInfo_DTO newDTO) {
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmNonAmrConsuMtrInfo) newEntity);
	}

	protected void afterAddRoot(DataElement sourceElement, CmNonAmrConsuMtrInfo newCmNonAmrConsuMtrInfo) {
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmNonAmrConsuMtrInfo) targetEntity);
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, CmNonAmrConsuMtrInfo targetCmNonAmrConsuMtrInfo) {
	}

	/**
	 * Narrows the wildcard id to CmNonAmrConsuMtrInfo_Id, so any other EntityId implementation
	 * fails the cast; the first parameter is the entity being copied.
	 */
	protected final CmNonAmrConsuMtrInfo copyEntityRoot(CmNonAmrConsuMtrInfo originalId, Map<String, Object> hints,
			EntityId<? super CmNonAmrConsuMtrInfo> newId, DataElementDefinition childElement) {
		return copyEntityRoot(originalId, hints, (CmNonAmrConsuMtrInfo_Id) newId, childElement);
	}

	protected CmNonAmrConsuMtrInfo copyEntityRoot(CmNonAmrConsuMtrInfo originalCmNonAmrConsuMtrInfo,
			Map<String, Object> hints, CmNonAmrConsuMtrInfo_Id newId, DataElementDefinition childDefinition) {
		// Copying is left to the base class privateCopyEntity and the result is cast back, so an
		// override can add work around this call or replace it.
		return (CmNonAmrConsuMtrInfo) privateCopyEntity(originalCmNonAmrConsuMtrInfo, hints, newId, childDefinition);
	}

}
