/*
 * Adapts the generic root-level hooks of EntityPageMaintenance to the CmEbillExtr entity, and
 * declares the row and header field constants that name its columns. Each generic hook is final.
 * It casts its BusinessEntity, DataTransferObject or EntityId arguments to CmEbillExtr,
 * CmEbillExtr_DTO or CmEbillExtr_Id, then forwards to a same-named protected overload. Those
 * overloads do nothing, except copyEntityRoot, which delegates to privateCopyEntity. A subclass
 * therefore customizes behaviour by overriding the typed overloads, not the generic ones. The
 * class is abstract and package-private, so it takes effect only through a subclass in this
 * package.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * The type argument CmEbillExtr fixes the entity this maintenance handles, and every cast below
 * assumes the objects passed in belong to that entity's types.
 */
abstract class CmEbillExtrMObj_Gen extends
		EntityPageMaintenance<CmEbillExtr> {

	/**
	 * Structure interface for CmEbillExtrMObj entity
	 */
	public interface STRUCTURE {
		/**
		 * Each constant's Java name equals the column string given to its constructor, and the
		 * field class fixes the value type. For example, DWNLD_ID is a StringRowField while LOAD
		 * is a BigDecimalRowField.
		 */
		public static StringRowField DWNLD_ID = new StringRowField(
				"DWNLD_ID");

		public static StringRowField MTR_CONFIG_TY_CD = new StringRowField(
				"MTR_CONFIG_TY_CD");

		public static StringRowField MTR_CONFIG_ID = new StringRowField(
				"MTR_CONFIG_ID");

		public static StringRowField SDO = new StringRowField(
				"SDO");

		public static StringRowField CUST_CL_CD = new StringRowField(
				"CUST_CL_CD");

		public static StringRowField TOWN = new StringRowField(
				"TOWN");

		public static BigDecimalRowField LOAD = new BigDecimalRowField(
				"LOAD");

		public static StringRowField MASTERSATYPE = new StringRowField(
				"MASTERSATYPE");

		public static StringRowField PRE_CHK_ID = new StringRowField(
				"PRE_CHK_ID");

		public static StringRowField ACCT_ID = new StringRowField(
				"ACCT_ID");

		public static StringRowField FATHER_NAME = new StringRowField(
				"FATHER_NAME");

		public static StringRowField ENTITY_NAME = new StringRowField(
				"ENTITY_NAME");

		public static StringRowField PHONE = new StringRowField(
				"PHONE");

		public static StringRowField ADDRESS1 = new StringRowField(
				"ADDRESS1");

		public static StringRowField BILL_CYC_CD = new StringRowField(
				"BILL_CYC_CD");

		public static StringRowField BADGE_NBR = new StringRowField(
				"BADGE_NBR");

		public static StringRowField SERIAL_NBR = new StringRowField(
				"SERIAL_NBR");

		/**
		 * This is the only row field parameterized with a lookup type, so its values are
		 * MeterStatusLookup instances rather than plain strings.
		 */
		public static LookupRowField<MeterStatusLookup> MTR_STATUS_FLG = new LookupRowField<MeterStatusLookup>(
				"MTR_STATUS_FLG");

		public static StringRowField READER_REM_CD = new StringRowField(
				"READER_REM_CD");

		public static DateTimeRowField READ_DTTM = new DateTimeRowField(
				"READ_DTTM");

		public static BigDecimalRowField REG_READ_KWH = new BigDecimalRowField(
				"REG_READ_KWH");

		public static BigDecimalRowField REG_READ_KW = new BigDecimalRowField(
				"REG_READ_KW");

		public static BigDecimalRowField REG_READ_KVAH = new BigDecimalRowField(
				"REG_READ_KVAH");

		public static BigDecimalRowField REG_READ_KVA = new BigDecimalRowField(
				"REG_READ_KVA");

		/**
		 * The READ_SEQ_ fields are BigIntegerRowField and hold whole numbers, while the REG_READ_
		 * fields above with the same unit suffixes are BigDecimalRowField.
		 */
		public static BigIntegerRowField READ_SEQ_KWH = new BigIntegerRowField(
				"READ_SEQ_KWH");

		public static BigIntegerRowField READ_SEQ_KW = new BigIntegerRowField(
				"READ_SEQ_KW");

		public static BigIntegerRowField READ_SEQ_KVAH = new BigIntegerRowField(
				"READ_SEQ_KVAH");

		public static BigIntegerRowField READ_SEQ_KVA = new BigIntegerRowField(
				"READ_SEQ_KVA");

		public static StringRowField MR_ID = new StringRowField(
				"MR_ID");

		public static BigDecimalRowField HIGH_KVAH = new BigDecimalRowField(
				"HIGH_KVAH");

		public static BigDecimalRowField LOW_KVAH = new BigDecimalRowField(
				"LOW_KVAH");

		public static BigDecimalRowField HIGH_KWH = new BigDecimalRowField(
				"HIGH_KWH");

		public static BigDecimalRowField LOW_KWH = new BigDecimalRowField(
				"LOW_KWH");

		public static StringRowField FACT_ID = new StringRowField(
				"FACT_ID");

		public static StringRowField BILL_ID = new StringRowField(
				"BILL_ID");

		public static DateRowField BILL_DT = new DateRowField(
				"BILL_DT");

		public static DateTimeRowField BILLED_DTTM = new DateTimeRowField(
				"BILLED_DTTM");

		public static DateRowField DUE_DT = new DateRowField(
				"DUE_DT");

		public static DateRowField WIN_START_DT = new DateRowField(
				"WIN_START_DT");

		/**
		 * Unlike MTR_STATUS_FLG, this flag is a plain StringRowField with no lookup type attached.
		 */
		public static StringRowField STATUS_FLG = new StringRowField(
				"STATUS_FLG");

		public static DateTimeRowField CRE_DTTM = new DateTimeRowField(
				"CRE_DTTM");

		public static DateTimeRowField ACCT_DTTM = new DateTimeRowField(
				"ACCT_DTTM");

		public static DateTimeRowField BILL_DTTM = new DateTimeRowField(
				"BILL_DTTM");

		public static StringRowField ERROR_MSG = new StringRowField(
				"ERROR_MSG");

		public static StringRowField USER_NAME = new StringRowField(
				"USER_NAME");

		public static StringRowField IPADDRESS = new StringRowField(
				"IPADDRESS");

		public static StringRowField EMAILID = new StringRowField(
				"EMAILID");

		/**
		 * This amount is declared as a StringRowField and travels as text, while ACD_AMT and
		 * MSD_AMT below are BigDecimalRowField values.
		 */
		public static StringRowField PAYMENT_AMT = new StringRowField(
				"PAYMENT_AMT");

		public static DateRowField PAYMENT_DT = new DateRowField(
				"PAYMENT_DT");

		public static BigDecimalRowField ACD_AMT = new BigDecimalRowField(
				"ACD_AMT");

		public static BigDecimalRowField MSD_AMT = new BigDecimalRowField(
				"MSD_AMT");

		public static BigDecimalRowField MF = new BigDecimalRowField(
				"MF");

		public static StringRowField MFG_CD = new StringRowField(
				"MFG_CD");

		public static BigDecimalRowField NON_E_CHRG = new BigDecimalRowField(
				"NON_E_CHRG");

		/**
		 * The _DTL reading fields are typed as BigIntegerRowField, which differs from the
		 * BigDecimalRowField REG_READ_ fields that share their unit suffixes.
		 */
		public static BigIntegerRowField REG_READ_KW_DTL = new BigIntegerRowField(
				"REG_READ_KW_DTL");

		public static BigIntegerRowField REG_READ_KWH_DTL = new BigIntegerRowField(
				"REG_READ_KWH_DTL");

		public static BigIntegerRowField REG_READ_KVA_DTL = new BigIntegerRowField(
				"REG_READ_KVA_DTL");

		public static BigIntegerRowField REG_READ_KVAH_DTL = new BigIntegerRowField(
				"REG_READ_KVAH_DTL");

		public static StringRowField AADHAAR_ID = new StringRowField(
				"AADHAAR_ID");

		public static StringRowField MTR_TYPE_CD = new StringRowField(
				"MTR_TYPE_CD");

		public static StringRowField MODEL_CD = new StringRowField(
				"MODEL_CD");

		public static StringRowField OPTICAL_PORT = new StringRowField(
				"OPTICAL_PORT");

		public static StringRowField KNO = new StringRowField(
				"KNO");

		public static StringRowField SP_ID = new StringRowField(
				"SP_ID");

		public static DateRowField WIN_END_DT = new DateRowField(
				"WIN_END_DT");

		/**
		 * Despite its DTTM suffix, this column is a DateRowField, not a DateTimeRowField like
		 * READ_DTTM or CRE_DTTM.
		 */
		public static DateRowField BINDER_INIT_DTTM = new DateRowField(
				"BINDER_INIT_DTTM");

		public static StringRowField PHASE = new StringRowField(
				"PHASE");

		public static StringRowField CM_PANCH = new StringRowField(
				"CM_PANCH");

		public static StringRowField CM_VILL = new StringRowField(
				"CM_VILL");

		/**
		 * The header repeats the "DWNLD_ID" key as a StringHeaderField, so header and row
		 * constants can both refer to the same column name.
		 */
		public interface HEADER {
			public static StringHeaderField DWNLD_ID = new StringHeaderField(
					"DWNLD_ID");
		}
	}

	/**
	 * Left empty, so no default values are declared for this entity here.
	 */
	public interface DEFAULTS {
	}

	/**
	 * The cast gives the argument the static type CmEbillExtr, so Java resolves the call to the
	 * protected overload below rather than back to this method. An entity of another class throws
	 * ClassCastException instead.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CmEbillExtr) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		// Both arguments are cast before forwarding, so a DTO that is not a CmEbillExtr_DTO fails
		// with ClassCastException before any subclass code runs.
		beforeChangeRoot(sourceElement, (CmEbillExtr_DTO) newDTO,
				(CmEbillExtr) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CmEbillExtr) targetEntity);
	}

	/**
	 * Only a DTO is available at this point, with no entity yet, so only the DTO is narrowed.
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CmEbillExtr_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CmEbillExtr) newEntity);
	}

	/**
	 * Forwards with the same narrowing, so a subclass sees the typed entity in its delete hook.
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CmEbillExtr) targetEntity);
	}

	/**
	 * Only the third argument needs narrowing. Casting it to CmEbillExtr_Id selects the typed
	 * overload, and a null idFromParent passes through the cast unchanged.
	 */
	@Override
	protected final CmEbillExtr copyEntityRoot(
			CmEbillExtr originalEntity, Map<String, Object> newIdFields,
			EntityId<? super CmEbillExtr> idFromParent,
			DataElementDefinition rootDefinition) {
		return copyEntityRoot(originalEntity, newIdFields,
				(CmEbillExtr_Id) idFromParent, rootDefinition);
	}

	/**
	 * Every typed hook from here to aboutToDeleteRoot has an empty body. Overriding one in a
	 * subclass is how per-entity behaviour is added, and leaving it alone means that step does
	 * nothing.
	 */
	protected void afterReadRoot(DataElement targetElement,
			CmEbillExtr sourceCmEbillExtr) {
	}

	/**
	 * Receives the DTO and the existing entity together, so an override can read both before the
	 * change is applied.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			CmEbillExtr_DTO newDTO, CmEbillExtr originalCmEbillExtr) {
	}

	/**
	 * Receives the entity after the change has been made from sourceElement, so an override can
	 * act on the updated values.
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			CmEbillExtr targetCmEbillExtr) {
	}

	protected void beforeAddRoot(DataElement sourceElement,
			CmEbillExtr_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement,
			CmEbillExtr newCmEbillExtr) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement,
			CmEbillExtr targetCmEbillExtr) {
	}

	/**
	 * Unlike the other typed hooks, this one has a working default. It passes all four arguments
	 * unchanged to the inherited privateCopyEntity and returns its result, so an override that
	 * skips this call must produce the copy itself.
	 */
	protected CmEbillExtr copyEntityRoot(
			CmEbillExtr originalCmEbillExtr,
			Map<String, Object> newIdFields, CmEbillExtr_Id idFromParent,
			DataElementDefinition rootDefinition) {
		return privateCopyEntity(originalCmEbillExtr, newIdFields,
				idFromParent, rootDefinition);
	}
}
