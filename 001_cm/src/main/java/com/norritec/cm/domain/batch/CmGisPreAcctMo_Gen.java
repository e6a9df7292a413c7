package com.norritec.cm.domain.batch;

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
 * 
 * @generated
 */
@SuppressWarnings("unused")
abstract class CmGisPreAcctMo_Gen extends
		EntityPageMaintenance<GisPreAcctId> {

	/**
	 * 
	 * @generated
	 */
	public static interface DEFAULTS {
	}

	/**
	 * 
	 * @generated
	 */
	public static interface STRUCTURE {

		/**
		 * 
		 * @generated
		 */
		static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField ACTION = new StringRowField("ACTION");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField BOOKNO = new StringRowField("BOOKNO");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField BUILDINGID = new StringRowField("BUILDINGID");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField CINNUMBER = new StringRowField("CINNUMBER");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField CIS_DIVISION = new StringRowField(
				"CIS_DIVISION");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField DIVISIONCODE = new StringRowField(
				"DIVISIONCODE");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField DTNUMBER = new StringRowField("DTNUMBER");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField DTRNAME = new StringRowField("DTRNAME");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField FEEDERCODE = new StringRowField(
				"FEEDERCODE");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField GROUPCODE = new StringRowField("GROUPCODE");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField KNO = new StringRowField("KNO");

		/**
		 * 
		 * @generated
		 */
		static final DateRowField MIGRATIONDATE = new DateRowField(
				"MIGRATIONDATE");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField POLENUMBER = new StringRowField(
				"POLENUMBER");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField REMARK = new StringRowField("REMARK");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField SCNO = new StringRowField("SCNO");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField SP_ID = new StringRowField("SP_ID");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField STATUS = new StringRowField("STATUS");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField SUBDIVISIONCODE = new StringRowField(
				"SUBDIVISIONCODE");

		/**
		 * 
		 * @generated
		 */
		static final StringRowField SUBSTATIONCODE = new StringRowField(
				"SUBSTATIONCODE");

		/**
		 * 
		 * @generated
		 */
		interface HEADER {

			/**
			 * 
			 * @generated
			 */
			static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");
		}
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (GisPreAcctId) sourceEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (GisPreAcctId_DTO) newDTO, (GisPreAcctId) originalEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (GisPreAcctId) targetEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (GisPreAcctId_DTO) newDTO);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (GisPreAcctId) newEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (GisPreAcctId) targetEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final GisPreAcctId copyEntityRoot(
			GisPreAcctId original, Map<String, Object> newIdFields,
			EntityId<? super GisPreAcctId> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields,
				(GisPreAcctId_Id) newId, childDefinition);
	}

	/**
	 * 
	 * @generated
	 */
	protected void afterReadRoot(DataElement targetElement,
			GisPreAcctId sourceGisPreAcctId) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			GisPreAcctId_DTO newDTO, GisPreAcctId originalGisPreAcctId) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			GisPreAcctId targetGisPreAcctId) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			GisPreAcctId_DTO newDTO) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void afterAddRoot(DataElement sourceElement,
			GisPreAcctId newGisPreAcctId) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			GisPreAcctId targetGisPreAcctId) {
	}

	/**
	 * 
	 * @generated
	 */
	protected GisPreAcctId copyEntityRoot(
			GisPreAcctId originalGisPreAcctId,
			Map<String, Object> newIdFields,
			GisPreAcctId_Id newId,
			DataElementDefinition childDefinition) {
		return privateCopyEntity(originalGisPreAcctId, newIdFields,
				newId, childDefinition);
	}
}
