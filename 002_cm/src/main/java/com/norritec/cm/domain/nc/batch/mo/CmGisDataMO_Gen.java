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
 * Page maintenance for GisData. Each final hook narrows the framework's generic arguments to
 * GisData types and forwards to a typed overload. Subclasses can only override the typed
 * overloads, which do nothing by default.
 */
abstract class CmGisDataMO_Gen extends EntityPageMaintenance<GisData> {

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
		StringRowField GISUPD_ID = new StringRowField("GISUPD_ID");
		StringRowField GIS_STATUS = new StringRowField("GIS_STATUS");
		StringRowField GRP_CD = new StringRowField("GRP_CD");
		StringRowField KNO = new StringRowField("KNO");
		/**
		 * MIGRATIONDATE is the only date-typed field; all the others are strings.
		 */
		DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");
		StringRowField POLENUMBER = new StringRowField("POLENUMBER");
		StringRowField SCNO = new StringRowField("SCNO");
		StringRowField SUBDIVISIONCODE = new StringRowField("SUBDIVISIONCODE");
		StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");

		public interface HEADER {

			/**
			 * GISUPD_ID appears both as a row field and as the single header field.
			 */
			StringHeaderField GISUPD_ID = new StringHeaderField("GISUPD_ID");
		}
	}

	/**
	 * This method is called after the root business object was read in.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {

		// The cast is what selects the typed overload; without it this call resolves to this same
		// method and recurses endlessly. A sourceEntity that is not a GisData throws
		// ClassCastException.
		afterReadRoot(targetElement, (GisData) sourceEntity);
	}

	/**
	 * This method is called before any change to the root data is saved to the database.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {

		// Both casts are needed to reach the typed overload; a DTO or entity of any other type
		// throws ClassCastException.
		beforeChangeRoot(sourceElement, (GisData_DTO) newDTO, (GisData) originalEntity);
	}

	/**
	 * This method is called after the root BO changes have been applied. The updated BO is available at this time.
	 */
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {

		afterChangeRoot(sourceElement, (GisData) targetEntity);
	}

	/**
	 * This method is called before the an add of the root data is performed.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {

		// Casting the DTO routes the call to the typed overload instead of back into this method.
		beforeAddRoot(sourceElement, (GisData_DTO) newDTO);
	}

	/**
	 * This method is called after the new root BO was created; the BO is available at this time.
	 */
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {

		afterAddRoot(sourceElement, (GisData) newEntity);
	}

	/**
	 * This method is called before the inquired BO is deleted.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {

		aboutToDeleteRoot(sourceElement, (GisData) targetEntity);
	}

	/**
	 * This method is called during a copy action; the copy gets the given new ID.
	 */
	protected final GisData copyEntityRoot(GisData original, Map<String, Object> newIdFields, EntityId<? super GisData> newId,
			DataElementDefinition childDefinition) {

		// The original is already a GisData, so only the cast to GisData_Id makes this call reach
		// the typed overload rather than itself.
		return copyEntityRoot(original, newIdFields, (GisData_Id) newId, childDefinition);
	}

	/**
	 * This method is called after the root business object was read in.
	 */
	protected void afterReadRoot(DataElement targetElement, GisData sourceGisData) {

		// Empty
	}

	/**
	 * This method is called before any change to the root data is saved to the database.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, GisData_DTO newDTO, GisData originalGisData) {

		// Empty
	}

	/**
	 * This method is called after the root BO changes have been applied. The updated BO is available at this time.
	 */
	protected void afterChangeRoot(DataElement sourceElement, GisData targetGisData) {

		// Empty
	}

	/**
	 * This method is called before the an add of the root data is performed.
	 */
	protected void beforeAddRoot(DataElement sourceElement, GisData_DTO newDTO) {

		// Empty
	}

	/**
	 * This method is called after the new root BO was created; the BO is available at this time.
	 */
	protected void afterAddRoot(DataElement sourceElement, GisData newGisData) {

		// Empty
	}

	/**
	 * This method is called before the inquired BO is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, GisData targetGisData) {

		// Empty
	}

	/**
	 * This method is called during a copy action; the copy gets the given new ID.
	 */
	protected GisData copyEntityRoot(GisData originalGisData, Map<String, Object> newIdFields, GisData_Id newId,
			DataElementDefinition childDefinition) {

		// Default copy behaviour. A subclass that overrides the typed copyEntityRoot replaces it
		// unless it calls super.
		return (GisData) this.privateCopyEntity(originalGisData, newIdFields, newId, childDefinition);
	}
}
