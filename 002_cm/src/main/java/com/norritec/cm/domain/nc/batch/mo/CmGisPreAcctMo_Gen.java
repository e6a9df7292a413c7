package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.domain.gis.nc.batch.GisPreAcctId;
import com.norritec.cm.domain.gis.nc.batch.GisPreAcctId_DTO;
import com.norritec.cm.domain.gis.nc.batch.GisPreAcctId_Id;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Page maintenance for GisPreAcctId, whose entity, DTO and id types come from another package. The
 * final hooks cast framework arguments to those types and forward to typed overloads. Subclasses
 * override only the typed overloads, which default to doing nothing.
 */
abstract class CmGisPreAcctMo_Gen extends EntityPageMaintenance<GisPreAcctId> {

	public interface DEFAULTS {
	}

	// ***************************************************************
	// Fields used by the metadata processing.
	// ***************************************************************
	public interface STRUCTURE {

		StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		StringRowField ACTION = new StringRowField("ACTION");
		StringRowField BOOKNO = new StringRowField("BOOKNO");
		StringRowField BUILDINGID = new StringRowField("BUILDINGID");
		StringRowField CINNUMBER = new StringRowField("CINNUMBER");
		StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
		StringRowField DIVISIONCODE = new StringRowField("DIVISIONCODE");
		StringRowField DTNUMBER = new StringRowField("DTNUMBER");
		StringRowField DTRNAME = new StringRowField("DTRNAME");
		StringRowField FEEDERCODE = new StringRowField("FEEDERCODE");
		StringRowField GRP_CD = new StringRowField("GRP_CD");
		StringRowField KNO = new StringRowField("KNO");
		DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");
		StringRowField POLENUMBER = new StringRowField("POLENUMBER");
		StringRowField REMARK = new StringRowField("REMARK");
		StringRowField SCNO = new StringRowField("SCNO");
		/**
		 * SP_ID and ACTION appear in this structure but in neither of the other two.
		 */
		StringRowField SP_ID = new StringRowField("SP_ID");
		StringRowField STATUS = new StringRowField("STATUS");
		StringRowField SUBDIVISIONCODE = new StringRowField("SUBDIVISIONCODE");
		StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");

		public interface HEADER {

			/**
			 * ACCT_ID is the single header field and is also a row field.
			 */
			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}
	}

	/**
	 * This method is called after the root business object was read in.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {

		// The cast chooses the typed overload; dropping it makes this final method call itself
		// forever. A sourceEntity that is not a GisPreAcctId throws ClassCastException.
		afterReadRoot(targetElement, (GisPreAcctId) sourceEntity);
	}

	/**
	 * This method is called before any change to the root data is saved to the database.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {

		// Both casts are required to pick the typed overload; arguments of other types throw
		// ClassCastException.
		beforeChangeRoot(sourceElement, (GisPreAcctId_DTO) newDTO, (GisPreAcctId) originalEntity);
	}

	/**
	 * This method is called after the root BO changes have been applied. The updated BO is available at this time.
	 */
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {

		afterChangeRoot(sourceElement, (GisPreAcctId) targetEntity);
	}

	/**
	 * This method is called before the an add of the root data is performed.
	 */
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {

		// Casting the DTO routes the call to the typed overload instead of this method.
		beforeAddRoot(sourceElement, (GisPreAcctId_DTO) newDTO);
	}

	/**
	 * This method is called after the new root BO was created; the BO is available at this time.
	 */
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {

		afterAddRoot(sourceElement, (GisPreAcctId) newEntity);
	}

	/**
	 * This method is called before the inquired BO is deleted.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {

		aboutToDeleteRoot(sourceElement, (GisPreAcctId) targetEntity);
	}

	/**
	 * This method is called during a copy action; the copy gets the given new ID.
	 */
	protected final GisPreAcctId copyEntityRoot(GisPreAcctId original, Map<String, Object> newIdFields,
			EntityId<? super GisPreAcctId> newId, DataElementDefinition childDefinition) {

		// The original is already typed, so the cast to GisPreAcctId_Id alone decides which
		// overload runs; without it the call recurses.
		return copyEntityRoot(original, newIdFields, (GisPreAcctId_Id) newId, childDefinition);
	}

	/**
	 * This method is called after the root business object was read in.
	 */
	protected void afterReadRoot(DataElement targetElement, GisPreAcctId sourceGisPreAcctId) {

		// Empty
	}

	/**
	 * This method is called before any change to the root data is saved to the database.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, GisPreAcctId_DTO newDTO, GisPreAcctId originalGisPreAcctId) {

		// Empty
	}

	/**
	 * This method is called after the root BO changes have been applied. The updated BO is available at this time.
	 */
	protected void afterChangeRoot(DataElement sourceElement, GisPreAcctId targetGisPreAcctId) {

		// Empty
	}

	/**
	 * This method is called before the an add of the root data is performed.
	 */
	protected void beforeAddRoot(DataElement sourceElement, GisPreAcctId_DTO newDTO) {

		// Empty
	}

	/**
	 * This method is called after the new root BO was created; the BO is available at this time.
	 */
	protected void afterAddRoot(DataElement sourceElement, GisPreAcctId newGisPreAcctId) {

		// Empty
	}

	/**
	 * This method is called before the inquired BO is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, GisPreAcctId targetGisPreAcctId) {

		// Empty
	}

	/**
	 * This method is called during a copy action; the copy gets the given new ID.
	 */
	protected GisPreAcctId copyEntityRoot(GisPreAcctId originalGisPreAcctId, Map<String, Object> newIdFields,
			GisPreAcctId_Id newId, DataElementDefinition childDefinition) {

		// Default copy. Overriding the typed copyEntityRoot replaces it unless super is called.
		return (GisPreAcctId) this.privateCopyEntity(originalGisPreAcctId, newIdFields, newId, childDefinition);
	}
}
