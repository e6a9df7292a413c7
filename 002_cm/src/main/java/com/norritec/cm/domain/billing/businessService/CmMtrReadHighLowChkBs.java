/*
 * Handles a read request for one bill's e-billing step. It loads the e-billing fact named by
 * FACT_ID and the extract record named by FLD_VAL2, takes the meter read, unit and audit values
 * from the fact, then walks the rows that the CM_POST_AUDIT table function returns for the bill's
 * account and bill. For each row, its bypass and high-amount flags are combined with the fact's
 * pre-audit flag to decide whether a CM_HIGH_BILL row is written and with which process type. The
 * extract record is then marked C and filled with the bill's dates, and the response carries HIGH
 * or LOW. The remaining helpers each run their own query, insert or update against meter reads,
 * bill segments, service agreements, binder details and bill characteristics.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_DTO;
import com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_Id;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmMtrReadHighLowChkBs extends CmMtrReadHighLowChkBs_Gen {
	/**
	 * Service type code that getMasterServiceAgreement binds to pick the account's agreement of
	 * this type.
	 */
	private static final String SERVICE_TYPE_CD = "E";
	/**
	 * Assigned by getMasterServiceAgreement on each call just before it is bound; no other method
	 * reads it.
	 */
	private ServiceType_Id serviceTypeId;

	/**
	 * Response element that read returns. As a field it is created once per instance, so every
	 * read writes POST_AUDIT_HIGH into the same object.
	 */
	DataElement root = new DataElement();
	private static final Logger logger = LoggerFactory.getLogger(CmMtrReadHighLowChkBs.class);

	/**
	 * A single space marks "no value". read replaces normunits, baseunits, auditReg,
	 * preAuditHighFlag and mrId only when the matching fact field is non-blank, and nothing resets
	 * them at the start of read. The other five fields are never assigned in this class and keep
	 * the blank default.
	 */
	String normunits = " ";
	String baseunits = " ";
	String ctgry = " ";
	String loads = " ";
	String billoprnd = " ";
	String compbillperiod = " ";
	String comparedbillunit = " ";
	String auditReg = " ";
	String preAuditHighFlag = " ";
	String mrId = " ";
	
	/**
	 * Takes BILL_ID, FACT_ID and FLD_VAL2 from the input header, writes post-audit rows and a bill
	 * characteristic as needed, updates the extract record, and returns POST_AUDIT_HIGH as HIGH or
	 * LOW.
	 */
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		String billid = getInputHeader().getString(CmMtrReadHighLowChkBs_Gen.STRUCTURE.HEADER.BILL_ID).trim();//BILL_ID
		logger.info("***---Bill Id fetched ---***"+billid);
		String factId = getInputHeader().getString(CmMtrReadHighLowChkBs_Gen.STRUCTURE.HEADER.FACT_ID).trim();//FACT_ID
		logger.info("***---Fact Id fetched ---***"+factId);
		String dwnid = getInputHeader().getString(CmMtrReadHighLowChkBs_Gen.STRUCTURE.HEADER.FLD_VAL2).trim();//FLD_VAL2
		logger.info("***---Dwnld Id fetched ---***"+dwnid);

		// The business object is found only by its factId key. The dispatcher read fills
		// factDataArea, and the groups and fields below are taken from it.
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM-E-BILLING");
		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		// The extract record is keyed by the download id from FLD_VAL2. Its DTO supplies the bill
		// cycle, SDO and pre-check id to each post-audit insert, and it is written back at the end
		// of read.
		CmEbillExtr_Id extrid= new CmEbillExtr_Id(dwnid);
		CmEbillExtr_DTO ebillDto = extrid.getEntity().getDTO();

		Bill_Id billId = new Bill_Id(billid);
		// The account id is rebuilt from the bill's own account, so the post-audit query and
		// inserts use the account that owns the bill.
		Account_Id acct = new Account_Id(billId.getEntity().getAccount().getId().getIdValue());
		Date billDt = billId.getEntity().getBillDate();
		logger.info("***---Bill Date fetched ---***"+billDt);
		Date dueDt =billId.getEntity().getDueDate();
		logger.info("***---Due Date fetched ---***"+dueDt);
		// Window start date of the bill's cycle schedule, copied onto the extract record at the
		// end together with the bill and due dates.
		Date wnSrtdt =billId.getEntity().getBillCycleScheduleId().getWindowStartDate();
		logger.info("***---Windows Start Date fetched ---***"+wnSrtdt);

		COTSInstanceNode factDataArea = boInstance.getGroup("factDataArea");		
		COTSInstanceNode billDetails = factDataArea.getGroup("billDetails");				
		billDetails.getFieldAndMD("highLow");	
		COTSInstanceNode mtrDetails = factDataArea.getGroup("meterDetails");
		COTSInstanceNode currentMtrReads = mtrDetails.getGroup("currentMtrReads");
		COTSFieldDataAndMD meterReadId = currentMtrReads.getFieldAndMD("meterReadId");

		logger.info("*** getting factDataArea data ");

		COTSFieldDataAndMD normativeunits = factDataArea.getFieldAndMD("normativeunits");
		COTSFieldDataAndMD baseUnits = factDataArea.getFieldAndMD("baseUnits");				
		factDataArea.getFieldAndMD("category");
		factDataArea.getFieldAndMD("load");
		factDataArea.getFieldAndMD("billOperand");
		factDataArea.getFieldAndMD("compareBillperiod");
		factDataArea.getFieldAndMD("comparedBillUnit");
		COTSFieldDataAndMD preAuditFlag = factDataArea.getFieldAndMD("preAuditHighFlag");
		COTSFieldDataAndMD auditRegister = factDataArea.getFieldAndMD("auditReg");

		// Each fact value is copied only when its XML text is non-blank; otherwise the field keeps
		// whatever it already held. normunits takes the XML text, while the other fields take the
		// typed value's toString.
		if(!isEmptyOrNull(preAuditFlag.getXMLValue()))
		{
			preAuditHighFlag = preAuditFlag.getValue().toString().trim();
		}
		if(!isEmptyOrNull(auditRegister.getXMLValue()))
		{
			auditReg = auditRegister.getValue().toString().trim();
		}
		if(!isEmptyOrNull(normativeunits.getXMLValue()))
		{
			normunits = normativeunits.getXMLValue().trim();
		}
		if(!isEmptyOrNull(baseUnits.getXMLValue()))
		{
			baseunits = baseUnits.getValue().toString().trim();
		}
		// The meter read id comes from the currentMtrReads group. When it is blank, the
		// MeterRead_Id below is built from the single-space default, and that id is what gets
		// stored in MR_ID.
		if(!isEmptyOrNull(meterReadId.getXMLValue()))
		{
			mrId = meterReadId.getValue().toString().trim();
		}
		MeterRead_Id mrID = new MeterRead_Id(mrId);

		// Running values for the loop below. They are declared outside the loop, so when a row has
		// a null or blank column, that row's decision and insert reuse the value from an earlier
		// row, or the initial default on the first row.
		List<SQLResultRow> postAuditlist;
		String byPassFlg = " ";
		String highAmtFlg = " ";
		BigDecimal currCycChrg = BigDecimal.ZERO;
		BigDecimal netBillAmnt = BigDecimal.ZERO;
		String catg = " ";
		BigDecimal clKW = BigDecimal.ZERO;
		String billOprd = " ";
		BigDecimal billDays = BigDecimal.ZERO;
		int highFlagCount = 0;
		// Reported result. It becomes HIGH only when at least one row was counted as high in the
		// loop.
		String postAuditHigh = "LOW";

		// Rows come from the CM_POST_AUDIT table function for this account and bill; no ordering
		// is applied here.
		postAuditlist = getPostAuditData(acct.getIdValue().trim(), billId.getIdValue().trim());

		// When the function returns no rows, no inserts happen and no characteristic is set, and
		// the result stays LOW.
		if(!isNull(postAuditlist) && !postAuditlist.isEmpty()) 
		{
			Iterator iter  = postAuditlist.iterator();
			while(iter.hasNext())
			{
				QueryResultRow postAuditRow = (QueryResultRow) iter.next();
				//BYPASS_FLG
				if(!isEmptyOrNull(postAuditRow.getString("BYPASS_FLG")))
				{
					byPassFlg = postAuditRow.getString("BYPASS_FLG").trim();
				}
				//HIGH_AMT_FLG
				if(!isEmptyOrNull(postAuditRow.getString("HIGH_AMT_FLG")))
				{
					highAmtFlg = postAuditRow.getString("HIGH_AMT_FLG").trim();
				}
				//CURR_CYCLE_CHARGE
				if(notNull(postAuditRow.get("CURR_CYCLE_CHARGE")))
				{
					currCycChrg = postAuditRow.getBigDecimal("CURR_CYCLE_CHARGE");
				}
				//NET_BILLED_AMOUNT
				if(notNull(postAuditRow.get("NET_BILLED_AMOUNT")))
				{
					netBillAmnt = postAuditRow.getBigDecimal("NET_BILLED_AMOUNT");
				}
				//CATEGORY
				if(!isEmptyOrNull(postAuditRow.getString("CATEGORY")))
				{
					catg = postAuditRow.getString("CATEGORY").trim();
				}
				//CL_KW
				if(notNull(postAuditRow.get("CL_KW")))
				{
					clKW = postAuditRow.getBigDecimal("CL_KW");
				}
				//BILL_OPERAND
				if(!isEmptyOrNull(postAuditRow.getString("BILL_OPERAND")))
				{
					billOprd = postAuditRow.getString("BILL_OPERAND").trim();
				}
				//BILL_DAYS
				if(notNull(postAuditRow.get("BILL_DAYS")))
				{
					billDays = postAuditRow.getBigDecimal("BILL_DAYS");
				}		

				String processType = " ";
				logger.info("preAuditHighFlag= "+ preAuditHighFlag.trim()+" // byPassFlg= "+byPassFlg.trim()+" // highAmtFlg= "+highAmtFlg.trim());

				// Decision per row. Pre-audit Y, bypass N and high-amount Y gives PREPOST and
				// counts as high. Pre-audit Y with the other two N gives BILLING and is not
				// counted. Pre-audit N, bypass N and high-amount Y gives POSTAUDIT and counts as
				// high. Bypass Y, all three flags N, or any other mix (such as a blank flag)
				// writes nothing.
				if("Y".equalsIgnoreCase(byPassFlg.trim()))
				{
					logger.info("CISADM.CM_HIGH_AUDIT.CM_POST_AUDIT byPassFlg = Y");
				}
				else if("Y".equalsIgnoreCase(preAuditHighFlag.trim()) && "N".equalsIgnoreCase(byPassFlg.trim()) && "Y".equalsIgnoreCase(highAmtFlg.trim()))
				{
					highFlagCount++;
					processType = "PREPOST";
					// The row's current values are written together with the fact's units and
					// audit register and the extract's cycle data; the flag passed in is the one
					// that chose this branch.
					insertPostAuditData(acct, billId, mrID, ebillDto, currCycChrg, processType, netBillAmnt, catg,
							clKW, billOprd, billDays, normunits, baseunits, auditReg, highAmtFlg );
				}
				else if("N".equalsIgnoreCase(preAuditHighFlag.trim()) && "N".equalsIgnoreCase(byPassFlg.trim()) && "N".equalsIgnoreCase(highAmtFlg.trim())) //all 3 flags are N
				{
					logger.info("No post audit insert as both pre and post audit both = N");
				}
				else if("Y".equalsIgnoreCase(preAuditHighFlag.trim()) && "N".equalsIgnoreCase(byPassFlg.trim()) && "N".equalsIgnoreCase(highAmtFlg.trim())) //if preAuditflag =Y and other two =N
				{
					processType = "BILLING";
					insertPostAuditData(acct, billId, mrID, ebillDto, currCycChrg, processType, netBillAmnt, catg,
							clKW, billOprd, billDays, normunits, baseunits, auditReg, highAmtFlg );
				}
				else if("N".equalsIgnoreCase(preAuditHighFlag.trim()) && "N".equalsIgnoreCase(byPassFlg.trim()) && "Y".equalsIgnoreCase(highAmtFlg.trim())) //if preAuditflag & byPassFlag =N, highAmtFlg =Y
				{
					highFlagCount++;
					processType = "POSTAUDIT";
					insertPostAuditData(acct, billId, mrID, ebillDto, currCycChrg, processType, netBillAmnt, catg,
							clKW, billOprd, billDays, normunits, baseunits, auditReg, highAmtFlg );	
				}
			}

			// Example: three rows where only one is POSTAUDIT give highFlagCount 1 and so HIGH.
			// Rows that are all BILLING leave LOW, even though they were inserted.
			if(highFlagCount > 0)
			{
				postAuditHigh = "HIGH";
			}

			// Uses highAmtFlg as the last row left it, not as any row had it. For example, rows
			// with Y and then N leave N, so only a pre-audit Y would set the characteristic.
			// CM_PRADF is added once per read, with sequence 1 and value HIGH.
			if("Y".equalsIgnoreCase(preAuditHighFlag.trim()) || "Y".equalsIgnoreCase(highAmtFlg.trim()))
			{
				//set bill char
				setBillChar(new CharacteristicType_Id("CM_PRADF").getEntity(), billId, "HIGH");
			}
		}//post audit done

		// Runs whether or not any post-audit rows came back, so each call that gets this far marks
		// the extract C. The bill id, fact id and dates are also stored on it.
		ebillDto.setStatusFlag("C");
		ebillDto.setBillId(billid);
		ebillDto.setFactId(factId);
		ebillDto.setBillDate(billDt);
		ebillDto.setDueDate(dueDt);
		ebillDto.setWindowStartDate(wnSrtdt);
		// setDTO pushes the changed DTO values back onto the extract entity; without it, the
		// status and dates above would stay only in the DTO.
		extrid.getEntity().setDTO(ebillDto);

		//populate response back
		root.put(CmMtrReadHighLowChkBs_Gen.STRUCTURE.POST_AUDIT_HIGH, postAuditHigh.trim());
		logger.info("POST_AUDIT_HIGH flag= "+ postAuditHigh.trim());
		logger.info("***---Records populated successfully  ---***");

		return root;
	}

	/*************************************************
	 Method Name              :   addUpdateMeterReadCharacteristic
	 Method Description       :   Method to add a meter read characteristic value
	 Input Variables          :   MeterRead mr| CharacteristicType characteristicType| String charTypeValue| BigInteger SeqNo
	 Output Variables         :   NULL
	 *********************************/
	public void addUpdateMeterReadCharacteristic(MeterRead mr, CharacteristicType characteristicType, String charTypeValue, BigInteger SeqNo) {
		// Builds a new characteristic from the meter read, the characteristic type and the
		// caller's sequence number. It does not look up or change an existing one.
		logger.info("---------addUpdateMeterReadCharacteristic@Start ---> "+getSystemDateTime().getTime());
		MeterReadCharacteristic_DTO mrCharacteristic_DTO = null;
		MeterReadCharacteristic_Id mrCharacteristic_Id = null;      
		mrCharacteristic_Id = new MeterReadCharacteristic_Id(mr.getId(), characteristicType.getId(),SeqNo);         
		mrCharacteristic_DTO = new MeterReadCharacteristic_DTO();
		mrCharacteristic_DTO.setId(mrCharacteristic_Id);
		// The value goes into the slot that matches how the characteristic type defines its
		// values. A type of any other kind gets a characteristic with the key set and no value.
		if (characteristicType.getCharacteristicType().isAdhocValue()) {
			mrCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
		} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
			mrCharacteristic_DTO.setCharacteristicValue(charTypeValue);
		} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
			mrCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
		}
		// newEntity creates the characteristic row from the DTO.
		mrCharacteristic_DTO.newEntity();
		logger.info("---------addUpdateMeterReadCharacteristic@END ---> "+getSystemDateTime().getTime());
	}

	/**
	 * Writes a CM_HIGH_BILL row with fixed literals: INFLATION_FLG HIGH, PROCESS_TYPE and
	 * BINDER_TYPE EBILL, and EXCP_FLG N. The bill cycle comes from the account, and the SDO comes
	 * from getSdoId, which is null when the cycle has no binder detail row.
	 */
	private void insertData(Account_Id acct, Bill_Id billId, String mrId, String preChkId) {
		BillCycle_Id billCycle_Id = acct.getEntity().fetchBillCycle().getId();
		String sqlQuery = null;
		sqlQuery = "INSERT INTO CISADM.CM_HIGH_BILL(ACCT_ID,BILL_ID,BILL_CYC_CD,SDO_ID,INFLATION_FLG,PRE_CHK_ID,PROCESS_TYPE,BINDER_TYPE,EXCP_FLG,MR_ID) "
				+ "VALUES (:acctId,:billId,:binder,:sdoId,'HIGH',:preCkId,'EBILL','EBILL','N',:mrId)";
		PreparedStatement preStatement = createPreparedStatement(sqlQuery);
		preStatement.bindString("acctId", acct.getIdValue().trim(), "ACCT_ID");
		preStatement.bindString("billId", billId.getIdValue().trim(), "BILL_ID");
		preStatement.bindString("binder", billCycle_Id.getIdValue().trim(), "BILL_CYC_CD");
		preStatement.bindString("sdoId", getSdoId(billCycle_Id),"SDO_ID");
		preStatement.bindString("preCkId", preChkId, "PRE_CHK_ID");
		preStatement.bindString("mrId", mrId, "MR_ID");
		preStatement.execute();
		logger.info("Table updated");
	}

	/**
	 * Sets READER_REM_CD to RNT on every CI_MR_REM row of the given meter read, not on a single
	 * remark.
	 */
	private void updateMeterRemark(String mrId) {

		logger.info("Start update Meter  Remark (RNT) method............");
		// Updating CI_MR_REM table with value RNT
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" UPDATE CI_MR_REM SET READER_REM_CD=:remark");
		strQuery.append(" WHERE MR_ID=:mrId");

		PreparedStatement updateMRemark = createPreparedStatement(strQuery.toString());
		logger.info("---------UpdateAdjStatus Query:"+updateMRemark);
		updateMRemark.bindString("remark", "RNT", "READER_REM_CD");
		updateMRemark.bindString("mrId", mrId, "MR_ID");
		updateMRemark.executeUpdate();
		if(updateMRemark != null){
			updateMRemark.close();
		}
		logger.info("End update Meter  Remark method............");
	}

	/**
	 * Looks up SDO_ID in cm_binder_detail for the bill cycle and returns the first row's value, or
	 * null when there is no row. With several rows, which one comes first is not fixed, because
	 * the query has no ORDER BY.
	 */
	public String getSdoId(BillCycle_Id billCycle_Id) {
		String sdo = null;
		PreparedStatement sdoid = createPreparedStatement("select sdo_id from cm_binder_detail where bill_cyc_cd=:BCD ");
		sdoid.bindId("BCD", billCycle_Id);
		if(sdoid.list().size() > 0){
			sdo =sdoid.firstRow().getString("SDO_ID");
			logger.info(" sdo via bindetl tbl = "+sdo);
		}
		return sdo;
	}

	/**
	 * Finds the account's agreements whose type has service type E and is not a sub-agreement, in
	 * status active, pending stop, stopped or closed. The results are sorted by start date
	 * descending, so the first row is the agreement that started most recently. Returns null when
	 * none match.
	 */
	public ServiceAgreement_Id getMasterServiceAgreement(Account acct) {
		logger.info("*** Start TimeStamp- getMasterServiceAgreement()***" + getSystemDateTime().getTime());
		StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
		serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
		ServiceAgreement_Id masterElectricSA = null;
		qryBuff.append(" from ServiceAgreement sa,ServiceAgreementType stp ");
		qryBuff.append(" where sa.serviceAgreementType.id.saType =stp.id.saType ");
		qryBuff.append(" and sa.account =:actId ");
		qryBuff.append(" and stp.serviceType =:serviceType ");
		qryBuff.append(" and stp.isSubServiceAgreement ='N' ");
		qryBuff.append(" and sa.status in (:status1, :status2, :status3, :status4) ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("actId", acct.getId());
		qry.bindId("serviceType", serviceTypeId);
		qry.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("status2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("status3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.bindLookup("status4", ServiceAgreementStatusLookup.constants.CLOSED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDate", "sa.startDate");
		// latest start date first
		qry.orderBy("startDate", -1);
		QueryResultRow row = qry.firstRow();
		if (!isNull(row)) {
			masterElectricSA = (ServiceAgreement_Id) row.get("saId");
		}
		logger.info("*** End TimeStamp- getMasterServiceAgreement()***" + getSystemDateTime().getTime());
		return masterElectricSA;
	}

	/****************************************************
	 Method Name      : getMasterBsegId
	 Method Description    : This method fetches the master bseg id
	 Input Variables       : bill_Id
	 Output Variables      : billSegment_Id
	 **************************************************/
	private BillSegment_Id getMasterBsegId(Bill_Id bill_Id) {
		// Queries for frozen bill segments of the bill whose master segment id is blank. The
		// result is null when no segment matches.
		BillSegment_Id billSegment_Id = null;
		StringBuilder queryStr = new StringBuilder();
		queryStr.append(" from BillSegment bseg where bseg.billSegmentStatus=:bsegStatus ");
		queryStr.append(" and bseg.masterBillSegmentId =' ' and bseg.billId=:bill_Id ");
		Query bsegQuery = createQuery(queryStr.toString());
		bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		bsegQuery.bindId("bill_Id", bill_Id);
		bsegQuery.addResult("bsegId", "bseg.id");
		if (bsegQuery.listSize() > 0) {
			billSegment_Id = (BillSegment_Id) bsegQuery.firstRow();
			logger.info("--master bsegId --" + billSegment_Id.getIdValue().trim());
		}
		return billSegment_Id;
	}

	/****************************************************
	 Method Name           : getBillableConsumption
	 Method Description    : This method is used to retrieve the
	 register level consumption.
	 Input Variables       :BillSegment billSegment| String UOM
	 Output Variables      :BigDecimal consumptionOfRegister
	 **************************************************/
	private BigDecimal getBillableConsumption(BillSegment billSegment, String UOM) {
		// Sums the billable service quantity of the segment for the given unit of measure. When
		// the query returns no rows, the result is the fixed value 0.9999999 instead of zero.
		logger.info("getBillableConsumption) (Start):" + getSystemDateTime().getTime());
		BigDecimal consumptionOfRegister = BigDecimal.ZERO;
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.billSegment =:bsegid ");
		registerServiceQuantityQuery.append(" AND BSQ.id.unitOfMeasure =:uom ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
		getRegisterServiceQuantity.bindStringProperty("uom",BillSegmentServiceQuantity.properties.unitOfMeasure, UOM);
		getRegisterServiceQuantity.bindId("bsegid", billSegment.getId());
		getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
		if( getRegisterServiceQuantity.listSize() >0){
			BigDecimal quant =  (BigDecimal) getRegisterServiceQuantity.firstRow();
			consumptionOfRegister = quant;
		}else{
			consumptionOfRegister = new BigDecimal("0.9999999");

		}
		logger.info("getBillableConsumption (End):" + getSystemDateTime().getTime());
		logger.info("<<<<<<<<<<<<<consumptionOfRegister>>>>>>>>>>>>>>>"+consumptionOfRegister);
		return consumptionOfRegister;
	}	
	/**
	 * Calls the CM_GET_BILLOPT table function for the agreement and returns its EXCP_FLG, EXCP_MSG
	 * and BILLOPT columns under the keys excFlg, excMsg and billOpt.
	 */
	private Map<String, String> getBillingRegister(ServiceAgreement_Id saId) {
		logger.info("inside getBillingRegister:::::::");
		Map<String, String> map = new HashMap<String, String>();
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> rowList = null;
		StringBuffer query = new StringBuffer();
		query.append("SELECT EXCP_FLG,EXCP_MSG,OPT_VAL1 AS BILLOPT FROM " + "TABLE(CISADM.CM_APP_SERVICE.CM_GET_BILLOPT(:SAID))");
		logger.info("Query: " + query.toString());
		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindId("SAID", saId);
			preparedStatement.execute();
			rowList = preparedStatement.list();
			if (rowList.size() > 0) {
				// Every row overwrites the same three keys, so when there are several rows the
				// last one wins.
				for (SQLResultRow row : rowList) {
					String excFlg = row.getString("EXCP_FLG");
					String excMsg = row.getString("EXCP_MSG");
					String billOpt = row.getString("BILLOPT");
					map.put("excFlg", excFlg);
					map.put("excMsg", excMsg);
					map.put("billOpt", billOpt);
				}
			}
			logger.info("map size is:::::::" + map.size());
		} catch (Exception e) {
			logger.info(" *****  Exeption occur in getting the billing register value***** " );
			return map;
		} finally {
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		return map;
	}

	private void setBillChar(CharacteristicType charType, Bill_Id bill_Id, String charValue) {

		// Key is the characteristic type, the bill and sequence 1. charValue is stored as the ad
		// hoc value, and newEntity creates the row.
		BillCharacteristic_Id billCharId = new BillCharacteristic_Id(charType.getId(), bill_Id, BigInteger.ONE);
		BillCharacteristic_DTO billCharDto = new BillCharacteristic_DTO();
		billCharDto.setId(billCharId);
		billCharDto.setAdhocCharacteristicValue(charValue);
		billCharDto.newEntity();

		logger.info("Insert Bill Characterstic value with "+ charValue);
	}

	private void insertData(Account_Id acct, Bill_Id billId, String mrId, String preChkId, String dwnid,
			String normunits, String baseunits, String ctgry, String loads, String billoprnd, String compbillperiod,
			String comparedbillunit) {

		// A fuller variant of insertData that also stores the download id, units, category, load,
		// operand and comparison values. PERIOD and BILLED_AMT are written as null.
		BillCycle_Id billCycle_Id = acct.getEntity().fetchBillCycle().getId();
		String sqlQuery = null;
		logger.info("*** insert CM_HIGH_BILL start ***");
		sqlQuery = "INSERT INTO CISADM.CM_HIGH_BILL(ACCT_ID,BILL_ID,BILL_CYC_CD,SDO_ID,INFLATION_FLG,PRE_CHK_ID,PROCESS_TYPE,BINDER_TYPE,DWNLD_ID, EXCP_FLG,MR_ID,BASE_UNITS,NORMATIVE_UNITS," +
				"PERIOD,CATEGORY,LOAD,BILL_OPERAND,BILLED_AMT,COMPARED_BILLED_UNIT,COMPARE_BILL_PERIOD)" +
				" VALUES (:acctId,:billId,:binder,:sdoId,'HIGH',:preCkId,'EBILL','EBILL',:dwnid,'N',:mrId,:baseunits,:normunits,null,:ctgry,:loads,:billoprnd,null,:comparedbillunit,:compbillperiod)";
		PreparedStatement preStatement = createPreparedStatement(sqlQuery);
		preStatement.bindString("acctId", acct.getIdValue().trim(), "ACCT_ID");
		preStatement.bindString("billId", billId.getIdValue().trim(), "BILL_ID");
		preStatement.bindString("binder", billCycle_Id.getIdValue().trim(), "BILL_CYC_CD");
		// The SDO result is trimmed directly, so the bill cycle needs a cm_binder_detail row for
		// this insert.
		preStatement.bindString("sdoId", getSdoId(billCycle_Id).trim(),"SDO_ID");
		preStatement.bindString("preCkId", preChkId.trim(), "PRE_CHK_ID");
		preStatement.bindString("dwnid", dwnid.trim(), "DWNLD_ID");
		preStatement.bindString("mrId", mrId.trim(),"MR_ID");
		// These strings are parsed as BigInteger, so each must hold integer text. A blank or
		// decimal value throws NumberFormatException before the insert runs.
		preStatement.bindBigInteger("baseunits", new BigInteger(baseunits) );
		preStatement.bindBigInteger("normunits", new BigInteger(normunits));
		preStatement.bindString("ctgry", ctgry.trim(), "CATEGORY");
		preStatement.bindBigInteger("loads", new BigInteger(loads));
		preStatement.bindString("billoprnd", billoprnd.trim(),"BILL_OPERAND");
		preStatement.bindBigInteger("comparedbillunit", new BigInteger(comparedbillunit) );
		preStatement.bindBigInteger("compbillperiod", new BigInteger(compbillperiod) );
		preStatement.execute();
		logger.info(" CM_HIGH_BILL Table updated");

	}

	/**
	 * Passes the trimmed account and bill ids to the CM_POST_AUDIT table function and returns
	 * every row it yields.
	 */
	private List<SQLResultRow> getPostAuditData(String acctId, String billId) {
		logger.info("getPostAuditData("+acctId+","+billId+")");
		PreparedStatement getdetails = null;
		List<SQLResultRow> sqlRowList = null;
		getdetails = createPreparedStatement(" SELECT * FROM TABLE(CISADM.CM_HIGH_AUDIT.CM_POST_AUDIT(:acctId,:billId)) ");
		getdetails.bindString("acctId", acctId.trim() ,"ACCT_ID");

		getdetails.bindString("billId", billId.trim() ,"BILL_ID");
		sqlRowList = getdetails.list();
		logger.info("getPostAuditData Size= "+sqlRowList.size());

		return sqlRowList;
	}

	private void insertPostAuditData(Account_Id acct, Bill_Id billId, MeterRead_Id mrID, CmEbillExtr_DTO ebillDto,
			BigDecimal currCycChrg, String processType, BigDecimal netBillAmnt, String catg, BigDecimal clKW, String billOprd, BigDecimal billDays,
			String normunits, String baseunits, String auditReg, String highAmtFlg) {
		// Writes one CM_HIGH_BILL row for a qualifying post-audit row. The process type is
		// PREPOST, BILLING or POSTAUDIT, as read chose it.
		logger.info("*** insertPostAuditData start for processType= "+processType);
		String sqlQuery = null;
		// Column mapping: netBillAmnt fills both BILLED_AMT and NET_BILLED_AMOUNT, clKW goes to
		// LOAD and billDays to PERIOD. BILL_STATUS is fixed at A, INFLATION_FLG at HIGH,
		// BINDER_TYPE at EBILL and EXCP_FLG at N.
		sqlQuery = "INSERT INTO CISADM.CM_HIGH_BILL(ACCT_ID,BILL_ID,MR_ID,BILL_CYC_CD,SDO_ID,CRE_DTTM,INFLATION_FLG,PRE_CHK_ID,PROCESS_TYPE,BINDER_TYPE, EXCP_FLG,"+
				"HIGH_AMT_FLG,CURR_CYCLE_CHARGE,BILLED_AMT,NET_BILLED_AMOUNT,BILL_DT,COMPLETE_DTTM,CATEGORY,LOAD,BILL_OPERAND,"+
				"BILL_STATUS,PERIOD, BASE_UNITS,NORMATIVE_UNITS,AUDIT_REGISTER)" +
				" VALUES (:acctId,:billId,:mrid,:binder,:sdoId,:creDttm,'HIGH',:preCkId,:processType,'EBILL','N',:highAmtFlg,:currCycChrg,:netBillAmnt,:netBillAmnt,"+
				":billDt,:compDttm,:catg,:clKW,:billoprnd,'A',:billDays,:baseUnits,:normUnits,:auditReg)";
		PreparedStatement preStatement = createPreparedStatement(sqlQuery);
		preStatement.bindString("acctId", acct.getIdValue().trim(), "ACCT_ID");
		preStatement.bindString("billId", billId.getIdValue().trim(), "BILL_ID");
		preStatement.bindString("mrid", mrID.getIdValue().trim(), "MR_ID");
		// The bill cycle, SDO and pre-check id come from the extract record, not from the account,
		// and each is trimmed directly, so the extract must have all three set.
		preStatement.bindString("binder", ebillDto.getBillCycle().trim(), "BILL_CYC_CD");
		preStatement.bindString("sdoId", ebillDto.getSdo().trim(),"SDO_ID");
		// CRE_DTTM is the current system time. BILL_DT and COMPLETE_DTTM are read from the bill
		// entity.
		preStatement.bindDateTime("creDttm", getSystemDateTime());
		preStatement.bindString("preCkId", ebillDto.getPreChkID().trim(), "PRE_CHK_ID");
		preStatement.bindString("processType", processType.trim(), "PROCESS_TYPE");
		preStatement.bindString("highAmtFlg", highAmtFlg.trim(), "HIGH_AMT_FLG");
		preStatement.bindBigDecimal("currCycChrg", currCycChrg);
		preStatement.bindBigDecimal("netBillAmnt", netBillAmnt);
		preStatement.bindDate("billDt", billId.getEntity().getBillDate());
		preStatement.bindDateTime("compDttm", billId.getEntity().getCompletedDatetime());
		preStatement.bindString("catg", catg.trim(), "CATEGORY");
		preStatement.bindBigDecimal("clKW", clKW);
		preStatement.bindString("billoprnd", billOprd.trim(),"BILL_OPERAND");
		preStatement.bindBigDecimal("billDays", billDays);
		// baseunits and normunits must hold numeric text when present. The blank defaults from
		// read are bound as null.
		preStatement.bindBigDecimal("baseUnits",  baseunits.trim().isEmpty() ? null : new BigDecimal(baseunits) );
		preStatement.bindBigDecimal("normUnits", normunits.trim().isEmpty() ? null : new BigDecimal(normunits));
		preStatement.bindString("auditReg", auditReg.trim(), "AUDIT_REGISTER");

		preStatement.execute();
		logger.info("Insert CM_HIGH_BILL Table done");
	}
	/**
	 * Sets HIGH_AMT_FLG to Y and overwrites both amounts on every CM_HIGH_BILL row that has this
	 * bill and account, not on one chosen row.
	 */
	private void updateHighBill(Account_Id acct, Bill_Id billId, BigDecimal currCycChrg, BigDecimal netBillAmnt ) {
		logger.info("updateHighBill("+getSystemDateTime().getTime());
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		query.append("UPDATE CISADM.CM_HIGH_BILL SET HIGH_AMT_FLG='Y', CURR_CYCLE_CHARGE=:currCycChrg ");
		query.append(", NET_BILLED_AMOUNT=:netBillAmnt ");
		query.append("WHERE BILL_ID=:billId AND ACCT_ID=:acctId");

		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindBigDecimal("currCycChrg", currCycChrg);
		preparedStatement.bindBigDecimal("netBillAmnt", netBillAmnt);
		preparedStatement.bindString("billId", billId.getIdValue().trim(), "BILL_ID");
		preparedStatement.bindString("acctId", acct.getIdValue().trim(), "ACCT_ID");
		preparedStatement.execute();
		preparedStatement.close();
		logger.info("End Time "+getSystemDateTime().getTime());
	}
}
