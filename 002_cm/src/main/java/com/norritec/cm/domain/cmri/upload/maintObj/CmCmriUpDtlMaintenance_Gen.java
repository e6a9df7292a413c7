/*
 * An abstract page-maintenance base for CmCmrUpDtl entities that turns the framework's untyped
 * lifecycle callbacks (read, change, add, delete, copy) into typed hooks. Each final override
 * casts its arguments to CmCmrUpDtl, CmCmrUpDtl_DTO or CmCmrUpDtl_Id and forwards them to a typed
 * overload of the same name. Those typed hooks do nothing by default, so a subclass overrides only
 * the steps it needs, while copying falls back to privateCopyEntity. The nested STRUCTURE
 * interface declares the field ids the page exchanges: a header id plus typed row fields.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

@SuppressWarnings("unused")
abstract class CmCmriUpDtlMaintenance_Gen extends
		EntityPageMaintenance<CmCmrUpDtl>
{
	// ~ Methods
	// ----------------------------------------------------------------------------------

	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		// The cast relies on the generic parameter binding this page to CmCmrUpDtl; any other
		// entity passed in would raise ClassCastException. These bridges are final, so a subclass
		// cannot skip the cast and must override the typed hook instead.
		afterReadRoot(targetElement, (CmCmrUpDtl) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// Both the incoming DTO and the original entity are handed on, so an override can compare
		// the new values against the stored ones.
		beforeChangeRoot(sourceElement, (CmCmrUpDtl_DTO) newDTO, (CmCmrUpDtl) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmCmrUpDtl) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmCmrUpDtl_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmCmrUpDtl) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmCmrUpDtl) targetEntity);
	}

	protected final CmCmrUpDtl copyEntityRoot(CmCmrUpDtl original,
			Map<String, Object> newIdFields, EntityId<? super CmCmrUpDtl> newId,
			DataElementDefinition childDefinition) {
		// Casting newId to CmCmrUpDtl_Id is what selects the typed overload below; without it, the
		// only applicable overload would be this method itself, and the call would recurse until
		// the stack overflows. A newId of any other EntityId type fails the cast.
		return copyEntityRoot(original, newIdFields, (CmCmrUpDtl_Id) newId, childDefinition);
	}

	/**
	 * Default no-op; the same holds for the other typed hooks down to aboutToDeleteRoot, so
	 * leaving one unoverridden adds no behaviour to that lifecycle step.
	 */
	protected void afterReadRoot(DataElement targetElement, CmCmrUpDtl sourceCmCmrUpDtl) {
	}

	protected void beforeChangeRoot(DataElement sourceElement, CmCmrUpDtl_DTO newDTO,
			CmCmrUpDtl originalCmCmrUpDtl) {
	}

	protected void afterChangeRoot(DataElement sourceElement, CmCmrUpDtl targetCmCmrUpDtl) {
	}

	protected void beforeAddRoot(DataElement sourceElement, CmCmrUpDtl_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, CmCmrUpDtl newCmCmrUpDtl) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, CmCmrUpDtl targetCmCmrUpDtl) {
	}

	protected CmCmrUpDtl copyEntityRoot(CmCmrUpDtl originalCmCmrUpDtl,
			Map<String, Object> newIdFields, CmCmrUpDtl_Id newId,
			DataElementDefinition childDefinition) {
		// Default copy delegates to the inherited privateCopyEntity and casts its result back to
		// CmCmrUpDtl. An override replaces this delegation entirely unless it calls super.
		return (CmCmrUpDtl) privateCopyEntity(originalCmCmrUpDtl, newIdFields, newId, childDefinition);
	}

	// ~ Inner Classes
	// ----------------------------------------------------------------------------------

	public interface DEFAULTS
	{
	}

	/**
	 * Ids for all fields in the page
	 */
	public interface STRUCTURE
	{
		/**
		 * CMRI_MAC_ID is declared both here as a header field and below as a row field. The two
		 * are separate constants of different types, reached as STRUCTURE.HEADER.CMRI_MAC_ID and
		 * STRUCTURE.CMRI_MAC_ID, so callers must pick the one matching the level they read.
		 */
		public interface HEADER
		{
			public StringHeaderField CMRI_MAC_ID =
					new StringHeaderField("CMRI_MAC_ID");
		}

		/**
		 * Interface fields are implicitly public static final, so each constant is created once
		 * and shared by all users. The string passed in is the field id the row field is keyed by.
		 */
		public StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");
		public StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
		/**
		 * The row-field class, not the suffix of the name, sets the value's type: this one is
		 * date-typed, whereas READ_DTTM and UPLOAD_DTTM use DateTimeRowField.
		 */
		public DateRowField BINDER_INIT_DTTM = new DateRowField("BINDER_INIT_DTTM");
		public StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
		public StringRowField CMRI_EXTR_ID = new StringRowField("CMRI_EXTR_ID");
		public StringRowField CMRI_MAC_ID = new StringRowField("CMRI_MAC_ID");
		public StringRowField C_M_FLAG = new StringRowField("C_M_FLAG");
		public StringRowField GRP_CD = new StringRowField("GRP_CD");
		public StringRowField MFG_CD = new StringRowField("MFG_CD");
		public StringRowField MR_SOURCE_CD = new StringRowField("MR_SOURCE_CD");
		/**
		 * The only integer-typed row field; the readings that follow use BigDecimal instead.
		 */
		public BigIntegerRowField MR_STAGE_UP_ID =
				new BigIntegerRowField("MR_STAGE_UP_ID");
		public StringRowField MTR_ID = new StringRowField("MTR_ID");
		public StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");
		public StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");
		public DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");
		/**
		 * REG_READ_KVA, REG_READ_KVAH and REG_READ_KWH each have eight numbered variants, _TOD1
		 * through _TOD8, all BigDecimal. REG_READ_KW has no numbered variants.
		 */
		public BigDecimalRowField REG_READ_KVA = new BigDecimalRowField("REG_READ_KVA");
		public BigDecimalRowField REG_READ_KVAH =
				new BigDecimalRowField("REG_READ_KVAH");
		public BigDecimalRowField REG_READ_KVAH_TOD1 =
				new BigDecimalRowField("REG_READ_KVAH_TOD1");
		public BigDecimalRowField REG_READ_KVAH_TOD2 =
				new BigDecimalRowField("REG_READ_KVAH_TOD2");
		public BigDecimalRowField REG_READ_KVAH_TOD3 =
				new BigDecimalRowField("REG_READ_KVAH_TOD3");
		public BigDecimalRowField REG_READ_KVAH_TOD4 =
				new BigDecimalRowField("REG_READ_KVAH_TOD4");
		public BigDecimalRowField REG_READ_KVAH_TOD5 =
				new BigDecimalRowField("REG_READ_KVAH_TOD5");
		public BigDecimalRowField REG_READ_KVAH_TOD6 =
				new BigDecimalRowField("REG_READ_KVAH_TOD6");
		public BigDecimalRowField REG_READ_KVAH_TOD7 =
				new BigDecimalRowField("REG_READ_KVAH_TOD7");
		public BigDecimalRowField REG_READ_KVAH_TOD8 =
				new BigDecimalRowField("REG_READ_KVAH_TOD8");
		public BigDecimalRowField REG_READ_KVA_TOD1 =
				new BigDecimalRowField("REG_READ_KVA_TOD1");
		public BigDecimalRowField REG_READ_KVA_TOD2 =
				new BigDecimalRowField("REG_READ_KVA_TOD2");
		public BigDecimalRowField REG_READ_KVA_TOD3 =
				new BigDecimalRowField("REG_READ_KVA_TOD3");
		public BigDecimalRowField REG_READ_KVA_TOD4 =
				new BigDecimalRowField("REG_READ_KVA_TOD4");
		public BigDecimalRowField REG_READ_KVA_TOD5 =
				new BigDecimalRowField("REG_READ_KVA_TOD5");
		public BigDecimalRowField REG_READ_KVA_TOD6 =
				new BigDecimalRowField("REG_READ_KVA_TOD6");
		public BigDecimalRowField REG_READ_KVA_TOD7 =
				new BigDecimalRowField("REG_READ_KVA_TOD7");
		public BigDecimalRowField REG_READ_KVA_TOD8 =
				new BigDecimalRowField("REG_READ_KVA_TOD8");
		public BigDecimalRowField REG_READ_KW = new BigDecimalRowField("REG_READ_KW");
		public BigDecimalRowField REG_READ_KWH = new BigDecimalRowField("REG_READ_KWH");
		public BigDecimalRowField REG_READ_KWH_TOD1 =
				new BigDecimalRowField("REG_READ_KWH_TOD1");
		public BigDecimalRowField REG_READ_KWH_TOD2 =
				new BigDecimalRowField("REG_READ_KWH_TOD2");
		public BigDecimalRowField REG_READ_KWH_TOD3 =
				new BigDecimalRowField("REG_READ_KWH_TOD3");
		public BigDecimalRowField REG_READ_KWH_TOD4 =
				new BigDecimalRowField("REG_READ_KWH_TOD4");
		public BigDecimalRowField REG_READ_KWH_TOD5 =
				new BigDecimalRowField("REG_READ_KWH_TOD5");
		public BigDecimalRowField REG_READ_KWH_TOD6 =
				new BigDecimalRowField("REG_READ_KWH_TOD6");
		public BigDecimalRowField REG_READ_KWH_TOD7 =
				new BigDecimalRowField("REG_READ_KWH_TOD7");
		public BigDecimalRowField REG_READ_KWH_TOD8 =
				new BigDecimalRowField("REG_READ_KWH_TOD8");
		public StringRowField REMARK = new StringRowField("REMARK");
		public StringRowField SDO_CODE = new StringRowField("SDO_CODE");
		public StringRowField SDO_NAME = new StringRowField("SDO_NAME");
		public StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");
		public StringRowField SP_ID = new StringRowField("SP_ID");
		/**
		 * Like every row field here other than the dates, numbers and readings, this is carried as
		 * a plain string.
		 */
		public StringRowField UPD_STATUS = new StringRowField("UPD_STATUS");
		public DateTimeRowField UPLOAD_DTTM = new DateTimeRowField("UPLOAD_DTTM");
		/**
		 * Both window bounds are date-only fields, unlike the date-time READ_DTTM and UPLOAD_DTTM.
		 */
		public DateRowField WIN_END_DT = new DateRowField("WIN_END_DT");
		public DateRowField WIN_START_DT = new DateRowField("WIN_START_DT");
	}
}
