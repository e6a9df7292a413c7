/*
 * Adapts the generic page-maintenance callbacks of EntityPageMaintenance to the installment header
 * types. Each final callback casts the generic entity, DTO or id to CmInstHdr, CmInstHdr_DTO or
 * CmInstHdr_Id and forwards it to a typed overload. The typed hooks do nothing by default, and the
 * typed copyEntityRoot falls back to privateCopyEntity. STRUCTURE names the page's row fields and
 * its header field by column name. Because the generic callbacks are final, a subclass changes
 * behaviour only by overriding the typed hooks.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmInstHdrMaintenance_Gen extends
		EntityPageMaintenance<CmInstHdr>
{
	/**
	 * Empty, so it declares no default values.
	 */
	public interface DEFAULTS {
	}

	public interface STRUCTURE {
		public static final StringRowField ACCT_ID = new StringRowField(
				"ACCT_ID");
		public static final StringRowField ADJ_TYPE_CD = new StringRowField(
				"ADJ_TYPE_CD");
		public static final StringRowField BILL_CYC_CD = new StringRowField(
				"BILL_CYC_CD");
		public static final StringRowField BO_DATA_AREA = new StringRowField(
				"BO_DATA_AREA");
		public static final StringRowField CATEGORY = new StringRowField(
				"CATEGORY");
		public static final StringRowField CLOSING_SW = new StringRowField(
				"CLOSING_SW");
		public static final StringRowField COMMENTS = new StringRowField(
				"COMMENTS");
		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField(
				"CRE_DTTM");
		public static final StringRowField EXCP_MSG = new StringRowField(
				"EXCP_MSG");
		public static final StringRowField IM_NO = new StringRowField(
				"IM_NO");
		public static final BigDecimalRowField INST_AMT = new BigDecimalRowField(
				"INST_AMT");
		public static final StringRowField INST_FLG = new StringRowField(
				"INST_FLG");
		/**
		 * INST_ID is defined both here as a row field and in HEADER below as a header field, as
		 * two separate constants.
		 */
		public static final StringRowField INST_ID = new StringRowField(
				"INST_ID");
		public static final StringRowField INST_TYPE = new StringRowField(
				"INST_TYPE");
		public static final BigIntegerRowField NO_OF_INSTALLMENTS = new BigIntegerRowField(
				"NO_OF_INSTALLMENTS");
		public static final StringRowField SA_TYPE = new StringRowField(
				"SA_TYPE");
		public static final StringRowField SDO_ID = new StringRowField(
				"SDO_ID");
		/**
		 * Money-typed row field for the column that backs CmInstHdr.getPayoffAmount.
		 */
		public static final MoneyRowField TOT_AMT = new MoneyRowField(
				"TOT_AMT");

		public interface HEADER {
			public static final StringHeaderField INST_ID = new StringHeaderField(
					"INST_ID");

		}

	}

	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast is what selects the typed overload; without it the call would resolve back to
		// this same method and recurse. An entity that is not a CmInstHdr makes the cast throw
		// ClassCastException.
		afterReadRoot(targetElement, (CmInstHdr) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// The DTO and the entity are cast separately, so both must be of the header types or the
		// call throws ClassCastException.
		beforeChangeRoot(sourceElement, (CmInstHdr_DTO) newDTO,
				(CmInstHdr) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmInstHdr) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmInstHdr_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmInstHdr) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmInstHdr) targetEntity);
	}

	protected final CmInstHdr copyEntityRoot(CmInstHdr original, Map<String, Object> newIdFields,
			EntityId<? super CmInstHdr> newId, DataElementDefinition childDefinition) {
		// Same pattern for the id: casting to CmInstHdr_Id is what binds the call to the typed
		// copyEntityRoot below instead of this method.
		return copyEntityRoot(original, newIdFields, (CmInstHdr_Id) newId, childDefinition);
	}

	/**
	 * Does nothing unless a subclass overrides it, and the same holds for each typed hook down to
	 * aboutToDeleteRoot.
	 */
	protected void afterReadRoot(DataElement targetRoot,
			CmInstHdr cmInstHdr) {
	}

	protected void beforeChangeRoot(DataElement sourceRoot,
			CmInstHdr_DTO inputCmInstHdrDTO,
			CmInstHdr existingCmInstHdr) {
	}

	protected void afterChangeRoot(DataElement targetRoot,
			CmInstHdr cmInstHdr) {
	}

	protected void beforeAddRoot(DataElement sourceRoot,
			CmInstHdr_DTO newCmInstHdrDTO) {
	}

	protected void afterAddRoot(DataElement targetRoot,
			CmInstHdr cmInstHdr) {
	}

	protected void aboutToDeleteRoot(DataElement sourceRoot,
			CmInstHdr cmInstHdr) {
	}

	protected CmInstHdr copyEntityRoot(CmInstHdr existingCmInstHdr,
			Map<String, Object> etcObject,
			CmInstHdr_Id newCmInstHdrId, DataElementDefinition messageRoot) {
		// The default copy delegates to the inherited privateCopyEntity and casts its result back
		// to CmInstHdr.
		return (CmInstHdr) privateCopyEntity(existingCmInstHdr, etcObject,
				newCmInstHdrId, messageRoot);
	}
}
