package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.SbmExtractFlagLookup;
import com.norritec.cm.api.lookup.SortFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmSbmExtractMaintenance_Gen extends
		EntityPageMaintenance<CmSbmExtr> {
	
	public interface DEFAULTS {

	
	}

	/**Interface for Structure. This interface lists all data elements used in Structure*/
	public interface STRUCTURE {

		StringRowField ACCT_ID = new StringRowField("ACCT_ID");

		DateRowField EXTR_DT = new DateRowField("EXTR_DT");

		StringRowField EXTR_ROW = new StringRowField("EXTR_ROW");

		LookupRowField<SbmExtractFlagLookup, SbmExtractFlagLookup> SBM_EXTR_FLG = new LookupRowField("SBM_EXTR_FLG");

		LookupRowField<SortFlgLookup, SortFlgLookup> SORT_FLG = new LookupRowField("SORT_FLG");

		StringRowField SORT_VAL = new StringRowField("SORT_VAL");

	

		/** Interface for HEADER. This interface lists all data elements used in HEADER*/
		public interface HEADER {

			StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}
 

	}

	/**
	 * Passes the read entity on to the typed afterReadRoot.
	 * 
	 * @param targetElement
	 *            the element that receives the read data
	 * @param sourceEntity
	 *            the entity that was read
	 */
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmSbmExtr) sourceEntity);
	}

	/**
	 * Passes the change on to the typed beforeChangeRoot.
	 * 
	 * @param sourceElement
	 * 
	 * @param newDTO
	 *            dto to be used for sync
	 * @param originalEntity
	 */
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (CmSbmExtr_DTO) newDTO,
				(CmSbmExtr) originalEntity);
	}

	

	/**
	 * Passes the changed entity on to the typed afterChangeRoot.
	 */
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmSbmExtr) targetEntity);
	}

	/**
	 * Passes the add on to the typed beforeAddRoot.
	 * 
	 * @param sourceElement
	 * 
	 * @param newDTO
	 *            containing all of the add values.
	 */
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmSbmExtr_DTO) newDTO);
	}

	/**
	 * Passes the added entity on to the typed afterAddRoot.
	 * 
	 * @param newEntity
	 */
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmSbmExtr) newEntity);
	}

	/**
	 * Passes the entity about to be deleted on to the typed aboutToDeleteRoot.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmSbmExtr) targetEntity);
	}

	/**
	 * Passes the copy on to the typed copyEntityRoot.
	 * 
	 * @param		original to be copied.
	 * @param		newIdFields contains the mapping of old IDs to new IDs
	 * @param		newId id of the new entity.
	 * @param		childDefinition definition of the copied element.
	 * @return		the new entity.
	 */
	@Override
	protected final CmSbmExtr copyEntityRoot(
			CmSbmExtr original,
			Map<String, Object> newIdFields,
			EntityId<? super CmSbmExtr> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (CmSbmExtr_Id) newId , childDefinition);
	}

	/**Default implementation that can be overriden by subclass. Does nothing.*/
	protected void afterReadRoot(DataElement targetElement,
			CmSbmExtr sourceCmSbmExtr) {
	}

	/**Default implementation that can be overriden by subclass. Does nothing.*/
	protected void beforeChangeRoot(DataElement sourceElement,
			CmSbmExtr_DTO newDTO, CmSbmExtr originalCmSbmExtr) {
	}

	/**Default implementation that can be overriden by subclass. Does nothing.*/
	protected void afterChangeRoot(DataElement sourceElement,
			CmSbmExtr targetCmSbmExtr) {
	}

	/**Default implementation that can be overriden by subclass. Does nothing.*/
	protected void beforeAddRoot(DataElement sourceElement, CmSbmExtr_DTO newDTO) {
	}

	/**Default implementation that can be overriden by subclass. Does nothing.*/
	protected void afterAddRoot(DataElement sourceElement,
			CmSbmExtr newCmSbmExtr) {
	}

	/**Default implementation that can be overriden by subclass. Does nothing.*/
	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmSbmExtr targetCmSbmExtr) {
	}

	/**Default implementation that can be overriden by subclass. Performs default copy behavior.*/
	protected CmSbmExtr copyEntityRoot(CmSbmExtr originalCmSbmExtr,
			Map<String, Object> newIdFields, CmSbmExtr_Id newId
			, DataElementDefinition childDefinition) {
		return (CmSbmExtr) privateCopyEntity(originalCmSbmExtr, newIdFields, newId , childDefinition);
	}

}
