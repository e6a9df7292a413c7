package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo;
import com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_DTO;
import com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_Id;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 *<pre>
 * Base class for GisPreScBookNo Page Maintenance
 *
 * </pre>
 */
abstract class CmGisPreScBookNo_Gen extends EntityPageMaintenance<GisPreScNoBookNo> {

	/**
	 * Element names for the page. Each string is the name the field binds to, so renaming one
	 * breaks that binding while the Java constant still compiles.
	 */
	public static interface STRUCTURE {

		/**
		 * The header carries only SCNO and BOOKNO. The same names reappear as row fields below, as
		 * separate constants of a different field type.
		 */
		interface HEADER {

			/** The Service Connection Number */
			public static final StringHeaderField SCNO = new StringHeaderField("SCNO");

			/** Book No. */
			public static final StringHeaderField BOOKNO = new StringHeaderField("BOOKNO");

		}

		/** Account ID */
		public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		/** Action */
		public static final StringRowField ACTION = new StringRowField("ACTION");

		/** Book No. */
		public static final StringRowField BOOKNO = new StringRowField("BOOKNO");

		/** Building ID */
		public static final StringRowField BUILDINGID = new StringRowField("BUILDINGID");

		/** CIN Number */
		public static final StringRowField CINNUMBER = new StringRowField("CINNUMBER");

		/** CIS Division */
		public static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

		/** Division Code */
		public static final StringRowField DIVISIONCODE = new StringRowField("DIVISIONCODE");

		/** DT Number */
		public static final StringRowField DTNUMBER = new StringRowField("DTNUMBER");

		/** DTr Name */
		public static final StringRowField DTRNAME = new StringRowField("DTRNAME");

		/** Feeder Code */
		public static final StringRowField FEEDERCODE = new StringRowField("FEEDERCODE");

		/** Group Code */
		public static final StringRowField GRP_CD = new StringRowField("GRP_CD");

		/** KNO */
		public static final StringRowField KNO = new StringRowField("KNO");

		/** Migration Date */
		public static final DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");

		/** Pole Number */
		public static final StringRowField POLENUMBER = new StringRowField("POLENUMBER");

		/** Remarks */
		public static final StringRowField REMARK = new StringRowField("REMARK");

		/** The Service Connection Number */
		public static final StringRowField SCNO = new StringRowField("SCNO");

		/** Service Point ID */
		public static final StringRowField SP_ID = new StringRowField("SP_ID");

		/** Status */
		public static final StringRowField STATUS = new StringRowField("STATUS");

		/** Sub-Division Code */
		public static final StringRowField SUBDIVISIONCODE = new StringRowField("SUBDIVISIONCODE");

		/** Substation Code */
		public static final StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");

	}

	/**
	 * No default values are declared for this page.
	 */
	public static interface DEFAULTS {

	}

	/**
	 * Final bridge: casts the framework's generic entity to GisPreScNoBookNo and forwards to the
	 * typed overload below, which subclasses override instead. Any other entity type fails with
	 * ClassCastException.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (GisPreScNoBookNo) sourceEntity);
	}

	/**
	 * Casts both the DTO and the original entity before forwarding. The DTO holds the incoming
	 * values, and the entity still holds the stored ones.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (GisPreScNoBookNo_DTO) newDTO, (GisPreScNoBookNo) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (GisPreScNoBookNo) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (GisPreScNoBookNo_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (GisPreScNoBookNo) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (GisPreScNoBookNo) targetEntity);
	}

	/**
	 * The id is narrowed to GisPreScNoBookNo_Id, so an EntityId of any other subtype throws
	 * ClassCastException here rather than in the override.
	 */
	protected final GisPreScNoBookNo copyEntityRoot(GisPreScNoBookNo original, Map<String, Object> newIdFields,
			EntityId<? super GisPreScNoBookNo> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (GisPreScNoBookNo_Id) newId, childDefinition);
	}

	/**
	 * This method is invoked after the root entity GisPreScBookNo has been read.
	 *
	 * @param targetElement
	 * @param sourceGisPreScNoBookNo
	 */
	protected void afterReadRoot(DataElement targetElement, GisPreScNoBookNo sourceGisPreScNoBookNo) {
	}

	/**
	 * This method is invoked before any changes to the root entity GisPreScBookNo.
	 *
	 * @param sourceElement
	 * @param newDTO
	 * @param originalGisPreScNoBookNo
	 */
	protected void beforeChangeRoot(DataElement sourceElement, GisPreScNoBookNo_DTO newDTO,
			GisPreScNoBookNo originalGisPreScNoBookNo) {
	}

	/**
	 * This method is invoked after the changes to the root entity GisPreScBookNo have been applied.
	 *
	 * @param sourceElement
	 * @param targetGisPreScNoBookNo
	 */
	protected void afterChangeRoot(DataElement sourceElement, GisPreScNoBookNo targetGisPreScNoBookNo) {
	}

	/**
	 * This method is invoked before a new entity GisPreScBookNo based on the data in the parameter newDTO has been added.
	 *
	 * @param sourceElement
	 * @param newDTO
	 */
	protected void beforeAddRoot(DataElement sourceElement, GisPreScNoBookNo_DTO newDTO) {
	}

	/**
	 * This method is invoked after the entity GisPreScBookNo has been added.
	 *
	 * @param sourceElement
	 * @param newGisPreScNoBookNo
	 */
	protected void afterAddRoot(DataElement sourceElement, GisPreScNoBookNo newGisPreScNoBookNo) {
	}

	/**
	 * This method is invoked before the entity GisPreScBookNo is deleted.
	 *
	 * @param sourceElement
	 * @param targetGisPreScNoBookNo
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, GisPreScNoBookNo targetGisPreScNoBookNo) {
	}

	/**
	 * This method is invoked for every entity that is copied.
	 *
	 * @param originalGisPreScNoBookNo
	 * @param newIdFields
	 * @param newId
	 * @param childDefinition
	 */
	protected GisPreScNoBookNo copyEntityRoot(GisPreScNoBookNo originalGisPreScNoBookNo,
			Map<String, Object> newIdFields, GisPreScNoBookNo_Id newId, DataElementDefinition childDefinition) {
		// The default copy delegates to privateCopyEntity and casts its result back. An override
		// that skips this call returns only what it builds itself.
		return (GisPreScNoBookNo) privateCopyEntity(originalGisPreScNoBookNo, newIdFields, newId, childDefinition);
	}

}
