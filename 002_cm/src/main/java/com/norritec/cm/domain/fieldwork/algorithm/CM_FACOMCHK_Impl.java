/*
 * Checks that the meter read date uploaded for a field activity falls after the last billed read
 * or, when the account has no qualifying bill segment, after the service agreement start. invoke
 * runs only when the activity's type is in the comma-separated soft parameter. It then picks the
 * latest-starting non-canceled service agreement on the activity's service point and looks up its
 * account's bill segment reads. Next it reads the upload date from the CM_FAUPLSTG business object
 * and compares whole dates. The fields hold values passed between these steps, and a failed check
 * is reported through addError.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * This algorithm verifies the select field activity step upload data is greater than last meter read date or service agreement start date.
 */
public class CM_FACOMCHK_Impl extends CM_FACOMCHK_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	 
	  /**
	   * Set through setFieldActivity, which must run before invoke, since invoke dereferences it
	   * immediately.
	   */
	  public FieldActivity fieldActivity = null;
	  ServicePoint servicePoint;
	  Account account;
	  String billId = null;
	  String bsegEndDt = null;
	  String brReadDt = null;
	  String readDTm = null;
	  String readDTBo = null;
	  Query<QueryResultRow> query = null;
	  String saStartDt = null;
	  String mrReadDt = null;
	  ServiceAgreement serviceagreement = null;
	  private static final Logger logger = LoggerFactory.getLogger(CM_FACOMCHK_Impl.class);

  /**
   * Assign the field activity entity.
   * @param activity FieldActivity Entity
   */
  public void setFieldActivity(FieldActivity activity) {
    this.fieldActivity = activity;
  }

  /**
   * Uses a baseline date in this order: the CM_BRRDDT read date if present, else the latest bill
   * segment end read date, else the service agreement start date.
   */
  public void invoke() {

	  
	    FieldActivity_Id faId = fieldActivity.getId();
	    String fatype = fieldActivity.getFieldActivityType().getId().getIdValue().trim();
		// Only the whole parameter is trimmed, so entries must sit with no spaces around the
		// commas; for "AA,BB" the type "BB" matches, but for "AA, BB" the entry is " BB" and it
		// does not.
		List<String> list = Arrays.asList(getFAType().trim().split(","));
		if (list.contains(fatype.trim()) )
		{
			logger.info("faId= " + faId.getIdValue().trim());
			servicePoint = fieldActivity.getServicePoint();
			if (notNull(servicePoint))
			{
				// Service agreements linked to the activity's own service point, leaving out
				// canceled ones.
				Query<ServiceAgreement> saQry = createQuery(
						"from ServiceAgreement sa where sa.id in "+
								" (select sasp.serviceAgreement.id"+
								" 	from ServiceAgreementServicePoint sasp, FieldActivity fa "+
								"  	where sasp.servicePoint=fa.servicePoint"+
								"	and fa.id=:fieldActivity "+
								"   and sasp.servicePoint=:servicePoint) "+
								" and sa.status !=:saststus ");
				saQry.bindId("fieldActivity",(StringId) fieldActivity.getId());
				saQry.bindId("servicePoint", (StringId) servicePoint.getId());
				saQry.bindLookup("saststus",ServiceAgreementStatusLookup.constants.CANCELED);
				saQry.addResult("serviceAgreementId", "sa.id");
				saQry.addResult("startDate", "sa.startDate");
				// Descending, so firstRow is the service agreement with the latest start date.
				saQry.orderBy("startDate", -1);

				if (notNull(saQry.firstRow()))
				{
					QueryResultRow resultRow = (QueryResultRow) saQry.firstRow();
					ServiceAgreement_Id saId = (ServiceAgreement_Id) resultRow.get("serviceAgreementId");
					if (notNull(saId) && notNull(saId.getEntity()))
					{
					 serviceagreement = saId.getEntity();
					 account = serviceagreement.getAccount();
					 logger.info("account / serviceagreement == " + account.getId().getIdValue().trim()+ " / " +serviceagreement);
					if(notNull(account))
					{
						// The query is only built here; it runs when firstRow is called below.
						query = getBillSegmentEndReadDate(account);
					}
				logger.info("query= " + query);
				if (notNull(query.firstRow())) 
				{
					// Because of the descending order in getBillSegmentEndReadDate, this is the
					// most recent end read date across the account's qualifying segments.
					bsegEndDt = query.firstRow().get("bsrendDatetime").toString().trim();
					logger.info("Bseg_End_Date= " + bsegEndDt);
					billId = query.firstRow().get("billId").toString().trim();
					logger.info("Bill_Id= " + billId);
					// Asks the CM_BRRDDT business service for a read date for that bill, and keeps
					// only the first result row.
					BusinessServiceInstance requestDocForBrDt = BusinessServiceInstance.create("CM_BRRDDT");
					requestDocForBrDt.set("billId",billId.trim());
					BusinessServiceInstance resultBrD = BusinessServiceDispatcher.execute(requestDocForBrDt);
					COTSInstanceList resultBrDList = resultBrD.getList("results");
					if(resultBrDList.getSize()>0)
					{
						COTSInstanceListNode result = resultBrDList.iterator().next(); 
						brReadDt = result.getFieldAndMD("readDt").getXMLValue();
						logger.info("Br Read Date= " + brReadDt);
					}
					else
					{
						logger.info("No data found from CM_BRRDDT BS");
					}
				}
				else 
				{
					logger.info("No data found from getBillSegmentEndReadDate");
					// No bill segment reads were found, so the service agreement's start meter
					// read is fetched, letting its date be compared with the agreement start.
					MeterRead_Id mrid = getMrId(serviceagreement.getId());
					saStartDt = serviceagreement.getStartDate().toString().trim();
					mrReadDt =mrid.getEntity().getReadDateTime().getDate().toString().trim(); 
					logger.info("saStartDt= " + saStartDt+" / "+"mrReadDt= " + mrReadDt);
				}
				// Reads the upload staging object keyed by the field activity id, and takes
				// readDateTime from the first fieldActivityStepUpload entry.
				BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_FAUPLSTG");
				boInstance.getFieldAndMD("fieldActivityId").setXMLValue(faId.getIdValue().trim());
				boInstance = BusinessObjectDispatcher.read(boInstance);
				COTSInstanceList faStUpList = boInstance.getList("fieldActivityStepUpload");
				if(faStUpList.getSize()>0)
				{
					COTSInstanceListNode result = faStUpList.iterator().next(); 
					readDTm = result.getFieldAndMD("readDateTime").getXMLValue();
					logger.info("Bo_Read_Date_Time= " + readDTm);
				}
				else
				{
					logger.info("No data found from CM_FAUPLSTG BO");
					addError(MessageRepository.customMessage("No data found from CM_FAUPLSTG BO",
							" "," "," "," "));
				}
				// SimpleDateFormat.parse(String) stops once the pattern is matched, so only the
				// leading yyyy-MM-dd part counts and any time of day is dropped; text that does
				// not parse gives null.
				Date boRdDt = convertStringToDate(readDTm, "yyyy-MM-dd");
				logger.info("boRdDt= "+boRdDt);
				// A CM_BRRDDT read date takes priority, and the bill segment end date is used only
				// when there is none.
				if(isNull(brReadDt))
				{
					if(!isNull(bsegEndDt))
					{
						Date bsEDt = convertStringToDate(bsegEndDt, "yyyy-MM-dd");
						logger.info("bsEDt= "+bsEDt);
						// Less than or equal fails, so an upload dated the same day as the segment
						// end (2024-03-15 vs 2024-03-15) raises the error, and only a later day
						// passes.
						if(boRdDt.compareTo(bsEDt)<=0)
						{
							addError(MessageRepository.workDateShdBeGreater());
						}
						else 
						{
							logger.info("Bo_read_date Greater than Bseg_end_date");
						}
					}
					else if(saStartDt.compareTo(mrReadDt)==0)
					{
						Date saStrtDt = convertStringToDate(saStartDt, "yyyy-MM-dd");
						if(boRdDt.compareTo(saStrtDt)<=0)
						{
							logger.info("FA/Bo_read_date less than Sa_Start_Date");
							addError(MessageRepository.customMessage("FA/Bo_read_date less than Sa_Start_Date",
									" "," "," "," "));
						}
						else
						{
							logger.info("FA/Bo_read_date Greater than Sa_Start_Date");
						}
					}
					else
					{
						addError(MessageRepository.customMessage("Sa start date is mismatched with Start meter read date",
								" "," "," "," "));
					}
				}
				else
				{
					// Same rule as for the segment end date: the upload must be at least one whole
					// day after the billed read date.
					Date brRdDt = convertStringToDate(brReadDt, "yyyy-MM-dd");
					logger.info("brRdDt= "+brRdDt);
					if(boRdDt.compareTo(brRdDt)<=0)
					{
						addError(MessageRepository.workDateShdBeGreater());
					}
					else
					{
						logger.info("Bo_read_date Greater than BR_Read_date");
					}
				}
					}
				}
			}
		}
		else
		{
			logger.info("fa type not found in list for this Fa_id :"+faId.getIdValue().trim());
		}
  
}
	/**
	 * Builds a new formatter on each call; on ParseException it prints the message and returns
	 * null.
	 */
	private Date convertStringToDate(String dateString, String dateFormat) {
		Date outputDateInDateObject = null;
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		try {
			outputDateInDateObject = format.parse(dateString);
		} catch (ParseException e) {
			System.out.println("Parsing Exception ::" + e.getMessage());
		}
		return outputDateInDateObject;
	}

	/**
	 * Selects register reads on the account's bill segments that are in status 50 or 70 and have a
	 * blank master segment id, and returns the query unexecuted, ordered by end read date with the
	 * newest first.
	 */
	private Query<QueryResultRow> getBillSegmentEndReadDate(Account acct) {
		logger.info("getBillSegmentEndReadDate(" + acct.getId().getIdValue().trim() + ")");
		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
		Query<QueryResultRow> getLastFrozenBillSegmentAtAccount = createQuery(
				lastFrozenBillSegmentAtAccountQuery.toString());
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId", (SimpleKeyedBusinessEntity) acct);
		getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");
		getLastFrozenBillSegmentAtAccount.orderBy("bsrendDatetime", -1);
		return getLastFrozenBillSegmentAtAccount;
	}

	/**
	 * Returns the START_MR_ID from the first CI_SA_SP row for the agreement, or null when there is
	 * no row.
	 */
	private MeterRead_Id getMrId(ServiceAgreement_Id saId) {
		String mrId;
		MeterRead_Id mrid = null;
		PreparedStatement selectPrepStatement = null;
		selectPrepStatement = createPreparedStatement("SELECT START_MR_ID FROM CI_SA_SP WHERE SA_ID =:SAID");
		selectPrepStatement.bindId("SAID", saId);
		SQLResultRow getSaResult = selectPrepStatement.firstRow();
		if (getSaResult != null) {
			mrId = getSaResult.getString("START_MR_ID");
			mrid = new MeterRead_Id(mrId);
			logger.info("Startmrid= " + mrid);
		}
		return mrid;

	}

}
