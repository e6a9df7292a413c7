/*
 * Base page-maintenance class for rate revision change records. Each final framework callback
 * receives a generic BusinessEntity or DataTransferObject, casts it to CmRateRevisionChange,
 * CmRateRevisionChange_DTO or CmRateRevisionChange_Id, and forwards it to a typed overload. A
 * subclass changes page behaviour by overriding those typed overloads, which do nothing by default
 * except copyEntityRoot. STRUCTURE names the page fields, whose ACCT_ID and BILL_ID keys match the
 * keys used by CmRateRevisionChange_Id.
 */
package com.norritec.cm.domain.rateRevision;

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
 * Bill Rate Revision Change Page
 *
 */
abstract class CmRateRevisionChangeMaintenance_Gen extends
		EntityPageMaintenance<CmRateRevisionChange> {
	/** Page Structure constants */
	public interface STRUCTURE {
		/** Root Page Field constants */
		public final static StringRowField ACCT_ID = new StringRowField(
				"ACCT_ID");
		/**
		 * Bill cycle, bill date and status are root row fields next to the two key fields; BILL_DT
		 * is typed as a date field, the others as strings.
		 */
		public final static StringRowField BILL_CYC_CD = new StringRowField(
				"BILL_CYC_CD");
		public final static DateRowField BILL_DT = new DateRowField("BILL_DT");
		public final static StringRowField BILL_ID = new StringRowField(
				"BILL_ID");
		public final static StringRowField STATUS_FLG = new StringRowField(
				"STATUS_FLG");

		/** Header Field constants */
		public interface HEADER {
			/**
			 * The header holds only the two key names, ACCT_ID and BILL_ID, as string header
			 * fields.
			 */
			public final static StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");
			public final static StringHeaderField BILL_ID = new StringHeaderField(
					"BILL_ID");
		}
	}

	/** Default Element constants */
	public interface DEFAULTS {
	}

	/**
	 * Final so the cast cannot be skipped; a source entity of another type fails here with
	 * ClassCastException before any subclass hook runs.
	 */
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterReadRoot(targetElement,
				(CmRateRevisionChange) sourceEntity);
	}

	/**
	 * Both the incoming DTO and the entity as it stood before the change are cast and passed on,
	 * so an override can compare old and new values.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement,
				(CmRateRevisionChange_DTO) newDTO,
				(CmRateRevisionChange) originalEntity);
	}

	/**
	 * Runs with the entity after the change has been applied.
	 */
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement,
				(CmRateRevisionChange) targetEntity);
	}

	/**
	 * On add there is no original entity yet, so only the new DTO is forwarded.
	 */
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement,
				(CmRateRevisionChange_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmRateRevisionChange) newEntity);
	}

	/**
	 * Forwards the entity that is about to be deleted, before the deletion takes place.
	 */
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement,
				(CmRateRevisionChange) targetEntity);
	}

	/**
	 * The generic newId is narrowed to CmRateRevisionChange_Id; an id of any other EntityId type
	 * fails the cast.
	 */
	@Override
	protected final CmRateRevisionChange copyEntityRoot(
			CmRateRevisionChange original,
			Map<String, Object> newIdFields,
			EntityId<? super CmRateRevisionChange> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields,
				(CmRateRevisionChange_Id) newId, childDefinition);
	}

	/**
	 * Empty by default; override to adjust the page element after the entity has been read.
	 */
	protected void afterReadRoot(DataElement targetElement,
			CmRateRevisionChange sourceCmRateRevisionChange) {
	}

	protected void beforeChangeRoot(DataElement sourceElement,
			CmRateRevisionChange_DTO newDTO,
			CmRateRevisionChange originalCmRateRevisionChange) {
	}

	protected void afterChangeRoot(DataElement sourceElement,
			CmRateRevisionChange targetCmRateRevisionChange) {
	}

	protected void beforeAddRoot(DataElement sourceElement,
			CmRateRevisionChange_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement,
			CmRateRevisionChange newCmRateRevisionChange) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmRateRevisionChange targetCmRateRevisionChange) {
	}

	/**
	 * Default copy delegates to privateCopyEntity with the new id fields and casts the result back
	 * to the entity type; overriding it replaces that behaviour.
	 */
	protected CmRateRevisionChange copyEntityRoot(
			CmRateRevisionChange originalCmRateRevisionChange,
			Map<String, Object> newIdFields,
			CmRateRevisionChange_Id newId,
			DataElementDefinition childDefinition) {
		return (CmRateRevisionChange) privateCopyEntity(
				originalCmRateRevisionChange, newIdFields, newId,
				childDefinition);
	}
}
