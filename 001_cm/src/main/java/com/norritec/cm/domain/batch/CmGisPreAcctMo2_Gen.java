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
abstract class CmGisPreAcctMo2_Gen extends
		EntityPageMaintenance<GisPreAcctId2> {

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
		
		static final StringRowField PREM_ID = new StringRowField("PREM_ID");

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
		afterReadRoot(targetElement, (GisPreAcctId2) sourceEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (GisPreAcctId2_DTO) newDTO,
				(GisPreAcctId2) originalEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (GisPreAcctId2) targetEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (GisPreAcctId2_DTO) newDTO);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (GisPreAcctId2) newEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (GisPreAcctId2) targetEntity);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	protected final GisPreAcctId2 copyEntityRoot(GisPreAcctId2 original,
			Map<String, Object> newIdFields,
			EntityId<? super GisPreAcctId2> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields,
				(GisPreAcctId2_Id) newId, childDefinition);
	}

	/**
	 * 
	 * @generated
	 */
	protected void afterReadRoot(DataElement targetElement,
			GisPreAcctId2 sourceGisPreAcctId2) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			GisPreAcctId2_DTO newDTO, GisPreAcctId2 originalGisPreAcctId2) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			GisPreAcctId2 targetGisPreAcctId2) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			GisPreAcctId2_DTO newDTO) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void afterAddRoot(DataElement sourceElement,
			GisPreAcctId2 newGisPreAcctId2) {
	}

	/**
	 * 
	 * @generated
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			GisPreAcctId2 targetGisPreAcctId2) {
	}

	/**
	 * 
	 * @generated
	 */
	protected GisPreAcctId2 copyEntityRoot(
			GisPreAcctId2 originalGisPreAcctId2,
			Map<String, Object> newIdFields, GisPreAcctId2_Id newId,
			DataElementDefinition childDefinition) {
		return privateCopyEntity(originalGisPreAcctId2, newIdFields, newId,
				childDefinition);
	}
}
