/*
 * Builds the response for a page read with three lists: group codes, bill cycle codes and account
 * rows, all filled from header inputs and database queries. read first copies the header values
 * into instance fields, then calls mainProcessing, which looks up the logged-in user's SDO and
 * gathers its distinct group codes from CM_BINDER_DETAIL. read then lists those group codes. If a
 * group code was given, it lists that group's bill cycle codes. If a bill cycle code was given, it
 * lists the rows returned by the CM_TDCO_POPULATE table function. mainProcessing must run before
 * the bill cycle query, because that query binds the SDO it sets.
 */
package com.norritec.cm.domain.cac.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.security.user.entity.User;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCACSevTDCOCheck extends CmCACSevTDCOCheck_Gen {
	
	private final static Logger logger = LoggerFactory.getLogger(CmCACSevTDCOCheck.class);
	DataElement dataElement;
	/**
	 * Shared by the group code query in mainProcessing and the account query in read, which run
	 * one after the other and each close it in their finally block.
	 */
	PreparedStatement prepareStatement = null;
	PreparedStatement prepStmtUser = null;
	PreparedStatement prepStmt = null;
	
	User actUser = null;
	/**
	 * Set by mainProcessing and bound as SDO_ID in both CM_BINDER_DETAIL queries.
	 */
	String SDO = null;
	String inGroupCd = null;
	String inBillCycCd = null;
	String inCustomerClass = null;
	String finalAccountId = null;
	String currentUser = null;
	String case_Type_Cd  = null;
	
	String outBillCycCode =null;
	String outGroupCode=null;
	String totalNoOfAccts = null;
	/**
	 * Counts the account rows added during read; the count is written out as NOOFACCTS.
	 */
	int data =0;
	/**
	 * Keeps the value one when the header amount is blank, so the account query then binds "1" as
	 * its low value.
	 */
	BigDecimal inoutstandAmountGT =BigDecimal.ONE;
	BigDecimal inoutstandAmountLT =BigDecimal.ONE;
	int noOfDaysForMAXDBDC=-1;
	String sqlQueryAllAG = null;
	String sqlQueryBillCycCd = null;
	String caseTypeCode1 = null;
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	/**
	 * Hash sets collapse repeated codes, so each code appears once in the output, in no fixed
	 * order.
	 */
	Set<String> allGroupCd = new HashSet<String>();	
	Set<String> allBillCycCd = new HashSet<String>();	
	
	
	@Override
	protected DataElement read(PageHeader pg) throws ApplicationError {
		dataElement = new DataElement();
		// All three lists are created before any query, so the response carries them even when
		// they stay empty.
		ItemList<DataElement> listaccessGrpCodes = dataElement.newList(CmCACSevTDCOCheck_Gen.STRUCTURE.list_GROUPCDLIST.name);
		ItemList<DataElement> listbillCycCodes = dataElement.newList(CmCACSevTDCOCheck_Gen.STRUCTURE.list_BILLCYCCDLIST.name);
		ItemList<DataElement> listAccountInf = dataElement.newList(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.name);
		
		inGroupCd = getInputHeader().get(CmCACSevTDCOCheck_Gen.STRUCTURE.HEADER.GRP_CD);
		inBillCycCd = getInputHeader().get(CmCACSevTDCOCheck_Gen.STRUCTURE.HEADER.BILL_CYC_CD);
		inCustomerClass = getInputHeader().get(CmCACSevTDCOCheck_Gen.STRUCTURE.HEADER.CUST_CLASS);
		// The header value is converted to text and trimmed; a blank result leaves the default of
		// one in place.
		String tempinoutstandAmountGT = getInputHeader().get(CmCACSevTDCOCheck_Gen.STRUCTURE.HEADER.OUTSTANDAMOUNTGT).toString().trim();
		if(StringUtilities.notEmptyOrBlank(tempinoutstandAmountGT)){
			inoutstandAmountGT = new BigDecimal(tempinoutstandAmountGT);
			inoutstandAmountGT.setScale(2, BigDecimal.ROUND_CEILING);
		}
		String tempinoutstandAmountLT = getInputHeader().get(CmCACSevTDCOCheck_Gen.STRUCTURE.HEADER.OUTSTANDAMOUNTLT).toString().trim();
		if(StringUtilities.notEmptyOrBlank(tempinoutstandAmountLT)){
			inoutstandAmountLT = new BigDecimal(tempinoutstandAmountLT);
			inoutstandAmountLT.setScale(2, BigDecimal.ROUND_CEILING);
		}
		case_Type_Cd = getInputHeader().get(CmCACSevTDCOCheck_Gen.STRUCTURE.HEADER.CASE_TYPE_CD);
		caseTypeCode1 = getInputHeader().get(CmCACSevTDCOCheck_Gen.STRUCTURE.HEADER.CASE_TYPE_CODE);
		
		// Must run here: it fills allGroupCd and SDO, which the code below reads.
		mainProcessing();
		
		if (notNull(allGroupCd)) {
			Iterator grpCdIt = allGroupCd.iterator();
			while (grpCdIt.hasNext()) {
				outGroupCode=(String)grpCdIt.next();
				DataElement accessGrpElement = listaccessGrpCodes.newDataElement();
				// Each group code is trimmed before it is written to the group code list.
				accessGrpElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_GROUPCDLIST.OUTGROUPCD, outGroupCode.trim());
			}
		}
		
		// Bill cycle codes are looked up only when the caller supplied a group code.
		if(!StringUtilities.isEmptyOrNull(inGroupCd)){
			// Uses the same SDO and binder type filter as the group code query, narrowed to the
			// chosen group.
			sqlQueryBillCycCd = "SELECT BILL_CYC_CD FROM CM_BINDER_DETAIL where SDO_ID=:sdoId AND GRP_CD=:grpCd and BINDER_TYPE NOT IN ('PDCO','COT')";
		    try {
		    	prepStmt = createPreparedStatement(sqlQueryBillCycCd);
		    	prepStmt.bindString("grpCd", inGroupCd, "GRP_CD");
		    	prepStmt.bindString("sdoId", SDO, "SDO_ID");
		    	prepStmt.execute();
		    	List<SQLResultRow> rowdata = prepStmt.list();
		    	if (rowdata.size() > 0) {
		    		Iterator iterator = rowdata.iterator();
		    		while (iterator.hasNext()) {
		    			SQLResultRow row = (SQLResultRow)iterator.next();
		    			String billCycCodes = row.getString("BILL_CYC_CD");
		    			// Rows are added to a set, so a bill cycle code shared by several binder
		    			// rows is listed once.
		    			allBillCycCd.add(billCycCodes);
		    		} 
		    	} 
		    } catch (Exception exception) {
		    } finally {
		    	// Closed here whether or not the query failed.
		    	if (prepStmt != null)
		    		prepStmt.close(); 
		    } 
			
		
			if (notNull(allBillCycCd)) {
				Iterator billCycCdIt = allBillCycCd.iterator();
				while (billCycCdIt.hasNext()) {
					outBillCycCode=(String)billCycCdIt.next();
					DataElement billCycElement = listbillCycCodes.newDataElement();
					billCycElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_BILLCYCCDLIST.OUTBILLCYCLECD, outBillCycCode.trim());
				}
			}
		}
		
		// Runs separately from the group code branch above and needs only a bill cycle code.
		if(!StringUtilities.isEmptyOrNull(inBillCycCd)){
			logger.getTime();
			
			StringBuffer sqlAccountInf =new StringBuffer();
			// The table function gets two fixed text arguments plus the bill cycle, the customer
			// class and the two amount bounds, and the amounts are bound as text.
			sqlAccountInf.append("	SELECT ERROR_FLG, ERROR_MSG, ACCT_ID, PERSONNAME, LATESTBILLDUEDT, DUE_AMT, DAYSELAPSEDSINCEDUE, PHONE, COURT_CASE FROM TABLE(CISADM.CM_APP_SERVICE.CM_TDCO_POPULATE('FETCHCOMMOMCHAR',:billCycCd, :customerClassCd,'UI_DISC',:lowValue,:highValue))");
			
			try{
				// This element is added to the bill cycle list before the query runs, so the
				// account count ends up as one more entry after the bill cycle codes.
				DataElement noOfAccElement = listbillCycCodes.newDataElement();
				prepareStatement = createPreparedStatement(sqlAccountInf.toString());
				prepareStatement.bindString("billCycCd", inBillCycCd, "BILL_CYC_CD");
				prepareStatement.bindString("customerClassCd", inCustomerClass, "CUST_CL_CD");				
				prepareStatement.bindString("lowValue", inoutstandAmountGT.toString(), "OUTSTANDAMOUNTGT");
				prepareStatement.bindString("highValue", inoutstandAmountLT.toString(), "OUTSTANDAMOUNTLT");
				
				
				List<SQLResultRow> rowcases = prepareStatement.list();
				Iterator iterator = rowcases.iterator();
				while(iterator.hasNext()) {
					SQLResultRow row = (SQLResultRow)iterator.next();
					
					// Example: three returned rows raise the count to 3, which is written out as
					// the text "3".
					data++;
					DataElement accountInfElement = listAccountInf.newDataElement();
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.OUTACCOUNTID, row.getString("ACCT_ID").trim());
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.OUTPERSONNAME, row.getString("PERSONNAME").trim());
					// The due date is stored as a date, and the due amount is stored as returned,
					// without trimming.
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.OUTDUEDATE, row.getDate("LATESTBILLDUEDT"));
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.OUTDUEAMOUNT, row.getString("DUE_AMT"));
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.OUTDAYSELAPSED, row.getInteger("DAYSELAPSEDSINCEDUE").toString().trim());
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.OUTPHONE, row.getString("PHONE").trim());
					// Every account row carries the customer class from the request header rather
					// than a value from the query.
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.OUTCUSTOMERCLASS, inCustomerClass.trim());
					accountInfElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_ACCOUNTINFLIST.COURT_CASE_FLG, row.getString("COURT_CASE").trim());
				}
				totalNoOfAccts = String.valueOf(data);
				noOfAccElement.put(CmCACSevTDCOCheck_Gen.STRUCTURE.list_BILLCYCCDLIST.NOOFACCTS, totalNoOfAccts);
			}
			catch(Exception e)
			{
				logger.getTime();
				// Returns the lists built so far; the count is only written after the loop, so it
				// is absent on this path.
				return dataElement;
			}
			finally {
				if (prepareStatement != null)
					prepareStatement.close(); 
			} 
		}
		logger.getTime();
		return dataElement;
	}
	
	/**
	 * Fills SDO, using the common business component, and allGroupCd, using the binder table; read
	 * depends on both values.
	 */
	private void mainProcessing(){
		//Get Logged in User
		String userId = getActiveContextUser().getId().getIdValue().trim();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		SDO = commomBusinessComp.getLoggedInUserSdo(userId);
		// DISTINCT keeps each group code once at the database, and the set dedupes again.
		sqlQueryAllAG = "SELECT DISTINCT GRP_CD FROM CM_BINDER_DETAIL where SDO_ID=:sdoId and BINDER_TYPE NOT IN ('PDCO','COT')";
		try {
		    	prepareStatement = createPreparedStatement(sqlQueryAllAG);
		    	prepareStatement.bindString("sdoId", SDO, "SDO_ID");
		    	prepareStatement.execute();
		    	List<SQLResultRow> rowcases = prepareStatement.list();
		    	// With no rows for the SDO, allGroupCd stays empty and read writes an empty group
		    	// code list.
		    	if (rowcases.size() > 0) {
		    		Iterator iterator = rowcases.iterator();
		    		//deriving all group codes for the logged in user's SDO
		    		while(iterator.hasNext()) {
		    	    	SQLResultRow row = (SQLResultRow)iterator.next();
		    	    	String grpCd =row.getString("GRP_CD");
		    			allGroupCd.add(grpCd);
		    		} 
		    	} 
		    } catch (Exception exception) {
		    } finally {
		    	if (prepareStatement != null)
		    		prepareStatement.close(); 
		    } 
	}
}
