/*
 * Loads one bill record into five custom tables in one change set. The record arrives as a list of
 * field strings, alongside a shared list of batch header fields. uploadData first runs a
 * validation table function for the record's pre-check ID, account, bill ID and meter badge, whose
 * rows carry either an exception message or a unit of measure, read sequence and meter
 * configuration ID. It then builds the header, bill detail, pay detail, meter header and meter
 * detail entities in that order, skipping the rest after the first failure and saving only when
 * none failed. The steps share state through instance fields (header ID, meter header entity,
 * configuration ID, register map), failures are collected in a map keyed by the row sequence, and
 * CRCImplLogic separately checks the record's checksum field.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the state for one record. Callers supply eachRow and rowSeq (through the two-argument
 * constructor or the setters) and the batch header list before calling uploadData or CRCImplLogic,
 * because both read header fields by index and the default header list is empty. Field values
 * persist between calls, so uploadData resets its maps and flag on entry.
 */
public class SBMDataUploadToCMtablesRevisedUltra extends GenericBusinessComponent{
	private Logger logger = LoggerFactory.getLogger(SBMDataUploadToCMtablesRevisedUltra.class);
	/**
	 * Batch-level fields shared by every record; indexes 0, 3, 6, 8, 9 and 10 go into the header
	 * entity and index 6 also feeds the checksum string.
	 */
	private ArrayList allHeaderDataRowsList = new ArrayList();
	/**
	 * One record's fields read by fixed position, from index 1 up to 139; most reads cast the
	 * element to String, so a non-String element throws inside whichever step reads it.
	 */
	private ArrayList eachRow = new ArrayList();
	private CommonUtils commonUtils = new CommonUtils();
	/**
	 * Becomes true once any step has failed; each insert step after validation runs only while it
	 * is false, and uploadData returns it, so true means failure.
	 */
	boolean sbmErrorFlg = false;

	/**
	 * Set by insertDataSBMHeader from the bill ID at index 7 and used as the key, or the source of
	 * the key, for every later entity in the run.
	 */
	CmSbmHdr_Id hdrId = null;
	/**
	 * Built by insertDataSBMMeterHeader; insertDataSBMMeterDetail reads its badge number and meter
	 * read ID to key each register row.
	 */
	CmSbmMtrHdr cmSbmMtrHdr = null;
	/**
	 * Taken from the last non-exception validation row; uploadData does not reset it, so it keeps
	 * its earlier value when the query returns no such row.
	 */
	String meterConfigId = null;
	String billCycCd = null;
	String accountId = null;
	String errorMsg = null;
	String preChkId = null;
	/**
	 * Key for this record's entry in cmErrorDtls; every failure path uses String.valueOf(rowSeq),
	 * so a later failure in one run replaces an earlier one, e.g. two exception rows for row 5
	 * both land under key "5" and the second message wins.
	 */
	int rowSeq;
	/**
	 * Maps unit of measure (KWH, KW, KVA or KVAH) to read sequence text from the validation query;
	 * a repeated unit keeps only its last sequence, so each unit yields at most one meter detail
	 * row.
	 */
	private HashMap<String,String> registerList = null;
	
	/**
	 * Leaves eachRow and the header list empty; both must be set before uploadData or
	 * CRCImplLogic.
	 */
	public SBMDataUploadToCMtablesRevisedUltra(){
		
	}
	
	/**
	 * Failure entries are TableValidations tagged with a step code: IFAL for validation
	 * exceptions, ISBL for query, meter detail or otherwise unflagged failures, IHDR for the
	 * header, ISBD for bill detail and ISBM for the meter header.
	 */
	private HashMap<String,Object> cmErrorDtls = null;
	
	/**
	 * Normalises a value for binding: a String is trimmed and a null or blank one becomes an empty
	 * string, e.g. "  AC12 " gives "AC12" and null gives ""; any other object is returned
	 * unchanged.
	 */
	public Object CheckNullInsert(final Object obj){
		if(notNull(obj)){
			if(obj.getClass().getName().contains("String")){
				if(notBlank((String)obj))
					return ((String)obj).trim();
				else
					return "";
			}else
				return obj;
		}else
			return "";
	}
		
	/**
	 * Runs the whole upload for the current record and returns true when anything failed, false
	 * when all steps succeeded and saveChanges ran. Validation results reach the insert steps
	 * through meterConfigId and registerList, and each insert step is guarded by sbmErrorFlg so
	 * the first failure skips the rest.
	 */
	public boolean uploadData(){
		try {
			
			// Fresh maps and a cleared flag per call, since the same instance can be reused with a
			// new row through setEachRow.
			cmErrorDtls = new HashMap<String,Object>();
			registerList = new HashMap<String,String>();
			sbmErrorFlg = false;
			
			// Pre-check ID (index 6), account (index 3) and bill cycle (index 1) are kept in
			// fields because every failure entry records them.
			preChkId = commonUtils.CheckNull((String)eachRow.get(6)).trim();
			accountId = commonUtils.CheckNull((String) eachRow.get(3)).trim();
			billCycCd = commonUtils.CheckNull((String) eachRow.get(1)).trim();
			
			String sbmBillIdFile = commonUtils.CheckNull((String)eachRow.get(7)).trim(); 
			// The badge number is upper-cased only for the validation call;
			// insertDataSBMMeterHeader reads index 38 again without upper-casing.
			String meterBadgeNoFile = commonUtils.CheckNull((String) eachRow.get(38)).trim().toUpperCase();
		
			// Started before any entity is built and paired with the saveChanges call at the end,
			// which runs only when no step set the flag.
			startChanges();
			this.logger.info("*******Start UploadData**********************");
		
			PreparedStatement preparedStatement = null;
			List<SQLResultRow> list = null;
			QueryIterator<SQLResultRow> iterator = null;
			
			StringBuffer query =  new StringBuffer();
			// The table function runs in VALIDATERECORD mode; each result row carries either an
			// exception flag and message or a unit of measure, read sequence and meter
			// configuration ID.
			query.append(" SELECT EXCP_FLG, EXCP_MSG, FILE_ID, UOM_CD, READ_SEQ, MTR_CONFIG_ID FROM "
					     +"TABLE(CISADM.CM_APP_SERVICE.CM_UPLOAD('VALIDATERECORD',"
					     +":preChkId,:accountId,:sbmBillId,:meterBadgeNo)) ");
			this.logger.info("Query "+query.toString());
						
			try {			           
	            preparedStatement = null; 
	            preparedStatement=this.createPreparedStatement(query.toString());
	            // File values are bound rather than concatenated into the SQL text
	            preparedStatement.bindString("preChkId", (String) CheckNullInsert(preChkId), null);
	            preparedStatement.bindString("accountId", (String) CheckNullInsert(accountId), null);
	            preparedStatement.bindString("sbmBillId", (String) CheckNullInsert(sbmBillIdFile), null);
	            preparedStatement.bindString("meterBadgeNo", (String) CheckNullInsert(meterBadgeNoFile), null);
	            iterator = preparedStatement.iterate();
	            
	            while (iterator.hasNext()) {
	            	SQLResultRow row = iterator.next();
	            	
	            	// An exception row records IFAL and skips the register logic; the loop
	            	// continues, so later rows still fill registerList, but the flag already
	            	// blocks every insert step.
	            	if(row.get("EXCP_FLG").toString().trim().equals("Y")){
	            		cmErrorDtls.put(String.valueOf(rowSeq),
								new TableValidations(String.valueOf(rowSeq),preChkId, accountId, billCycCd,"IFAL",row.get("EXCP_MSG").toString().trim(), null));
						sbmErrorFlg = true;
						this.logger.info("Exception raised "+row.get("EXCP_MSG").toString());
						continue;
	            	}
	            	
	            	// Overwritten on every non-exception row, so the last such row decides the
	            	// configuration ID stored on the meter header.
	            	meterConfigId = row.get("MTR_CONFIG_ID").toString().trim();
	            	
	            	this.logger.info("Entered into loop "+row.get("UOM_CD").toString());
	            	// Only these four units are kept; a row with any other unit still sets
	            	// meterConfigId but adds no register.
	            	if(row.get("UOM_CD").toString().trim().equals("KWH")){
	            		this.logger.info("Entered into if KWH");
	            		registerList.put("KWH", row.get("READ_SEQ").toString().trim());
	            	}
	            	if(row.get("UOM_CD").toString().trim().equals("KW")){
	            		this.logger.info("Entered into if KW");
	            		registerList.put("KW", row.get("READ_SEQ").toString().trim());
	            	}
	            	if(row.get("UOM_CD").toString().trim().equals("KVA")){
	            		this.logger.info("Entered into if KVA");
	            		registerList.put("KVA", row.get("READ_SEQ").toString().trim());
	            	}
	            	if(row.get("UOM_CD").toString().trim().equals("KVAH")){
	            		this.logger.info("Entered into if KVAH");
	            		registerList.put("KVAH", row.get("READ_SEQ").toString().trim());
	            	}	
	            	
	            }
			} catch (Exception e) {
				// A query failure is recorded as ISBL and also raised as an error message on the
				// component.
				cmErrorDtls.put(String.valueOf(rowSeq),
						new TableValidations(String.valueOf(rowSeq),preChkId, accountId, billCycCd,"ISBL",e.getMessage(), null));	
				addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
				sbmErrorFlg = true;
			}finally{
				// preparedStatement is reset to null before prepare, so if createPreparedStatement
				// throws there is nothing to close and this check skips it.
				if(notNull(preparedStatement))
					preparedStatement.close();
			}
			
			this.logger.info("Register List: "+registerList.size()+"SBM Error Flag: "+sbmErrorFlg);
			
			// Order matters: the header must exist first because bill detail, pay detail and meter
			// header read hdrId or its entity, and meter detail needs the meter header built just
			// before it.
			if (!this.sbmErrorFlg)
				this.insertDataSBMHeader();
			if (!this.sbmErrorFlg)
				this.insertDataSBMBillDetail();
			if (!this.sbmErrorFlg)
				this.insertDataSBMPayDetail();
			if (!this.sbmErrorFlg)
				this.insertDataSBMMeterHeader();
			if (!this.sbmErrorFlg){
				this.insertDataSBMMeterDetail();
			}
			if (!this.sbmErrorFlg){
				logger.info("Changes Saved ");
				this.saveChanges();
			}		
		} catch (Exception e) {
			this.logger.info("Exception during data insertion "+e.getLocalizedMessage()+"");
			// A step that already set the flag has recorded its own entry (IHDR, ISBD, ISBM or
			// IFAL), so only failures not yet flagged are recorded here as ISBL and an earlier
			// code is not replaced.
			if (!this.sbmErrorFlg) {
				cmErrorDtls.put(String.valueOf(rowSeq),
						new TableValidations(String.valueOf(rowSeq),preChkId, accountId, billCycCd,"ISBL",e.getMessage(), null));
				this.sbmErrorFlg = true;
			}
		}
		
		this.logger.info("*******End UploadData************");
		
		setCmErrorDtls(cmErrorDtls);
		
		// Note the sense: true here means the record failed.
		return this.sbmErrorFlg;
	}
	
	/**
	 * Builds the header entity keyed by the bill ID at index 7, copying record and batch header
	 * fields into the DTO, converting dates and amounts, and setting the status to pending; any
	 * parse or build failure is recorded as IHDR with a warning naming the bill ID.
	 */
	private boolean insertDataSBMHeader() {
		CmSbmHdr cmSbmHdr = null;
		this.sbmErrorFlg = false;
		
		try {
			logger.info("***********************Start Seting SBM Header table values**************");
			CmSbmHdr_DTO CmSbmHdrDTO = new CmSbmHdr_DTO();
			
			// hdrId is stored before the DTO is filled, so the catch block and every later step
			// can use it.
			hdrId = new CmSbmHdr_Id(commonUtils.CheckNull((String)eachRow.get(7)).trim());
			CmSbmHdrDTO.setId(hdrId);
			CmSbmHdrDTO.setDivision(commonUtils.CheckNull((String) allHeaderDataRowsList.get(0)).trim());
			CmSbmHdrDTO.setBatchID(commonUtils.CheckNull((String) allHeaderDataRowsList.get(3)).trim());
			CmSbmHdrDTO.setBillCycle(commonUtils.CheckNull((String)eachRow.get(1)).trim());
			CmSbmHdrDTO.setMachineID(commonUtils.CheckNull((String) allHeaderDataRowsList.get(6)).trim());
			CmSbmHdrDTO.setPreChkID(commonUtils.CheckNull((String) eachRow.get(6)).trim());
			CmSbmHdrDTO.setSdo(commonUtils.CheckNull((String) allHeaderDataRowsList.get(8)).trim());
			CmSbmHdrDTO.setAccountId(commonUtils.CheckNull((String) eachRow.get(3)).trim());
			CmSbmHdrDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);
			// File dates use slashes; formatBusinessDate is asked to convert from the slash
			// pattern to the dash pattern that DateFormat then parses. A blank value leaves the
			// date unset.
			String Import_DTTm = String.valueOf(eachRow.get(5));
			if(Import_DTTm != null && !Import_DTTm.trim().equals("")){
				Import_DTTm = commonUtils.formatBusinessDate(commonUtils.CheckNull(Import_DTTm).trim(),
																	"dd/MM/yyyy HH:mm:ss","dd-MM-yyyy HH:mm:ss");
				DateTime Import_DTTm_Dt = DateTime.fromString(Import_DTTm, new DateFormat("dd-MM-yyyy HH:mm:ss"));
				CmSbmHdrDTO.setImportDttm(Import_DTTm_Dt);
			}
			CmSbmHdrDTO.setUploadDttm(getSystemDateTime()); //Not from file 
			
			String SBMBillDtTime = String.valueOf(eachRow.get(8));
			if(SBMBillDtTime != null && !SBMBillDtTime.trim().equals("")){
				SBMBillDtTime = commonUtils.formatBusinessDate(commonUtils.CheckNull(SBMBillDtTime).trim(),
																	"dd/MM/yyyy HH:mm:ss","dd-MM-yyyy HH:mm:ss");
				DateTime SBMBill_DTTm_Dt = DateTime.fromString(SBMBillDtTime, new DateFormat("dd-MM-yyyy HH:mm:ss"));
				CmSbmHdrDTO.setSbmBillDttm(SBMBill_DTTm_Dt);
			}
			CmSbmHdrDTO.setSbmUserID(commonUtils.CheckNull((String)eachRow.get(9)).trim());
			
			String sbbBillFromDt = String.valueOf(eachRow.get(10));
			if(sbbBillFromDt != null && !sbbBillFromDt.trim().equals("")){
				sbbBillFromDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(sbbBillFromDt).trim(),
																	"dd/MM/yyyy","dd-MM-yyyy");
				CmSbmHdrDTO.setSbmBillFrDt(Date.fromString(sbbBillFromDt, new DateFormat("dd-MM-yyyy")));
			}
			String sbbBillToDt = String.valueOf(eachRow.get(11));
			if(sbbBillToDt != null && !sbbBillToDt.trim().equals("")){
				sbbBillToDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(sbbBillToDt).trim(),
																	"dd/MM/yyyy","dd-MM-yyyy");
				CmSbmHdrDTO.setSbmBillToDt(Date.fromString(sbbBillToDt, new DateFormat("dd-MM-yyyy")));
			}
			
			// Amounts go through CheckNullForDecimal and then the ICU BigDecimal string
			// constructor; text it cannot parse throws into the IHDR catch. Header amounts keep
			// the scale given in the file, unlike bill detail amounts.
			CmSbmHdrDTO.setSbmBillAprAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(31)).trim()));
			CmSbmHdrDTO.setSbmBillCurrAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(32)).trim()));
			CmSbmHdrDTO.setSbmBillTotAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(37)).trim()));
			CmSbmHdrDTO.setBillrndup(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(134)).trim()));
			CmSbmHdrDTO.setBillrnddwn(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(135)).trim()));
			CmSbmHdrDTO.setMtrRentAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(20)).trim()));
			CmSbmHdrDTO.setFinalBill(commonUtils.CheckNull((String)eachRow.get(122)).trim());
			CmSbmHdrDTO.setBillingDemand(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(133)).trim()));
			CmSbmHdrDTO.setDivisionCode(commonUtils.CheckNull((String) allHeaderDataRowsList.get(9)).trim());
			CmSbmHdrDTO.setGroupCode(commonUtils.CheckNull((String) allHeaderDataRowsList.get(10)).trim());
			CmSbmHdrDTO.setPreAdtFlg(commonUtils.CheckNull((String)eachRow.get(138)).trim());
			CmSbmHdrDTO.setAddRemark(commonUtils.CheckNull((String)eachRow.get(139)).trim());
			
			// Builds the entity from the DTO; later steps reach it through hdrId.getEntity().
			cmSbmHdr = CmSbmHdrDTO.newEntity();
			
			this.logger.info("***--- cmSbmHdr ID ---***" + cmSbmHdr.getId().getIdValue());
		} catch (Exception e) {
			this.logger
					.info("Exception found at the time of persisting entity: {cmSbmHdr} Please check in file: "
							+ this.hdrId + e);
			addWarning(MessageRepository.fileUploadMessageForException(this.hdrId.getIdValue() + "'s CmSbmHdr Error"));
			// The entry carries the row key, pre-check ID, account, bill cycle, step code and
			// exception message.
			cmErrorDtls.put(String.valueOf(rowSeq),
							new TableValidations(String.valueOf(rowSeq),preChkId, accountId, billCycCd,"IHDR",e.getMessage(), null));
			this.sbmErrorFlg = true;
		}
		this.logger.info("Entity created CmSbmHdr id is : " + cmSbmHdr.getId());
		
		return this.sbmErrorFlg;
	}

	/**
	 * Builds the bill detail entity under the header's ID, filling its charges only when no entity
	 * with that ID exists yet; failures are recorded as ISBD with a warning.
	 */
	private boolean insertDataSBMBillDetail() {
		this.logger.info("*******Start Seting SBM Bill Deatil table values**************");
		
		CmSbmBillDtl cmSbmBillDtl = null;

		try {
			CmSbmBillDtl_DTO CmSbmBillDtlDTO = new CmSbmBillDtl_DTO();
			CmSbmBillDtl_Id billId = new CmSbmBillDtl_Id(hdrId);

			if (isNull(billId.getEntity())) {
				CmSbmBillDtlDTO.setId(billId);
				CmSbmBillDtlDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);
				// Each charge is rounded to two decimals half-up, e.g. 12.345 becomes 12.35 and 7
				// becomes 7.00.
				CmSbmBillDtlDTO.setFixedChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(16)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setDemandChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(18)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setEnergyChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(17)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setMinChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(19)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				// Index 20 also feeds the header's meter rent amount, where it is stored without
				// rounding.
				CmSbmBillDtlDTO.setMtrRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(20)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setSvcRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(114)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setFsaAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(22)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));										
				CmSbmBillDtlDTO.setEdAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(23)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setMtaxAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(24)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setRebateWmnAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(25)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setRebateSolrAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(26)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));				
				CmSbmBillDtlDTO.setAcmRbtAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(27)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setCapRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(28)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setCapSchgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(29)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setExcLdSchgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(30)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));				
				CmSbmBillDtlDTO.setSbmlpcAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(33)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));				
				CmSbmBillDtlDTO.setAdjAftLastBill(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(34)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setProvBillCancelAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(35)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				CmSbmBillDtlDTO.setBillBasis(commonUtils.CheckNull((String)eachRow.get(15)).trim());
				CmSbmBillDtlDTO.setGovtSubAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String)eachRow.get(137)).trim()).setScale(2, BigDecimal.ROUND_HALF_UP));
				this.logger.info("**************** GOVTSUBAMT : **********"+eachRow.get(137));
			}
			cmSbmBillDtl = CmSbmBillDtlDTO.newEntity();
		} catch (Exception e) {
			this.logger
					.info("Exception found at the time of persisting entity: {CmSbmBillDtl} Please check in file: "
							+ this.hdrId +e);
			addWarning(MessageRepository.fileUploadMessageForException(this.hdrId.getIdValue() + " cmSbmBillDtl Error"));
			cmErrorDtls.put(String.valueOf(rowSeq),
							new TableValidations(String.valueOf(rowSeq),preChkId, accountId, billCycCd,"ISBD",e.getMessage(), null));
			this.sbmErrorFlg = true;
		}
		this.logger.info("CmSbmBillDtl entity created Id is: " + cmSbmBillDtl.getId());
		
		return this.sbmErrorFlg;
	}
	/**
	 * Builds the meter header keyed by the header entity's ID, the badge number at index 38 and
	 * the fixed read ID BigInteger.TEN, then keeps it in cmSbmMtrHdr for the meter detail step;
	 * reading dates, change dates and unit totals come from the record, and failures are recorded
	 * as ISBM.
	 */
	private boolean insertDataSBMMeterHeader() {
		this.logger.info("*******Start Seting SBM METER HEADER table values****************");
		CmSbmBillDtl cmSbmBillDtl = null;
		try {
			CmSbmMtrHdr_DTO CmSbmMtrHdrDTO = new CmSbmMtrHdr_DTO();
			// hdrId.getEntity() must resolve to the header built earlier in this run, which is why
			// the header step runs first.
			CmSbmMtrHdr_Id id = new CmSbmMtrHdr_Id(this.hdrId.<CmSbmHdr>getEntity().getId(),
																commonUtils.CheckNull((String) eachRow.get(38)).trim(),BigInteger.TEN);				
			
			if (isNull(id.getEntity())) {
				CmSbmMtrHdrDTO.setId(id);
				CmSbmMtrHdrDTO.setMtrsrlno(commonUtils.CheckNull((String) eachRow.get(39)).trim());
				// Value set by the validation query in uploadData.
				CmSbmMtrHdrDTO.setMeterConfigurationId(meterConfigId);
				CmSbmMtrHdrDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);
				CmSbmMtrHdrDTO.setBilledUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(12)).trim()));
													
				String prevReadDt = String.valueOf(eachRow.get(41));
				if(prevReadDt != null && !prevReadDt.trim().equals("")){
					prevReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(prevReadDt).trim(),
																		"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setPrevReadDate(Date.fromString(prevReadDt, new DateFormat("dd-MM-yyyy")));
				}				
				
				CmSbmMtrHdrDTO.setMtrchgTotunitsKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(83)).trim()));
				CmSbmMtrHdrDTO.setSbmmtrStatus(commonUtils.CheckNull((String) eachRow.get(48)).trim());
				CmSbmMtrHdrDTO.setCurrMrRemark(commonUtils.CheckNull((String) eachRow.get(49)).trim());
				String mtrReadDateTm = String.valueOf(eachRow.get(50));
				if(mtrReadDateTm != null && !mtrReadDateTm.trim().equals("")){
					mtrReadDateTm = commonUtils.formatBusinessDate(commonUtils.CheckNull(mtrReadDateTm).trim(),
																		"dd/MM/yyyy HH:mm:ss","dd-MM-yyyy HH:mm:ss");
					CmSbmMtrHdrDTO.setMtrReadDttm(DateTime.fromString(mtrReadDateTm, new DateFormat("dd-MM-yyyy HH:mm:ss")));
				}				
				
				String mtrChangedDt = String.valueOf(eachRow.get(87));
				if(mtrChangedDt != null && !mtrChangedDt.trim().equals("")){
					mtrChangedDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(mtrChangedDt).trim(),
																		"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setMtrChgDate(Date.fromString(mtrChangedDt, new DateFormat("dd-MM-yyyy")));
				}
				CmSbmMtrHdrDTO.setCcbEstunitsKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(94)).trim()));
				CmSbmMtrHdrDTO.setCcbEstunitsKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(95)).trim()));
				CmSbmMtrHdrDTO.setMtrChgIrKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(88)).trim()));
				CmSbmMtrHdrDTO.setMtrChngIrKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(89)).trim()));
				
				String lastOkAvgReadDt = String.valueOf(eachRow.get(90));
				if(lastOkAvgReadDt != null && !lastOkAvgReadDt.trim().equals("")){
					lastOkAvgReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(lastOkAvgReadDt).trim(),
																		"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setLastokAvgRddt(Date.fromString(lastOkAvgReadDt, new DateFormat("dd-MM-yyyy")));
				}
				CmSbmMtrHdrDTO.setLastOkAvgRdKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(91)).trim()));
				CmSbmMtrHdrDTO.setLastOkAvgRdKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(92)).trim()));
				// Integer fields go through CheckNullForInteger and the BigInteger string
				// constructor, which rejects fractional text such as "1.0".
				CmSbmMtrHdrDTO.setLastOkAvgRdType(new BigInteger(commonUtils.CheckNullForInteger((String) eachRow.get(93)).trim()));
				String finalReadDt = String.valueOf(eachRow.get(123));
				if(finalReadDt != null && !finalReadDt.trim().equals("")){
					finalReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(finalReadDt).trim(),
																		"dd/MM/yyyy","dd-MM-yyyy");
					CmSbmMtrHdrDTO.setFinalRddt(Date.fromString(finalReadDt, new DateFormat("dd-MM-yyyy")));
				}
				CmSbmMtrHdrDTO.setFinalRdType(new BigInteger(commonUtils.CheckNullForInteger((String) eachRow.get(124)).trim()));
				CmSbmMtrHdrDTO.setFinalRdrmrk(commonUtils.CheckNull((String) eachRow.get(125)).trim());
				CmSbmMtrHdrDTO.setFinalKva(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(126)).trim()));
				CmSbmMtrHdrDTO.setFinalKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(127)).trim()));
				CmSbmMtrHdrDTO.setFinalKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(128)).trim()));
				CmSbmMtrHdrDTO.setFinalKw(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(129)).trim()));
				CmSbmMtrHdrDTO.setFinalMrid(new BigInteger(commonUtils.CheckNullForInteger((String) eachRow.get(130)).trim()));
			}
			// Kept in a field rather than a local because the meter detail step keys its rows on
			// this entity's ID.
			this.cmSbmMtrHdr = CmSbmMtrHdrDTO.newEntity();
		} catch (Exception e) {
			this.logger
					.info("Exception found at the time of persisting entity: {CmSbmMtrHdr} Please check in file: "
							+ this.hdrId +e);
			addWarning(MessageRepository.fileUploadMessageForException(this.hdrId.getIdValue() + "'s CmSbmMtrHdr Error"));
			cmErrorDtls.put(String.valueOf(rowSeq),
							new TableValidations(String.valueOf(rowSeq),preChkId, accountId, billCycCd,"ISBM",e.getMessage(), null));
			sbmErrorFlg = true;
		}
		this.logger.info("entity created cmSbmMtrHdr: " + this.cmSbmMtrHdr.getId());
		
		return this.sbmErrorFlg;
	}

	/**
	 * Creates one meter detail per register found by validation, keyed by header ID, meter badge,
	 * meter read ID and that register's read sequence; the unit decides which record columns
	 * supply current, previous and meter-change readings. An empty registerList creates no rows
	 * and returns without error; a failure is recorded as ISBL and raised as an error.
	 */
	private boolean insertDataSBMMeterDetail() {
		this.logger.info("************Start Seting SBM METER DETAIL table values****************");
		CmSbmMtrDtl_Id cmSbmMtrDtlId = null;
		CmSbmMtrDtl_DTO CmSbmMtrDtlDTO = null;
		CmSbmMtrDtl cmSbmMtrDtl = null;
		try {			
			BigInteger rkwhSeq = null, regSeqKW = null,regSeqKVAH = null, regSeqKVA = null;
			// HashMap iteration order is unspecified, so rows are not created in the order the
			// units appear below.
			for(Map.Entry<String,String> entity : registerList.entrySet()){
				if(entity.getKey().equals("KWH")){
					this.logger.info("Entered into if KWH");
					// The read sequence text must be a whole number such as "1"; anything else
					// throws and ends the loop through the catch.
					rkwhSeq = new BigInteger(entity.getValue().toString());
					this.logger.info("Entered into if KWH seq is  "+rkwhSeq);
					String currentReading = commonUtils.CheckNull(String.valueOf(eachRow.get(62))).trim();
					
					
					cmSbmMtrDtlId = new CmSbmMtrDtl_Id(	this.hdrId, this.cmSbmMtrHdr.getId().getMtrBdgNo(),
																this.cmSbmMtrHdr.getId().getSbmMrID(),rkwhSeq);				
					CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);				
					// KWH reads current from index 44, previous from 53 and meter-change units
					// from 84.
					CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(44)).trim()));
					CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(53)).trim()));
					CmSbmMtrDtlDTO.setUom("KWH");
					CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(84)).trim()));
					
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
					this.logger.info("New Entity Created KWH");
				}
				if(entity.getKey().equals("KW")){
					this.logger.info("Entered into if KW");
					regSeqKW = new BigInteger(entity.getValue().toString());
					this.logger.info("Entered into if KVA "+regSeqKW);					
	
					cmSbmMtrDtlId = new CmSbmMtrDtl_Id(	this.hdrId,
																this.cmSbmMtrHdr.getId().getMtrBdgNo(),
																this.cmSbmMtrHdr.getId().getSbmMrID(),
																regSeqKW);
					
					CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);				
					// KW reads current from index 47, previous from 52 and meter-change units from
					// 85.
					CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(47)).trim()));
					CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(52)).trim()));
					CmSbmMtrDtlDTO.setUom("KW");
					CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(85)).trim()));
					
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
					this.logger.info("New Entity Created KW");
				}
				if(entity.getKey().equals("KVA")){
					this.logger.info("Entered into if KVA");
					regSeqKVA = new BigInteger(entity.getValue().toString());
					this.logger.info("Entered into if KVA "+regSeqKVA);
					

					cmSbmMtrDtlId = new CmSbmMtrDtl_Id(	this.hdrId,
																this.cmSbmMtrHdr.getId().getMtrBdgNo(),
																this.cmSbmMtrHdr.getId().getSbmMrID(),
																regSeqKVA );	
					CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);				
					// KVA reads current from index 45, previous from 54 and meter-change units
					// from 86.
					CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(45)).trim()));
					CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(54)).trim()));
					CmSbmMtrDtlDTO.setUom("KVA");
					CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(86)).trim()));
					
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
					this.logger.info("New Entity Created KVA");
				}
				if(entity.getKey().equals("KVAH")){
					regSeqKVAH = new BigInteger(entity.getValue().toString());
					this.logger.info("Entered into if KVAH "+regSeqKVAH);
					
	
					cmSbmMtrDtlId = new CmSbmMtrDtl_Id(	this.hdrId,
																this.cmSbmMtrHdr.getId().getMtrBdgNo(),
																this.cmSbmMtrHdr.getId().getSbmMrID(),
																regSeqKVAH);	
					CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);				
					// KVAH reads current from index 46, previous from 51 and meter-change units
					// from 83, the same index the meter header stores as its KVAH meter-change
					// total.
					CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(46)).trim()));
					CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(51)).trim()));
					CmSbmMtrDtlDTO.setUom("KVAH");
					CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(83)).trim()));
					
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
					this.logger.info("New Entity Created KVAH");
				}
			}
		} catch (Exception e) {
			cmErrorDtls.put(String.valueOf(rowSeq),new TableValidations(String.valueOf(rowSeq),preChkId, accountId, billCycCd,"ISBL",e.getMessage(), null));	
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
			sbmErrorFlg = true;
		}
		this.logger.info("*******End Seting SBM METER DETAIL table values************");
		return this.sbmErrorFlg;
	}

	/**
	 * Creates the pay detail keyed by the header ID, only when none exists and the payment amount
	 * at index 57 is non-zero. Failures add a warning and set the flag but, unlike the other
	 * steps, put no entry in cmErrorDtls.
	 */
	private boolean insertDataSBMPayDetail() {
		this.logger.info("*************Start Seting SBM Pay Deatil table values***************");
		
		String PaymentAmt = String.valueOf(eachRow.get(57));
		
		CmSbmPayDtl cmSbmPayDtl = null;
		try {
			CmSbmPayDtl_Id paydetaillId = new CmSbmPayDtl_Id(this.hdrId.<CmSbmHdr>getEntity().getId());
			// The amount text is parsed as INR Money; a zero amount skips the row, while text
			// Money cannot parse throws into the catch.
			if (isNull(paydetaillId.getEntity())
					&& !((new Money(PaymentAmt.trim(), new Currency_Id("INR"))).isEqualTo(Money.ZERO))) {
				CmSbmPayDtl_DTO CmSbmPayDtlDTO = new CmSbmPayDtl_DTO();
				CmSbmPayDtlDTO.setId(paydetaillId);
				// The pay ID takes the header's bill ID value, so pay detail and header share one
				// identifier.
				CmSbmPayDtlDTO.setSbmPayID(this.hdrId.<CmSbmHdr>getEntity().getId().getIdValue());
				CmSbmPayDtlDTO.setSbmUserID(commonUtils.CheckNull((String)eachRow.get(9)).trim());			
				CmSbmPayDtlDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);
				
				cmSbmPayDtl = CmSbmPayDtlDTO.newEntity();
			}
		} catch (Exception e) {
			this.logger
					.info("Exception found at the time of persisting entity: {CmSbmPayDtl} Please check in file: "
							+ this.hdrId +e);
			addWarning(MessageRepository.fileUploadMessageForException(this.hdrId.getIdValue() + "'s cmSbmPayDtl Error"));
			this.sbmErrorFlg = true;
		}
		return this.sbmErrorFlg;
	}
	
	public ArrayList getAllFixedDataRowsList() {
		return allHeaderDataRowsList;
	}

	/**
	 * Must be called before uploadData or CRCImplLogic, since the default list is empty and both
	 * read it by index.
	 */
	public void setAllHeaderDataRowsList(ArrayList allFixedDataRowsList) {
		this.allHeaderDataRowsList = allFixedDataRowsList;
	}

	public ArrayList getEachRow() {
		return eachRow;
	}

	/**
	 * Swaps in a new record on a reused instance; rowSeq is set separately.
	 */
	public void setEachRow(ArrayList eachRow) {
		this.eachRow = eachRow;
	}
	
	/**
	 * Rebuilds the checksum input from thirteen record and header fields and compares
	 * SBMFileValidation.checkSumVal's result with the checksum at index 136. Returns true on a
	 * match, the opposite sense from uploadData's return; on a mismatch it adds a warning naming
	 * the bill ID and returns false.
	 */
	public boolean CRCImplLogic(){
		String mtrReadDateTm = commonUtils.CheckNull((String) eachRow.get(50));
		// A blank read date is written as ",," rather than nothing, so the joined string then
		// starts ",,," followed by the remark.
		mtrReadDateTm = mtrReadDateTm.equals("") ? ",," : mtrReadDateTm;
		// Some fields are trimmed while the read date, pay date and time, payment amount, bill ID,
		// machine ID and bill date and time are used as CheckNull returns them, so spaces in those
		// change the checksum input.
		String mtrReadRem = commonUtils.CheckNull((String) eachRow.get(49)).trim();
		String kw= commonUtils.CheckNullForDecimal((String) eachRow.get(47)).trim();
		String kva= commonUtils.CheckNullForDecimal((String) eachRow.get(45)).trim();
		String kvah= commonUtils.CheckNullForDecimal((String) eachRow.get(46)).trim();
		String kwh= commonUtils.CheckNullForDecimal((String) eachRow.get(44)).trim();
		
		String PayDtTime = commonUtils.CheckNull(String.valueOf(eachRow.get(56)));
		String PaymentAmt = commonUtils.CheckNull(String.valueOf(eachRow.get(57)));
		String sbmBillId = commonUtils.CheckNull((String)eachRow.get(7));	
		String sbmMachineId = commonUtils.CheckNull((String) allHeaderDataRowsList.get(6));
		String sbmUserId = commonUtils.CheckNull((String)eachRow.get(9)).trim();
		String sbmBillDataTime = commonUtils.CheckNull(String.valueOf(eachRow.get(8)));
		String sbmMtrStatus = commonUtils.CheckNull((String) eachRow.get(48)).trim();
		
		// Field order is fixed: read date, remark, KVAH, KWH, KVA, KW, pay date and time, payment
		// amount, bill ID, machine ID, user ID, bill date and time, meter status; reordering
		// changes every checksum.
		String fieldApendData = new StringBuilder().append(mtrReadDateTm).append(",").append(mtrReadRem)				
				.append(",").append(kvah).append(",").append(kwh).append(",").append(kva).append(",")
				.append(kw).append(",").append(PayDtTime).append(",").append(PaymentAmt).append(",")
				.append(sbmBillId).append(",").append(sbmMachineId).append(",").append(sbmUserId).append(",")
				.append(sbmBillDataTime).append(",").append(sbmMtrStatus).toString();
		
		String checkSum = new SBMFileValidation().checkSumVal(fieldApendData);
		// Both sides are trimmed before comparing, so surrounding spaces do not cause a mismatch,
		// but case and inner characters must match exactly.
		String fileDataCheckSum = commonUtils.CheckNull((String)eachRow.get(136)).trim();
		if(fileDataCheckSum.equals(checkSum.trim())){
			return true;
		}else{
			logger.info("******************Check sum validation Error for the SBMBILLID:"+sbmBillId+"");
			addWarning(MessageRepository.fileUploadMessageForException("Check sum error:"+sbmBillId));
			return false;
		}
	}

	/**
	 * @return the cmErrorDtls
	 */
	public HashMap<String, Object> getCmErrorDtls() {
		return cmErrorDtls;
	}

	/**
	 * @param cmErrorDtls the cmErrorDtls to set
	 */
	public void setCmErrorDtls(HashMap<String, Object> cmErrorDtls) {
		this.cmErrorDtls = cmErrorDtls;
	}

	/**
	 * @return the rowSeq
	 */
	public int getRowSeq() {
		return rowSeq;
	}

	/**
	 * @param rowSeq the rowSeq to set
	 */
	public void setRowSeq(int rowSeq) {
		this.rowSeq = rowSeq;
	}
	
	/**
	 * Sets the record and its error key; the batch header list must still be set through
	 * setAllHeaderDataRowsList.
	 */
	public SBMDataUploadToCMtablesRevisedUltra(ArrayList eachRow, int rowSeq){
		this.eachRow = eachRow;
		this.rowSeq = rowSeq;
	}

}
