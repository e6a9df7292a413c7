/*
 * Adapts the untyped entity and list callbacks of EntityPageMaintenance to one CmSbmHdr root and
 * four child lists named CM_SBM_BILL_DTLS, CM_SBM_MTR_DTLS, CM_SBM_MTR_HDRS and CM_SBM_PAY_DTLS.
 * Each framework-facing hook is final: it casts its BusinessEntity, DataTransferObject or EntityId
 * arguments to the concrete types and calls a protected typed overload, and the list hooks first
 * choose that overload by an exact match on the list name. The typed overloads do nothing, except
 * the copy ones, which defer to privateCopyEntity or privateCopyList, so a concrete subclass
 * customises behaviour only by overriding them. STRUCTURE holds the field constants for the root
 * element, its header and each list, and any unmatched list name ends in invalidList.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The rawtypes suppression covers the LookupRowField instances built without a type argument and
 * the raw EntityId and SimpleEntityList parameters below. The class is abstract, so a subclass
 * must be instantiated to serve the page; the subclass sees only the protected typed hooks,
 * because the final bridges and private per-list casts cannot be overridden.
 */
@SuppressWarnings({ "unused", "rawtypes" })
abstract class CmSBMUploadMaintObj_Gen extends EntityPageMaintenance<CmSbmHdr>
{
	// Declares no constants, so this page has no default values published through this class.
	public interface DEFAULTS
	{
	}
	// Field constants for the page; interface fields are implicitly public static final, so each
	// constant is created once when the interface is initialised and shared by every instance. In
	// each constant the string passed to the constructor spells the same text as the constant's
	// own identifier, so renaming one without the other makes the Java name and the field name
	// diverge.
	public interface STRUCTURE
	{
		/**
		 * Row fields of the root element; the wrapper class chosen for each (String, Date,
		 * DateTime, BigDecimal, BigInteger, Money, Lookup) fixes the Java type in which its value
		 * is read and written.
		 */
		public StringRowField ACCT_ID = new StringRowField("ACCT_ID");
		public StringRowField ADD_REMARK = new StringRowField("ADD_REMARK");
		public StringRowField BATCH_CD = new StringRowField("BATCH_CD");
		public DateTimeRowField BATCH_DTTM = new DateTimeRowField("BATCH_DTTM");
		public StringRowField BATCH_ID = new StringRowField("BATCH_ID");
		public StringRowField BATCH_USER_ID = new StringRowField("BATCH_USER_ID");
		public BigDecimalRowField BILLING_DEMAND = new BigDecimalRowField("BILLING_DEMAND");
		public BigDecimalRowField BILLRNDDWN = new BigDecimalRowField("BILLRNDDWN");
		public BigDecimalRowField BILLRNDUP = new BigDecimalRowField("BILLRNDUP");
		public StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
		public DateRowField BILL_CYC_END_DT = new DateRowField("BILL_CYC_END_DT");
		public DateRowField BILL_CYC_START_DT = new DateRowField("BILL_CYC_START_DT");
		/**
		 * Money-typed fields occur only at root level; every amount inside the four lists is
		 * declared as BigDecimalRowField instead.
		 */
		public MoneyRowField BILL_DIFF_CUR_AMT = new MoneyRowField("BILL_DIFF_CUR_AMT");
		public MoneyRowField BILL_DIFF_TOT_AMT = new MoneyRowField("BILL_DIFF_TOT_AMT");
		public StringRowField CAPINST = new StringRowField("CAPINST");
		public StringRowField CATEGORY = new StringRowField("CATEGORY");
		public MoneyRowField CCB_BILL_CUR_AMT = new MoneyRowField("CCB_BILL_CUR_AMT");
		public StringRowField CCB_BILL_ID = new StringRowField("CCB_BILL_ID");
		public MoneyRowField CCB_BILL_TOT_AMT = new MoneyRowField("CCB_BILL_TOT_AMT");
		public StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
		public StringRowField COC = new StringRowField("COC");
		public StringRowField COM = new StringRowField("COM");
		public StringRowField CONN_TYPE = new StringRowField("CONN_TYPE");
		public DateRowField CONSTARTDT = new DateRowField("CONSTARTDT");
		public StringRowField DIVCODE = new StringRowField("DIVCODE");
		public StringRowField DTCODE = new StringRowField("DTCODE");
		/**
		 * BigIntegerRowField is used for the whole-number counts and day figures here and below,
		 * as opposed to BigDecimalRowField for values that may carry a fraction.
		 */
		public BigIntegerRowField DU = new BigIntegerRowField("DU");
		public StringRowField FINAL_BILL = new StringRowField("FINAL_BILL");
		public StringRowField FIRST_BILL = new StringRowField("FIRST_BILL");
		public StringRowField GOVT_FLG = new StringRowField("GOVT_FLG");
		public StringRowField GROUP_CD = new StringRowField("GROUP_CD");
		public DateTimeRowField IMPORT_DTTM = new DateTimeRowField("IMPORT_DTTM");
		public StringRowField KNUMBERS = new StringRowField("KNUMBERS");
		public BigDecimalRowField LOAD = new BigDecimalRowField("LOAD");
		public StringRowField LOCTYPE = new StringRowField("LOCTYPE");
		public StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");
		public BigDecimalRowField MF = new BigDecimalRowField("MF");
		public StringRowField MTRVOLT = new StringRowField("MTRVOLT");
		public BigDecimalRowField MTR_RENT_AMT = new BigDecimalRowField("MTR_RENT_AMT");
		public BigIntegerRowField NOS_PLUG_POINT = new BigIntegerRowField("NOS_PLUG_POINT");
		public StringRowField PAY_MODE = new StringRowField("PAY_MODE");
		public StringRowField POLE_ID = new StringRowField("POLE_ID");
		public StringRowField PREV_CCB_BILL_ID = new StringRowField("PREV_CCB_BILL_ID");
		public BigDecimalRowField PREV_LOAD = new BigDecimalRowField("PREV_LOAD");
		public BigIntegerRowField PREV_LOAD_DAYS = new BigIntegerRowField("PREV_LOAD_DAYS");
		public BigDecimalRowField PREV_MTR_RENT_AMT = new BigDecimalRowField("PREV_MTR_RENT_AMT");
		public BigIntegerRowField PREV_MTR_RENT_DAYS = new BigIntegerRowField("PREV_MTR_RENT_DAYS");
		public BigIntegerRowField PREV_SOL_DAYS = new BigIntegerRowField("PREV_SOL_DAYS");
		public BigIntegerRowField PREV_SOL_LPD = new BigIntegerRowField("PREV_SOL_LPD");
		public BigDecimalRowField PREV_SVC_AMT = new BigDecimalRowField("PREV_SVC_AMT");
		public BigIntegerRowField PREV_SVC_DAYS = new BigIntegerRowField("PREV_SVC_DAYS");
		public StringRowField PRE_ADT_FLG = new StringRowField("PRE_ADT_FLG");
		public StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");
		public BigIntegerRowField RECONDAYS = new BigIntegerRowField("RECONDAYS");
		public StringRowField RECONFLG = new StringRowField("RECONFLG");
		public StringRowField ROUTE_CD = new StringRowField("ROUTE_CD");
		public StringRowField ROUTE_SEQ = new StringRowField("ROUTE_SEQ");
		public BigDecimalRowField SBM_BILL_ARR_AMT = new BigDecimalRowField("SBM_BILL_ARR_AMT");
		public BigDecimalRowField SBM_BILL_CURR_AMT = new BigDecimalRowField("SBM_BILL_CURR_AMT");
		public DateTimeRowField SBM_BILL_DTTM = new DateTimeRowField("SBM_BILL_DTTM");
		public DateRowField SBM_BILL_FR_DT = new DateRowField("SBM_BILL_FR_DT");
		/**
		 * The same name, SBM_BILL_ID, is declared again as a header field in HEADER and as a row
		 * field in every one of the four lists.
		 */
		public StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");
		public BigDecimalRowField SBM_BILL_TOT_AMT = new BigDecimalRowField("SBM_BILL_TOT_AMT");
		public DateRowField SBM_BILL_TO_DT = new DateRowField("SBM_BILL_TO_DT");
		public StringRowField SBM_USER_ID = new StringRowField("SBM_USER_ID");
		public StringRowField SCNO = new StringRowField("SCNO");
		public StringRowField SDO = new StringRowField("SDO");
		public BigIntegerRowField SEASONAL_BILL_CNT = new BigIntegerRowField("SEASONAL_BILL_CNT");
		public BigIntegerRowField SEASONAL_BILL_MNTH = new BigIntegerRowField("SEASONAL_BILL_MNTH");
		public StringRowField SEASONAL_FLG = new StringRowField("SEASONAL_FLG");
		public BigDecimalRowField SOLAR_LPD = new BigDecimalRowField("SOLAR_LPD");
		public StringRowField SOLRBTE = new StringRowField("SOLRBTE");
		public DateRowField SOLR_RBT_END_DT = new DateRowField("SOLR_RBT_END_DT");
		public DateRowField SOLR_RBT_STRT_DT = new DateRowField("SOLR_RBT_STRT_DT");
		public StringRowField SRVCRNT = new StringRowField("SRVCRNT");
		public BigDecimalRowField SRVC_RENT_AMT = new BigDecimalRowField("SRVC_RENT_AMT");
		/**
		 * Built raw and assigned to a LookupRowField typed by StatusSbmFlgLookup, which is
		 * unchecked and one reason for the rawtypes suppression. The same field name is declared
		 * again in the bill, meter header and payment lists, but not in CM_SBM_MTR_DTLS.
		 */
		public LookupRowField<StatusSbmFlgLookup> STATUS_SBM_FLG = new LookupRowField("STATUS_SBM_FLG");
		public StringRowField SUB_CATEGORY = new StringRowField("SUB_CATEGORY");
		public DateTimeRowField UPLOAD_DTTM = new DateTimeRowField("UPLOAD_DTTM");
		public StringRowField USGTYPE = new StringRowField("USGTYPE");
		public StringRowField VOLTAGE = new StringRowField("VOLTAGE");
		public StringRowField WOMNREBT = new StringRowField("WOMNREBT");
		/**
		 * The only header field is SBM_BILL_ID; it uses StringHeaderField rather than
		 * StringRowField, while keeping the same name as the root row field.
		 */
		public interface HEADER
		{
			public StringHeaderField SBM_BILL_ID = new StringHeaderField("SBM_BILL_ID");
		}
		/**
		 * Fields of the CM_SBM_BILL_DTLS list. The text of its name constant must stay equal to
		 * the literal "CM_SBM_BILL_DTLS" compared in every dispatch method of this class; if the
		 * two differ, that list's callbacks fall through to invalidList.
		 */
		public interface list_CM_SBM_BILL_DTLS
		{
			public ServiceListConstant name = new ServiceListConstant("CM_SBM_BILL_DTLS");
			/**
			 * Every field of this list except BILL_BASIS, SBM_BILL_ID and STATUS_SBM_FLG is a
			 * BigDecimal amount or rate.
			 */
			public BigDecimalRowField ACM_RBT_AMT = new BigDecimalRowField("ACM_RBT_AMT");
			public BigDecimalRowField ADJ_AFT_LAST_BILL = new BigDecimalRowField("ADJ_AFT_LAST_BILL");
			public StringRowField BILL_BASIS = new StringRowField("BILL_BASIS");
			public BigDecimalRowField CAP_RNT_AMT = new BigDecimalRowField("CAP_RNT_AMT");
			public BigDecimalRowField CAP_SCHG_AMT = new BigDecimalRowField("CAP_SCHG_AMT");
			public BigDecimalRowField DEMAND_CHG_AMT = new BigDecimalRowField("DEMAND_CHG_AMT");
			public BigDecimalRowField ED_AMT = new BigDecimalRowField("ED_AMT");
			public BigDecimalRowField ENERGY_CHG_AMT = new BigDecimalRowField("ENERGY_CHG_AMT");
			public BigDecimalRowField EXC_LD_SCHG_AMT = new BigDecimalRowField("EXC_LD_SCHG_AMT");
			public BigDecimalRowField FIXED_CHG_AMT = new BigDecimalRowField("FIXED_CHG_AMT");
			public BigDecimalRowField FSA_AMT = new BigDecimalRowField("FSA_AMT");
			public BigDecimalRowField GOVT_SUB_AMT = new BigDecimalRowField("GOVT_SUB_AMT");
			public BigDecimalRowField LPC_RATE = new BigDecimalRowField("LPC_RATE");
			public BigDecimalRowField MIN_CHG_AMT = new BigDecimalRowField("MIN_CHG_AMT");
			public BigDecimalRowField MTAX_AMT = new BigDecimalRowField("MTAX_AMT");
			public BigDecimalRowField MTR_RNT_AMT = new BigDecimalRowField("MTR_RNT_AMT");
			public BigDecimalRowField PAY_AFT_LAST_BILL = new BigDecimalRowField("PAY_AFT_LAST_BILL");
			public BigDecimalRowField PROV_BILL_CANCEL_AMT = new BigDecimalRowField("PROV_BILL_CANCEL_AMT");
			public BigDecimalRowField REBATE_SOLR_AMT = new BigDecimalRowField("REBATE_SOLR_AMT");
			public BigDecimalRowField REBATE_WMN_AMT = new BigDecimalRowField("REBATE_WMN_AMT");
			public BigDecimalRowField SBMLPC_AMT = new BigDecimalRowField("SBMLPC_AMT");
			public StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");
			public LookupRowField<StatusSbmFlgLookup> STATUS_SBM_FLG = new LookupRowField("STATUS_SBM_FLG");
			public BigDecimalRowField SVC_RNT_AMT = new BigDecimalRowField("SVC_RNT_AMT");
		}
		/**
		 * Fields of the CM_SBM_MTR_DTLS list, the smallest of the four and the only one without
		 * STATUS_SBM_FLG; its name text must match the dispatch literal "CM_SBM_MTR_DTLS".
		 */
		public interface list_CM_SBM_MTR_DTLS
		{
			public ServiceListConstant name = new ServiceListConstant("CM_SBM_MTR_DTLS");
			public BigDecimalRowField CUR_MR = new BigDecimalRowField("CUR_MR");
			public StringRowField MTR_BDG_NO = new StringRowField("MTR_BDG_NO");
			public BigDecimalRowField MTR_CHG_UNITS = new BigDecimalRowField("MTR_CHG_UNITS");
			public BigDecimalRowField PREV_MR = new BigDecimalRowField("PREV_MR");
			public StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");
			/**
			 * SBM_MR_ID is a BigInteger here and in CM_SBM_MTR_HDRS, so the two meter lists share
			 * this field name and type.
			 */
			public BigIntegerRowField SBM_MR_ID = new BigIntegerRowField("SBM_MR_ID");
			public BigIntegerRowField SEQ_NO = new BigIntegerRowField("SEQ_NO");
			public StringRowField UOM = new StringRowField("UOM");
		}
		/**
		 * Fields of the CM_SBM_MTR_HDRS list, the widest of the four; its name text must match the
		 * dispatch literal "CM_SBM_MTR_HDRS".
		 */
		public interface list_CM_SBM_MTR_HDRS
		{
			public ServiceListConstant name = new ServiceListConstant("CM_SBM_MTR_HDRS");
			public BigDecimalRowField BILLED_UNITS = new BigDecimalRowField("BILLED_UNITS");
			public StringRowField BILLED_UOM = new StringRowField("BILLED_UOM");
			public BigDecimalRowField CCB_ESTUNITS_KVAH = new BigDecimalRowField("CCB_ESTUNITS_KVAH");
			public BigDecimalRowField CCB_ESTUNITS_KWH = new BigDecimalRowField("CCB_ESTUNITS_KWH");
			public StringRowField CCB_MR_ID = new StringRowField("CCB_MR_ID");
			public StringRowField CURR_MR_REMARK = new StringRowField("CURR_MR_REMARK");
			public BigDecimalRowField FINAL_KVA = new BigDecimalRowField("FINAL_KVA");
			public BigDecimalRowField FINAL_KVAH = new BigDecimalRowField("FINAL_KVAH");
			public BigDecimalRowField FINAL_KW = new BigDecimalRowField("FINAL_KW");
			public BigDecimalRowField FINAL_KWH = new BigDecimalRowField("FINAL_KWH");
			/**
			 * FINAL_MRID, FINAL_RDTYPE and LAST_OK_AVG_RD_TYPE are integers, while the reading
			 * values around them are BigDecimal.
			 */
			public BigIntegerRowField FINAL_MRID = new BigIntegerRowField("FINAL_MRID");
			public DateRowField FINAL_RDDT = new DateRowField("FINAL_RDDT");
			public StringRowField FINAL_RDRMRK = new StringRowField("FINAL_RDRMRK");
			public BigIntegerRowField FINAL_RDTYPE = new BigIntegerRowField("FINAL_RDTYPE");
			public StringRowField LASTMTRCHGMRREMARK = new StringRowField("LASTMTRCHGMRREMARK");
			public DateRowField LAST_OK_AVG_RDDT = new DateRowField("LAST_OK_AVG_RDDT");
			public BigDecimalRowField LAST_OK_AVG_RD_KVAH = new BigDecimalRowField("LAST_OK_AVG_RD_KVAH");
			public BigDecimalRowField LAST_OK_AVG_RD_KWH = new BigDecimalRowField("LAST_OK_AVG_RD_KWH");
			public BigIntegerRowField LAST_OK_AVG_RD_TYPE = new BigIntegerRowField("LAST_OK_AVG_RD_TYPE");
			public StringRowField MTRCHGFLG = new StringRowField("MTRCHGFLG");
			public BigDecimalRowField MTRCHG_TOTUNITS_KVAH = new BigDecimalRowField("MTRCHG_TOTUNITS_KVAH");
			public StringRowField MTRSRLNO = new StringRowField("MTRSRLNO");
			public StringRowField MTR_BDG_NO = new StringRowField("MTR_BDG_NO");
			public DateRowField MTR_CHG_DATE = new DateRowField("MTR_CHG_DATE");
			public BigDecimalRowField MTR_CHG_IR_KVAH = new BigDecimalRowField("MTR_CHG_IR_KVAH");
			public BigDecimalRowField MTR_CHNG_IR_KWH = new BigDecimalRowField("MTR_CHNG_IR_KWH");
			public StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");
			public DateTimeRowField MTR_READ_DTTM = new DateTimeRowField("MTR_READ_DTTM");
			public StringRowField MTR_TYPE = new StringRowField("MTR_TYPE");
			public StringRowField OLDMTR_STATUS = new StringRowField("OLDMTR_STATUS");
			public StringRowField PREVMTR_STATUS = new StringRowField("PREVMTR_STATUS");
			public StringRowField PREV_MR_REMARK = new StringRowField("PREV_MR_REMARK");
			public DateRowField PREV_READ_DATE = new DateRowField("PREV_READ_DATE");
			public StringRowField SBMMTR_STATUS = new StringRowField("SBMMTR_STATUS");
			public StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");
			public BigIntegerRowField SBM_MR_ID = new BigIntegerRowField("SBM_MR_ID");
			public LookupRowField<StatusSbmFlgLookup> STATUS_SBM_FLG = new LookupRowField("STATUS_SBM_FLG");
		}
		/**
		 * Fields of the CM_SBM_PAY_DTLS list; its name text must match the dispatch literal
		 * "CM_SBM_PAY_DTLS".
		 */
		public interface list_CM_SBM_PAY_DTLS
		{
			public ServiceListConstant name = new ServiceListConstant("CM_SBM_PAY_DTLS");
			public DateRowField CHECK_DT = new DateRowField("CHECK_DT");
			public StringRowField CHECK_NO = new StringRowField("CHECK_NO");
			public StringRowField CHQ_BANK = new StringRowField("CHQ_BANK");
			public StringRowField CHQ_MICRID = new StringRowField("CHQ_MICRID");
			public BigDecimalRowField PAY_ARRANGE_AMT = new BigDecimalRowField("PAY_ARRANGE_AMT");
			public StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");
			public BigDecimalRowField SBM_PAY_AMT = new BigDecimalRowField("SBM_PAY_AMT");
			public DateTimeRowField SBM_PAY_DTTM = new DateTimeRowField("SBM_PAY_DTTM");
			public StringRowField SBM_PAY_ID = new StringRowField("SBM_PAY_ID");
			public StringRowField SBM_USER_ID = new StringRowField("SBM_USER_ID");
			public LookupRowField<StatusSbmFlgLookup> STATUS_SBM_FLG = new LookupRowField("STATUS_SBM_FLG");
		}
	}
	// Bridge from the untyped framework callback to the CmSbmHdr overload. The cast is what makes
	// the call resolve to the more specific overload below; without it, the call would resolve to
	// this same method and recurse without end. A source entity of any other class fails here with
	// ClassCastException.
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) 
	{
		this.afterReadRoot(targetElement, (CmSbmHdr)sourceEntity);
	}

	// Casts both the incoming DTO to CmSbmHdr_DTO and the stored entity to CmSbmHdr before
	// delegating, so a subclass hook receives the proposed values and the current entity side by
	// side.
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) 
	{
		this.beforeChangeRoot(sourceElement, (CmSbmHdr_DTO)newDTO, (CmSbmHdr)originalEntity);
	}

	// Same cast-and-delegate pattern, applied after a change to the root has been made.
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterChangeRoot(sourceElement, (CmSbmHdr)targetEntity);
	}

	// Only the DTO is cast here, because no entity exists yet when a root is about to be added.
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) 
	{
		this.beforeAddRoot(sourceElement, (CmSbmHdr_DTO)newDTO);
	}

	// Delegates with the newly added entity cast to CmSbmHdr.
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) 
	{
		this.afterAddRoot(sourceElement, (CmSbmHdr)newEntity);
	}

	// Delegates with the entity about to be deleted cast to CmSbmHdr.
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.aboutToDeleteRoot(sourceElement, (CmSbmHdr)targetEntity);
	}

	// The framework passes the id as EntityId<? super CmSbmHdr>; casting it to CmSbmHdr_Id selects
	// the typed overload below and fails with ClassCastException for any other id class.
	protected final CmSbmHdr copyEntityRoot(CmSbmHdr original, Map<String, Object> newIdFields, EntityId<? super CmSbmHdr> newId, DataElementDefinition childDefinition) 
	{
		return this.copyEntityRoot(original, newIdFields, (CmSbmHdr_Id)newId, childDefinition);
	}

	// Default no-op hook: this overload and its siblings up to aboutToDeleteRoot have empty
	// bodies, so reading, changing, adding and deleting the root run with no extra work unless a
	// subclass overrides them.
	protected void afterReadRoot(DataElement targetElement, CmSbmHdr sourceCmSbmHdr)
	{
;	}

	protected void beforeChangeRoot(DataElement sourceElement, CmSbmHdr_DTO newDTO, CmSbmHdr originalCmSbmHdr)
	{
;	}

	protected void afterChangeRoot(DataElement sourceElement, CmSbmHdr targetCmSbmHdr)
	{
;	}

	protected void beforeAddRoot(DataElement sourceElement, CmSbmHdr_DTO newDTO)
	{
;	}

	protected void afterAddRoot(DataElement sourceElement, CmSbmHdr newCmSbmHdr)
	{
;	}

	protected void aboutToDeleteRoot(DataElement sourceElement, CmSbmHdr targetCmSbmHdr)
	{
;	}

	// Default root copy: hands the whole job to privateCopyEntity with the same arguments and
	// narrows its result back to CmSbmHdr. An override that builds its own copy must still return
	// a CmSbmHdr, since the final bridge passes the result straight back to the framework.
	protected CmSbmHdr copyEntityRoot(CmSbmHdr originalCmSbmHdr, Map<String, Object> newIdFields, CmSbmHdr_Id newId, DataElementDefinition childDefinition)
	{
		return (CmSbmHdr)this.privateCopyEntity(originalCmSbmHdr, newIdFields, newId, childDefinition);
	}

	// Dispatches by list name. The literal is placed on the left of equals, so a null listName
	// matches no branch instead of throwing. Matching is exact and case-sensitive; for example
	// "CM_SBM_MTR_HDRS" fails the first two tests, matches the third and returns, while
	// "cm_sbm_mtr_hdrs" matches none.
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) 
	{
		// Each branch returns right after delegating, so invalidList is reached only when no known
		// name matched.
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.afterPopulateElement_CM_SBM_BILL_DTLS(targetElement, sourceEntity);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.afterPopulateElement_CM_SBM_MTR_DTLS(targetElement, sourceEntity);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.afterPopulateElement_CM_SBM_MTR_HDRS(targetElement, sourceEntity);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.afterPopulateElement_CM_SBM_PAY_DTLS(targetElement, sourceEntity);
			return;
		}
		// Fallback for a list this page does not declare; every dispatch method below ends the
		// same way.
		this.invalidList(listName);
	}

	// Same four-way name test as afterPopulateElement, routing a pending element change to the
	// matching list's cast-and-delegate method with both the DTO and the original entity.
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.beforeChangeElement_CM_SBM_BILL_DTLS(element, sourceDto, originalEntity);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.beforeChangeElement_CM_SBM_MTR_DTLS(element, sourceDto, originalEntity);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.beforeChangeElement_CM_SBM_MTR_HDRS(element, sourceDto, originalEntity);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.beforeChangeElement_CM_SBM_PAY_DTLS(element, sourceDto, originalEntity);
			return;
		}
		this.invalidList(listName);
	}

	// Routes a pending element add by list name; only the DTO is passed on, as no entity exists
	// yet.
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.beforeAddElement_CM_SBM_BILL_DTLS(sourceElement, newDto);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.beforeAddElement_CM_SBM_MTR_DTLS(sourceElement, newDto);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.beforeAddElement_CM_SBM_MTR_HDRS(sourceElement, newDto);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.beforeAddElement_CM_SBM_PAY_DTLS(sourceElement, newDto);
			return;
		}
		this.invalidList(listName);
	}

	// Routes the after-change callback by list name.
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.afterChangeElement_CM_SBM_BILL_DTLS(element, entity);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.afterChangeElement_CM_SBM_MTR_DTLS(element, entity);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.afterChangeElement_CM_SBM_MTR_HDRS(element, entity);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.afterChangeElement_CM_SBM_PAY_DTLS(element, entity);
			return;
		}
		this.invalidList(listName);
	}

	// Routes the after-add callback by list name.
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.afterAddElement_CM_SBM_BILL_DTLS(sourceElement, targetEntity);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.afterAddElement_CM_SBM_MTR_DTLS(sourceElement, targetEntity);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.afterAddElement_CM_SBM_MTR_HDRS(sourceElement, targetEntity);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.afterAddElement_CM_SBM_PAY_DTLS(sourceElement, targetEntity);
			return;
		}
		this.invalidList(listName);
	}

	// The id arrives as a raw EntityId and is narrowed to the list's own id class inside the
	// per-list private method.
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.aboutToDeleteElement_CM_SBM_BILL_DTLS(sourceElement, targetId);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.aboutToDeleteElement_CM_SBM_MTR_DTLS(sourceElement, targetId);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.aboutToDeleteElement_CM_SBM_MTR_HDRS(sourceElement, targetId);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.aboutToDeleteElement_CM_SBM_PAY_DTLS(sourceElement, targetId);
			return;
		}
		this.invalidList(listName);
	}

	// Routes by list name after the framework has filled a list; the per-list method then casts
	// the SimpleEntityList and its parent to the concrete collection and CmSbmHdr.
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.afterPopulateList_CM_SBM_BILL_DTLS(targetList, sourceList, sourceListParent);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.afterPopulateList_CM_SBM_MTR_DTLS(targetList, sourceList, sourceListParent);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.afterPopulateList_CM_SBM_MTR_HDRS(targetList, sourceList, sourceListParent);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.afterPopulateList_CM_SBM_PAY_DTLS(targetList, sourceList, sourceListParent);
			return;
		}
		this.invalidList(listName);
	}

	// Lets each list bind its query against the parent entity; the four default typed hooks leave
	// the query as they receive it.
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.bindListQuery_CM_SBM_BILL_DTLS(query, parentEntity);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.bindListQuery_CM_SBM_MTR_DTLS(query, parentEntity);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.bindListQuery_CM_SBM_MTR_HDRS(query, parentEntity);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.bindListQuery_CM_SBM_PAY_DTLS(query, parentEntity);
			return;
		}
		this.invalidList(listName);
	}

	// Routes a list copy between two owners by name; the final return is reached after invalidList
	// only for an unknown list.
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.copyList_CM_SBM_BILL_DTLS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.copyList_CM_SBM_MTR_DTLS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.copyList_CM_SBM_MTR_HDRS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.copyList_CM_SBM_PAY_DTLS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		this.invalidList(listName);
		return;
	}

	// Returns the typed copy for a known list. For an unknown name, null is returned only if
	// invalidList returns normally, so callers of this path must be ready for a null entity.
	// Example: listName "CM_SBM_PAY_DTLS" casts the original to CmSbmPayDtl and the id to
	// CmSbmPayDtl_Id, copies through privateCopyEntity and casts the result back to E.
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			return this.copyEntity_CM_SBM_BILL_DTLS(original, newIdFields, newId, childDefinition);
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			return this.copyEntity_CM_SBM_MTR_DTLS(original, newIdFields, newId, childDefinition);
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			return this.copyEntity_CM_SBM_MTR_HDRS(original, newIdFields, newId, childDefinition);
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			return this.copyEntity_CM_SBM_PAY_DTLS(original, newIdFields, newId, childDefinition);
		}
		this.invalidList(listName);
		return null;
	}

	// Routes the after-save callback by list name, with the parent entity passed along for the
	// typed hook.
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) 
	{
		if("CM_SBM_BILL_DTLS".equals(listName))
		{
			this.afterSaveList_CM_SBM_BILL_DTLS(sourceList, entityList, parentEntity);
			return;
		}
		if("CM_SBM_MTR_DTLS".equals(listName))
		{
			this.afterSaveList_CM_SBM_MTR_DTLS(sourceList, entityList, parentEntity);
			return;
		}
		if("CM_SBM_MTR_HDRS".equals(listName))
		{
			this.afterSaveList_CM_SBM_MTR_HDRS(sourceList, entityList, parentEntity);
			return;
		}
		if("CM_SBM_PAY_DTLS".equals(listName))
		{
			this.afterSaveList_CM_SBM_PAY_DTLS(sourceList, entityList, parentEntity);
			return;
		}
		this.invalidList(listName);
	}

	// No list name is accepted here: the name is read from the item list only to hand it to
	// invalidList, so creating any list through this path ends in the invalid-list handling.
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) 
	{
		String listName = itemList.getName();
		this.invalidList(listName);
	}

	// Likewise sends every list name to invalidList without checking it against the four declared
	// lists.
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) 
	{
		this.invalidList(listName);
	}

	// Private cast step for the bill list: the entity list becomes CmSbmHdrCmSbmBillDtls and the
	// parent becomes CmSbmHdr. Because it is private, a subclass overrides only the protected
	// overload below and cannot change the casting.
	private void afterPopulateList_CM_SBM_BILL_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) 
	{
		this.afterPopulateList_CM_SBM_BILL_DTLS(targetList, (CmSbmHdrCmSbmBillDtls)sourceList, (CmSbmHdr)sourceListParent);
	}

	// Default no-op after the bill-detail list is populated; an override receives the filled
	// target item list together with the typed source collection.
	protected void afterPopulateList_CM_SBM_BILL_DTLS(ItemList<DataElement> targetList, CmSbmHdrCmSbmBillDtls cmSbmBillDtls, CmSbmHdr sourceCmSbmHdr)
	{
;	}

	// Casts both owners to CmSbmHdr, so copying this list between headers of any other entity
	// class fails with ClassCastException.
	private void copyList_CM_SBM_BILL_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) 
	{
		this.copyList_CM_SBM_BILL_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
	}

	// Default copy of the bill-detail list defers to privateCopyList; the parentIdFields map is
	// passed through unchanged to that call.
	protected void copyList_CM_SBM_BILL_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	// Narrows the source entity to CmSbmBillDtl before the typed hook runs.
	private void afterPopulateElement_CM_SBM_BILL_DTLS(DataElement targetElement, BusinessEntity sourceEntity) 
	{
		this.afterPopulateElement_CM_SBM_BILL_DTLS(targetElement, (CmSbmBillDtl)sourceEntity);
	}

	// Narrows the changed DTO to CmSbmBillDtl_DTO and the original entity to CmSbmBillDtl.
	private void beforeChangeElement_CM_SBM_BILL_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) 
	{
		this.beforeChangeElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl_DTO)changedDto, (CmSbmBillDtl)originalEntity);
	}

	// Narrows the new DTO to CmSbmBillDtl_DTO.
	private void beforeAddElement_CM_SBM_BILL_DTLS(DataElement sourceElement, DataTransferObject newDto) 
	{
		this.beforeAddElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl_DTO)newDto);
	}

	// Narrows the changed entity to CmSbmBillDtl.
	private void afterChangeElement_CM_SBM_BILL_DTLS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterChangeElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl)targetEntity);
	}

	// Narrows the added entity to CmSbmBillDtl.
	private void afterAddElement_CM_SBM_BILL_DTLS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterAddElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl)targetEntity);
	}

	// The cast of the typed result back to E is unchecked; it holds because the dispatcher reaches
	// this method only for the bill-detail list, whose entities are CmSbmBillDtl.
	private <E extends BusinessEntity> E copyEntity_CM_SBM_BILL_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) 
	{
		return (E)this.copyEntity_CM_SBM_BILL_DTLS((CmSbmBillDtl)original, newIdFields, (CmSbmBillDtl_Id)newId, childDefinition);
	}

	// Default no-op hooks for bill-detail elements: populate, before change, before add, after
	// change and after add all have empty bodies.
	protected void afterPopulateElement_CM_SBM_BILL_DTLS(DataElement targetDataElement, CmSbmBillDtl sourceCmSbmBillDtl)
	{
;	}

	protected void beforeChangeElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl_DTO changedDTO, CmSbmBillDtl originalCmSbmBillDtl)
	{
;	}

	protected void beforeAddElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl_DTO newCmSbmBillDtlDTO)
	{
;	}

	protected void afterChangeElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl targetCmSbmBillDtl)
	{
;	}

	protected void afterAddElement_CM_SBM_BILL_DTLS(DataElement sourceDataElement, CmSbmBillDtl targetCmSbmBillDtl)
	{
;	}

	// Default element copy for a bill detail: delegates to privateCopyEntity with the typed id and
	// narrows the result to CmSbmBillDtl.
	protected CmSbmBillDtl copyEntity_CM_SBM_BILL_DTLS(CmSbmBillDtl originalCmSbmBillDtl, Map<String, Object> newIdFields, CmSbmBillDtl_Id newId, DataElementDefinition childDefinition)
	{
		return (CmSbmBillDtl)this.privateCopyEntity(originalCmSbmBillDtl, newIdFields, newId, childDefinition);
	}

	// Narrows the raw id to CmSbmBillDtl_Id; deletion receives only the id, not the entity.
	private void aboutToDeleteElement_CM_SBM_BILL_DTLS(DataElement sourceElement, EntityId targetId) 
	{
		this.aboutToDeleteElement_CM_SBM_BILL_DTLS(sourceElement, (CmSbmBillDtl_Id)targetId);
	}

	// Default no-op before a bill-detail element is deleted.
	protected void aboutToDeleteElement_CM_SBM_BILL_DTLS(DataElement sourceElement, CmSbmBillDtl_Id targetCmSbmBillDtlId)
	{
;	}

	// Casts the parent to CmSbmHdr so the typed hook can read header values when binding.
	private void bindListQuery_CM_SBM_BILL_DTLS(BindableQuery query, BusinessEntity parentEntity) 
	{
		this.bindListQuery_CM_SBM_BILL_DTLS(query, (CmSbmHdr)parentEntity);
	}

	// Default binds nothing to the bill-detail query, so any filtering comes from the query as the
	// framework built it.
	protected void bindListQuery_CM_SBM_BILL_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr)
	{
;	}

	// Narrows the saved entity list to CmSbmHdrCmSbmBillDtls and the parent to CmSbmHdr.
	private void afterSaveList_CM_SBM_BILL_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) 
	{
		this.afterSaveList_CM_SBM_BILL_DTLS(sourceList, (CmSbmHdrCmSbmBillDtls)entityList, (CmSbmHdr)parentEntity);
	}

	// Default no-op after the bill-detail list is saved.
	protected void afterSaveList_CM_SBM_BILL_DTLS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmBillDtls cmSbmBillDtls, CmSbmHdr parentCmSbmHdr)
	{
;	}

	// Start of the meter-detail list's private cast steps, following the same pattern as the bill
	// list with the CmSbmMtrDtl family of types; the source list here must be a
	// CmSbmHdrCmSbmMtrDtls.
	private void afterPopulateList_CM_SBM_MTR_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) 
	{
		this.afterPopulateList_CM_SBM_MTR_DTLS(targetList, (CmSbmHdrCmSbmMtrDtls)sourceList, (CmSbmHdr)sourceListParent);
	}

	// Default no-op after the meter-detail list is populated.
	protected void afterPopulateList_CM_SBM_MTR_DTLS(ItemList<DataElement> targetList, CmSbmHdrCmSbmMtrDtls cmSbmMtrDtls, CmSbmHdr sourceCmSbmHdr)
	{
;	}

	// Casts both owners to CmSbmHdr before copying the meter-detail list.
	private void copyList_CM_SBM_MTR_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) 
	{
		this.copyList_CM_SBM_MTR_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
	}

	// Default meter-detail list copy defers to privateCopyList.
	protected void copyList_CM_SBM_MTR_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	// Narrows the source entity to CmSbmMtrDtl.
	private void afterPopulateElement_CM_SBM_MTR_DTLS(DataElement targetElement, BusinessEntity sourceEntity) 
	{
		this.afterPopulateElement_CM_SBM_MTR_DTLS(targetElement, (CmSbmMtrDtl)sourceEntity);
	}

	// Narrows the DTO to CmSbmMtrDtl_DTO and the original to CmSbmMtrDtl.
	private void beforeChangeElement_CM_SBM_MTR_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) 
	{
		this.beforeChangeElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl_DTO)changedDto, (CmSbmMtrDtl)originalEntity);
	}

	// Narrows the new DTO to CmSbmMtrDtl_DTO.
	private void beforeAddElement_CM_SBM_MTR_DTLS(DataElement sourceElement, DataTransferObject newDto) 
	{
		this.beforeAddElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl_DTO)newDto);
	}

	// Narrows the changed entity to CmSbmMtrDtl.
	private void afterChangeElement_CM_SBM_MTR_DTLS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterChangeElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl)targetEntity);
	}

	// Narrows the added entity to CmSbmMtrDtl.
	private void afterAddElement_CM_SBM_MTR_DTLS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterAddElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl)targetEntity);
	}

	// Unchecked cast back to E, valid only because dispatch sends just CM_SBM_MTR_DTLS here.
	private <E extends BusinessEntity> E copyEntity_CM_SBM_MTR_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) 
	{
		return (E)this.copyEntity_CM_SBM_MTR_DTLS((CmSbmMtrDtl)original, newIdFields, (CmSbmMtrDtl_Id)newId, childDefinition);
	}

	// Default no-op element hooks for meter details.
	protected void afterPopulateElement_CM_SBM_MTR_DTLS(DataElement targetDataElement, CmSbmMtrDtl sourceCmSbmMtrDtl)
	{
;	}

	protected void beforeChangeElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl_DTO changedDTO, CmSbmMtrDtl originalCmSbmMtrDtl)
	{
;	}

	protected void beforeAddElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl_DTO newCmSbmMtrDtlDTO)
	{
;	}

	protected void afterChangeElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl targetCmSbmMtrDtl)
	{
;	}

	protected void afterAddElement_CM_SBM_MTR_DTLS(DataElement sourceDataElement, CmSbmMtrDtl targetCmSbmMtrDtl)
	{
;	}

	// Default meter-detail element copy through privateCopyEntity, narrowed to CmSbmMtrDtl.
	protected CmSbmMtrDtl copyEntity_CM_SBM_MTR_DTLS(CmSbmMtrDtl originalCmSbmMtrDtl, Map<String, Object> newIdFields, CmSbmMtrDtl_Id newId, DataElementDefinition childDefinition)
	{
		return (CmSbmMtrDtl)this.privateCopyEntity(originalCmSbmMtrDtl, newIdFields, newId, childDefinition);
	}

	// Narrows the raw id to CmSbmMtrDtl_Id.
	private void aboutToDeleteElement_CM_SBM_MTR_DTLS(DataElement sourceElement, EntityId targetId) 
	{
		this.aboutToDeleteElement_CM_SBM_MTR_DTLS(sourceElement, (CmSbmMtrDtl_Id)targetId);
	}

	// Default no-op before a meter-detail element is deleted.
	protected void aboutToDeleteElement_CM_SBM_MTR_DTLS(DataElement sourceElement, CmSbmMtrDtl_Id targetCmSbmMtrDtlId)
	{
;	}

	// Casts the parent to CmSbmHdr for meter-detail query binding.
	private void bindListQuery_CM_SBM_MTR_DTLS(BindableQuery query, BusinessEntity parentEntity) 
	{
		this.bindListQuery_CM_SBM_MTR_DTLS(query, (CmSbmHdr)parentEntity);
	}

	// Default adds no bindings to the meter-detail query.
	protected void bindListQuery_CM_SBM_MTR_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr)
	{
;	}

	// Narrows the saved list to CmSbmHdrCmSbmMtrDtls and the parent to CmSbmHdr.
	private void afterSaveList_CM_SBM_MTR_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) 
	{
		this.afterSaveList_CM_SBM_MTR_DTLS(sourceList, (CmSbmHdrCmSbmMtrDtls)entityList, (CmSbmHdr)parentEntity);
	}

	// Default no-op after the meter-detail list is saved.
	protected void afterSaveList_CM_SBM_MTR_DTLS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmMtrDtls cmSbmMtrDtls, CmSbmHdr parentCmSbmHdr)
	{
;	}

	// Start of the meter-header list's cast steps, using the CmSbmMtrHdr family of types; the
	// source list must be a CmSbmHdrCmSbmMtrHdrs.
	private void afterPopulateList_CM_SBM_MTR_HDRS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) 
	{
		this.afterPopulateList_CM_SBM_MTR_HDRS(targetList, (CmSbmHdrCmSbmMtrHdrs)sourceList, (CmSbmHdr)sourceListParent);
	}

	// Default no-op after the meter-header list is populated.
	protected void afterPopulateList_CM_SBM_MTR_HDRS(ItemList<DataElement> targetList, CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrs, CmSbmHdr sourceCmSbmHdr)
	{
;	}

	// Casts both owners to CmSbmHdr before copying the meter-header list.
	private void copyList_CM_SBM_MTR_HDRS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) 
	{
		this.copyList_CM_SBM_MTR_HDRS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
	}

	// Default meter-header list copy defers to privateCopyList.
	protected void copyList_CM_SBM_MTR_HDRS(CmSbmHdr originalOwner, CmSbmHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	// Narrows the source entity to CmSbmMtrHdr.
	private void afterPopulateElement_CM_SBM_MTR_HDRS(DataElement targetElement, BusinessEntity sourceEntity) 
	{
		this.afterPopulateElement_CM_SBM_MTR_HDRS(targetElement, (CmSbmMtrHdr)sourceEntity);
	}

	// Narrows the DTO to CmSbmMtrHdr_DTO and the original to CmSbmMtrHdr.
	private void beforeChangeElement_CM_SBM_MTR_HDRS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) 
	{
		this.beforeChangeElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr_DTO)changedDto, (CmSbmMtrHdr)originalEntity);
	}

	// Narrows the new DTO to CmSbmMtrHdr_DTO.
	private void beforeAddElement_CM_SBM_MTR_HDRS(DataElement sourceElement, DataTransferObject newDto) 
	{
		this.beforeAddElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr_DTO)newDto);
	}

	// Narrows the changed entity to CmSbmMtrHdr.
	private void afterChangeElement_CM_SBM_MTR_HDRS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterChangeElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr)targetEntity);
	}

	// Narrows the added entity to CmSbmMtrHdr.
	private void afterAddElement_CM_SBM_MTR_HDRS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterAddElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr)targetEntity);
	}

	// Unchecked cast back to E, valid only for the CM_SBM_MTR_HDRS branch of copyEntity.
	private <E extends BusinessEntity> E copyEntity_CM_SBM_MTR_HDRS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) 
	{
		return (E)this.copyEntity_CM_SBM_MTR_HDRS((CmSbmMtrHdr)original, newIdFields, (CmSbmMtrHdr_Id)newId, childDefinition);
	}

	// Default no-op element hooks for meter headers.
	protected void afterPopulateElement_CM_SBM_MTR_HDRS(DataElement targetDataElement, CmSbmMtrHdr sourceCmSbmMtrHdr)
	{
;	}

	protected void beforeChangeElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr_DTO changedDTO, CmSbmMtrHdr originalCmSbmMtrHdr)
	{
;	}

	protected void beforeAddElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr_DTO newCmSbmMtrHdrDTO)
	{
;	}

	protected void afterChangeElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr targetCmSbmMtrHdr)
	{
;	}

	protected void afterAddElement_CM_SBM_MTR_HDRS(DataElement sourceDataElement, CmSbmMtrHdr targetCmSbmMtrHdr)
	{
;	}

	// Default meter-header element copy through privateCopyEntity, narrowed to CmSbmMtrHdr.
	protected CmSbmMtrHdr copyEntity_CM_SBM_MTR_HDRS(CmSbmMtrHdr originalCmSbmMtrHdr, Map<String, Object> newIdFields, CmSbmMtrHdr_Id newId, DataElementDefinition childDefinition)
	{
		return (CmSbmMtrHdr)this.privateCopyEntity(originalCmSbmMtrHdr, newIdFields, newId, childDefinition);
	}

	// Narrows the raw id to CmSbmMtrHdr_Id.
	private void aboutToDeleteElement_CM_SBM_MTR_HDRS(DataElement sourceElement, EntityId targetId) 
	{
		this.aboutToDeleteElement_CM_SBM_MTR_HDRS(sourceElement, (CmSbmMtrHdr_Id)targetId);
	}

	// Default no-op before a meter-header element is deleted.
	protected void aboutToDeleteElement_CM_SBM_MTR_HDRS(DataElement sourceElement, CmSbmMtrHdr_Id targetCmSbmMtrHdrId)
	{
;	}

	// Casts the parent to CmSbmHdr for meter-header query binding.
	private void bindListQuery_CM_SBM_MTR_HDRS(BindableQuery query, BusinessEntity parentEntity) 
	{
		this.bindListQuery_CM_SBM_MTR_HDRS(query, (CmSbmHdr)parentEntity);
	}

	// Default adds no bindings to the meter-header query.
	protected void bindListQuery_CM_SBM_MTR_HDRS(BindableQuery query, CmSbmHdr parentCmSbmHdr)
	{
;	}

	// Narrows the saved list to CmSbmHdrCmSbmMtrHdrs and the parent to CmSbmHdr.
	private void afterSaveList_CM_SBM_MTR_HDRS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) 
	{
		this.afterSaveList_CM_SBM_MTR_HDRS(sourceList, (CmSbmHdrCmSbmMtrHdrs)entityList, (CmSbmHdr)parentEntity);
	}

	// Default no-op after the meter-header list is saved.
	protected void afterSaveList_CM_SBM_MTR_HDRS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmMtrHdrs cmSbmMtrHdrs, CmSbmHdr parentCmSbmHdr)
	{
;	}

	// Start of the payment list's cast steps, using the CmSbmPayDtl family of types; the source
	// list must be a CmSbmHdrCmSbmPayDtls.
	private void afterPopulateList_CM_SBM_PAY_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) 
	{
		this.afterPopulateList_CM_SBM_PAY_DTLS(targetList, (CmSbmHdrCmSbmPayDtls)sourceList, (CmSbmHdr)sourceListParent);
	}

	// Default no-op after the payment list is populated.
	protected void afterPopulateList_CM_SBM_PAY_DTLS(ItemList<DataElement> targetList, CmSbmHdrCmSbmPayDtls cmSbmPayDtls, CmSbmHdr sourceCmSbmHdr)
	{
;	}

	// Casts both owners to CmSbmHdr before copying the payment list.
	private void copyList_CM_SBM_PAY_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) 
	{
		this.copyList_CM_SBM_PAY_DTLS((CmSbmHdr)originalOwner, (CmSbmHdr)newOwner, parentIdFields, listDef);
	}

	// Default payment list copy defers to privateCopyList.
	protected void copyList_CM_SBM_PAY_DTLS(CmSbmHdr originalOwner, CmSbmHdr newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	// Narrows the source entity to CmSbmPayDtl.
	private void afterPopulateElement_CM_SBM_PAY_DTLS(DataElement targetElement, BusinessEntity sourceEntity) 
	{
		this.afterPopulateElement_CM_SBM_PAY_DTLS(targetElement, (CmSbmPayDtl)sourceEntity);
	}

	// Narrows the DTO to CmSbmPayDtl_DTO and the original to CmSbmPayDtl.
	private void beforeChangeElement_CM_SBM_PAY_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) 
	{
		this.beforeChangeElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl_DTO)changedDto, (CmSbmPayDtl)originalEntity);
	}

	// Narrows the new DTO to CmSbmPayDtl_DTO.
	private void beforeAddElement_CM_SBM_PAY_DTLS(DataElement sourceElement, DataTransferObject newDto) 
	{
		this.beforeAddElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl_DTO)newDto);
	}

	// Narrows the changed entity to CmSbmPayDtl.
	private void afterChangeElement_CM_SBM_PAY_DTLS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterChangeElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl)targetEntity);
	}

	// Narrows the added entity to CmSbmPayDtl.
	private void afterAddElement_CM_SBM_PAY_DTLS(DataElement sourceElement, BusinessEntity targetEntity) 
	{
		this.afterAddElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl)targetEntity);
	}

	// Unchecked cast back to E, valid only for the CM_SBM_PAY_DTLS branch of copyEntity.
	private <E extends BusinessEntity> E copyEntity_CM_SBM_PAY_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) 
	{
		return (E)this.copyEntity_CM_SBM_PAY_DTLS((CmSbmPayDtl)original, newIdFields, (CmSbmPayDtl_Id)newId, childDefinition);
	}

	// Default no-op element hooks for payment details.
	protected void afterPopulateElement_CM_SBM_PAY_DTLS(DataElement targetDataElement, CmSbmPayDtl sourceCmSbmPayDtl)
	{
;	}

	protected void beforeChangeElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl_DTO changedDTO, CmSbmPayDtl originalCmSbmPayDtl)
	{
;	}

	protected void beforeAddElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl_DTO newCmSbmPayDtlDTO)
	{
;	}

	protected void afterChangeElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl targetCmSbmPayDtl)
	{
;	}

	protected void afterAddElement_CM_SBM_PAY_DTLS(DataElement sourceDataElement, CmSbmPayDtl targetCmSbmPayDtl)
	{
;	}

	// Default payment element copy through privateCopyEntity, narrowed to CmSbmPayDtl.
	protected CmSbmPayDtl copyEntity_CM_SBM_PAY_DTLS(CmSbmPayDtl originalCmSbmPayDtl, Map<String, Object> newIdFields, CmSbmPayDtl_Id newId, DataElementDefinition childDefinition)
	{
		return (CmSbmPayDtl)this.privateCopyEntity(originalCmSbmPayDtl, newIdFields, newId, childDefinition);
	}

	// Narrows the raw id to CmSbmPayDtl_Id.
	private void aboutToDeleteElement_CM_SBM_PAY_DTLS(DataElement sourceElement, EntityId targetId) 
	{
		this.aboutToDeleteElement_CM_SBM_PAY_DTLS(sourceElement, (CmSbmPayDtl_Id)targetId);
	}

	// Default no-op before a payment element is deleted.
	protected void aboutToDeleteElement_CM_SBM_PAY_DTLS(DataElement sourceElement, CmSbmPayDtl_Id targetCmSbmPayDtlId)
	{
;	}

	// Casts the parent to CmSbmHdr for payment query binding.
	private void bindListQuery_CM_SBM_PAY_DTLS(BindableQuery query, BusinessEntity parentEntity) 
	{
		this.bindListQuery_CM_SBM_PAY_DTLS(query, (CmSbmHdr)parentEntity);
	}

	// Default adds no bindings to the payment query.
	protected void bindListQuery_CM_SBM_PAY_DTLS(BindableQuery query, CmSbmHdr parentCmSbmHdr)
	{
;	}

	// Narrows the saved list to CmSbmHdrCmSbmPayDtls and the parent to CmSbmHdr.
	private void afterSaveList_CM_SBM_PAY_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) 
	{
		this.afterSaveList_CM_SBM_PAY_DTLS(sourceList, (CmSbmHdrCmSbmPayDtls)entityList, (CmSbmHdr)parentEntity);
	}

	// Default no-op after the payment list is saved, the last of the per-list hooks a subclass may
	// override.
	protected void afterSaveList_CM_SBM_PAY_DTLS(ItemList<DataElement> sourceList, CmSbmHdrCmSbmPayDtls cmSbmPayDtls, CmSbmHdr parentCmSbmHdr)
	{
;	}
}
