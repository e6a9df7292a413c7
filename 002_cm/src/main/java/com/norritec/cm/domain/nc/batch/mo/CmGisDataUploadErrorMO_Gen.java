package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Page maintenance for GisDataUpdError. The final hooks accept framework types, cast them to
 * GisDataUpdError types and forward to typed overloads. Only those overloads can be overridden,
 * and they are empty by default.
 */
abstract class CmGisDataUploadErrorMO_Gen extends EntityPageMaintenance<GisDataUpdError> {

	public interface DEFAULTS {
	}

	// ***************************************************************
	// Fields used by the metadata processing.
	// ***************************************************************
	public interface STRUCTURE {

		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		StringRowField BATCH_STAMP = new StringRowField("BATCH_STAMP");
		StringRowField BOOKNO = new StringRowField("BOOKNO");
		StringRowField BUILDINGID = new StringRowField("BUILDINGID");
		StringRowField CINNUMBER = new StringRowField("CINNUMBER");
		StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
		StringRowField DIVISIONCODE = new StringRowField("DIVISIONCODE");
		StringRowField DTNUMBER = new StringRowField("DTNUMBER");
		StringRowField DTRNAME = new StringRowField("DTRNAME");
		StringRowField FEEDERCODE = new StringRowField("FEEDERCODE");
		StringRowField GIS_ERROR_ID = new StringRowField("GIS_ERROR_ID");
		StringRowField GRP_CD = new StringRowField("GRP_CD");
		StringRowField KNO = new StringRowField("KNO");
		DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");
		StringRowField POLENUMBER = new StringRowField("POLENUMBER");
		StringRowField REMARK = new StringRowField("REMARK");
		StringRowField SCNO = new StringRowField("SCNO");
		/**
		 * STATUS and REMARK exist here but not in the GisData structure.
		 */
		StringRowField STATUS = new StringRowField("STATUS");
		StringRowField SUBDIVISIONCODE = new StringRowField("SUBDIVISIONCODE");
		StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");

		public interface HEADER {

			/**
			 * GIS_ERROR_ID is the only header field and is also a row field.
			 */
			StringHeaderField GIS_ERROR_ID = new StringHeaderField("GIS_ERROR_ID");
		}
	}

	/**
	 * This method is called after the root business object was read in.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {

		// Without the cast, overload resolution picks this final method again and recursion never
		// ends. A sourceEntity of another class throws ClassCastException.
		afterReadRoot(targetElement, (GisDataUpdError) sourceEntity);
	}

	/**
	 * This method is called before any change to the root data is saved to the database.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {

		// Both arguments must be cast for the typed overload to be chosen; a mismatched DTO or
		// entity throws ClassCastException.
		beforeChangeRoot(sourceElement, (GisDataUpdError_DTO) newDTO, (GisDataUpdError) originalEntity);
	}

	/**
	 * This method is called after the root BO changes have been applied. The updated BO is available at this time.
	 */
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {

		afterChangeRoot(sourceElement, (GisDataUpdError) targetEntity);
	}

	/**
	 * This method is called before the an add of the root data is performed.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {

		// The DTO cast is what sends the call to the typed overload rather than back here.
		beforeAddRoot(sourceElement, (GisDataUpdError_DTO) newDTO);
	}

	/**
	 * This method is called after the new root BO was created; the BO is available at this time.
	 */
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {

		afterAddRoot(sourceElement, (GisDataUpdError) newEntity);
	}

	/**
	 * This method is called before the inquired BO is deleted.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {

		aboutToDeleteRoot(sourceElement, (GisDataUpdError) targetEntity);
	}

	/**
	 * This method is called during a copy action; the copy gets the given new ID.
	 */
	protected final GisDataUpdError copyEntityRoot(GisDataUpdError original, Map<String, Object> newIdFields,
			EntityId<? super GisDataUpdError> newId, DataElementDefinition childDefinition) {

		// Only newId needs casting, since original is already typed; without the cast this call
		// would resolve to itself.
		return copyEntityRoot(original, newIdFields, (GisDataUpdError_Id) newId, childDefinition);
	}

	/**
	 * This method is called after the root business object was read in.
	 */
	protected void afterReadRoot(DataElement targetElement, GisDataUpdError sourceGisDataUpdError) {

		// Empty
	}

	/**
	 * This method is called before any change to the root data is saved to the database.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, GisDataUpdError_DTO newDTO,
			GisDataUpdError originalGisDataUpdError) {

		// Empty
	}

	/**
	 * This method is called after the root BO changes have been applied. The updated BO is available at this time.
	 */
	protected void afterChangeRoot(DataElement sourceElement, GisDataUpdError targetGisDataUpdError) {

		// Empty
	}

	/**
	 * This method is called before the an add of the root data is performed.
	 */
	protected void beforeAddRoot(DataElement sourceElement, GisDataUpdError_DTO newDTO) {

		// Empty
	}

	/**
	 * This method is called after the new root BO was created; the BO is available at this time.
	 */
	protected void afterAddRoot(DataElement sourceElement, GisDataUpdError newGisDataUpdError) {

		// Empty
	}

	/**
	 * This method is called before the inquired BO is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, GisDataUpdError targetGisDataUpdError) {

		// Empty
	}

	/**
	 * This method is called during a copy action; the copy gets the given new ID.
	 */
	protected GisDataUpdError copyEntityRoot(GisDataUpdError originalGisDataUpdError, Map<String, Object> newIdFields,
			GisDataUpdError_Id newId, DataElementDefinition childDefinition) {

		// Default copy. An override of the typed copyEntityRoot replaces it unless it calls super.
		return (GisDataUpdError) this.privateCopyEntity(originalGisDataUpdError, newIdFields, newId, childDefinition);
	}
}
