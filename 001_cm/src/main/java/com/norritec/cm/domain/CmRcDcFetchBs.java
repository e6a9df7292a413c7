/*
 * Answers a defaulter search from the UI. A two-letter mode code in the input header picks one
 * query over CM_DEFAULTER_LIST, and each result row is copied into a list of data elements under
 * the shared root, which read then returns. In every mode, rows are limited to accounts whose
 * access group the active user belongs to, through nested subqueries on CI_ACCT and the user
 * access group view. The seven branches map columns to output fields in the same way and differ
 * only in their filters and sort order. If the code matches none of them, root carries only the
 * user id.
 */
package com.norritec.cm.domain;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmRcDcFetchBs extends CmRcDcFetchBs_Gen {
	
	/**
	 * Created once for each instance and filled in place by read, so anything put here stays for
	 * as long as this object lives and is returned by every call.
	 */
	DataElement root = new DataElement();
	/**
	 * Starts as "T", but only the value "F" is ever written to the output, in the account mode
	 * when no row matches. Once set to "F" it keeps that value for any later call on the same
	 * instance.
	 */
	String record = "T";
	
	  private static final Logger logger = LoggerFactory.getLogger(CmRcDcFetchBs.class);
	
	/*
	 * read function to read the data passed in the input from the UI
	 */

	@Override
	protected DataElement read(PageHeader ph) throws ApplicationError {
		
		logger.info("***--- Start of Read Function---***");
		
		PreparedStatement prepStat;
		Iterator<SQLResultRow> lst;
		ItemList<DataElement> defList;
		
		// The mode field must be present because it is trimmed with no null check. Matching is
		// case-insensitive, so "sd" selects the SDO branch just as "SD" does.
		String switchCase = getInputHeader().get(STRUCTURE.HEADER.FLD_VAL1).trim();
		logger.info("***--- Fetched switchCase Value---***"+switchCase);
		
		// Written before any branch, so the user id reaches the output in every mode, including an
		// unknown code.
		root.put(STRUCTURE.USER_ID, getActiveContextUser().getId().getIdValue());
		
		prepStat = null;
		
		
			/*
			 * if UI selected input is SDO
			 */
			
		if(switchCase.equalsIgnoreCase("SD")) {

			logger.info("***--- Start of SDO Case---***");
			
			// The SDO header field is also trimmed without a null check, so this mode needs it
			// filled in.
			String sdo = getInputHeader().get(STRUCTURE.HEADER.SDO).trim();
			logger.info("***--- SDO value Fetched---***"+sdo);
			
			// The input is prefixed with the text 'SDO' inside the SQL, so an input of "12"
			// matches a stored SDO_CODE of "SDO12". The SDO value is bound as a parameter, while
			// the user id is placed in the text as a quoted literal.
			prepStat = createPreparedStatement("select ACCT_ID,NAME,ADDRESS,LOAD,LMV,ARREAR,ARREAR_MONTHS,CURRENT_READ_STATUS from CM_DEFAULTER_LIST where SDO_CODE = CONCAT('SDO', :sdo)  "
					 +"AND ACCT_ID IN (Select ACCT_ID from CI_ACCT where access_grp_cd IN (select access_grp_cd from ci_usr_acc_grp_vw where user_id = '"+getActiveContextUser().getId().getIdValue().trim()
					+"'))");
			prepStat.bindString("sdo", sdo.trim(), null);
			
			lst = prepStat.list().iterator();
			
			// The output list is created only after the query has run. Every branch uses this same
			// list name, so the UI reads one shape of result whatever mode was chosen.
			defList = root.newList(STRUCTURE.list_defaulterList.name);
			
			while (lst.hasNext()) {
				
				SQLResultRow sdoNode = lst.next();
				
				// These defaults cover null columns: arrear and load stay zero and the read status
				// stays empty when the row gives nothing.
				BigDecimal arrear = BigDecimal.ZERO;
				String currReadStatus = "";
				BigDecimal load = BigDecimal.ZERO;
				
				
				/*
				 * creating temporary variables to store the result
				 */
				
				String acctId = sdoNode.getString("ACCT_ID").trim();
				// ACCT_ID, NAME and ADDRESS are trimmed without a null check, so a null in any of
				// these columns stops the whole read at this row.
				String name = sdoNode.getString("NAME").trim();
				String addr = sdoNode.getString("ADDRESS").trim();
				
				
				// Load is replaced only when the column passes the isNull check, so a missing load
				// is reported as "0".
				if(!isNull(sdoNode.getBigDecimal("LOAD"))){
					load = sdoNode.getBigDecimal("LOAD");
				}
				
				// The LMV column is the category code. It is sent to the UI in the CTXT_TYP_DESCR
				// field.
				String ctgry = sdoNode.getString("LMV").trim();
								
				if(!isNull(sdoNode.getBigDecimal("ARREAR"))){
					arrear = sdoNode.getBigDecimal("ARREAR");
				}
				// Arrear months has no default. A null here becomes the text "null" when it is
				// concatenated into DAYS_AGE below.
				BigDecimal ageMonths = sdoNode.getBigDecimal("ARREAR_MONTHS");
								
				// A blank status is treated like a null one, so the output holds either a trimmed
				// status or an empty string.
				if(!StringUtilities.isBlankOrNull(sdoNode.getString("CURRENT_READ_STATUS")))  {
					currReadStatus = sdoNode.getString("CURRENT_READ_STATUS").trim();
				}
				/*
				 * pushing the result into the arrays 
				 */
				DataElement defRoot = defList.newDataElement();
				defRoot.put(STRUCTURE.list_defaulterList.ACCT_ID2, acctId);
				defRoot.put(STRUCTURE.list_defaulterList.ADDRESS, addr);
				// The arrear is wrapped as Money for the amount field. A null arrear has already
				// been replaced by zero, so a Money is always built.
				defRoot.put(STRUCTURE.list_defaulterList.AMOUNT, new Money(arrear));
				defRoot.put(STRUCTURE.list_defaulterList.CTXT_TYP_DESCR, ctgry);
				// Concatenating with an empty string turns the number into text. An age of 3 is
				// sent as "3".
				defRoot.put(STRUCTURE.list_defaulterList.DAYS_AGE, ""+ageMonths);
				defRoot.put(STRUCTURE.list_defaulterList.NAME, name);
				defRoot.put(STRUCTURE.list_defaulterList.STATUS, currReadStatus);		
				// Load is sent as text through BigDecimal.toString, for example "0" when the
				// column was null.
				defRoot.put(STRUCTURE.list_defaulterList.LOAD_ENHCMENT, load.toString());
			}
			prepStat = null;
			
			
			}else if(switchCase.equalsIgnoreCase("CT")) {
				
				logger.info("***--- Start of Category Case---***");
				
/*
 * if UI selected input is Category
 */
			String category = getInputHeader().get(STRUCTURE.HEADER.CTXT_VAL).trim();
			logger.info("***--- category value Fetched---***"+category);
			
			// The category is matched exactly against LMV and bound as a parameter. The user id is
			// inlined in the same way as in the SDO query.
			prepStat = createPreparedStatement("select ACCT_ID,NAME,ADDRESS,LOAD,LMV,ARREAR,ARREAR_MONTHS,CURRENT_READ_STATUS from CM_DEFAULTER_LIST where LMV = :category "
			+"AND ACCT_ID IN (Select ACCT_ID from CI_ACCT where access_grp_cd IN (select access_grp_cd from ci_usr_acc_grp_vw where user_id = '"
			+getActiveContextUser().getId().getIdValue().trim()+"'))");
			prepStat.bindString("category", category.trim(), null);
			
			
/*
 *  getting the values
 */		
			lst = prepStat.list().iterator();
			defList = root.newList(STRUCTURE.list_defaulterList.name);
			
			while (lst.hasNext()) {
				SQLResultRow ctgeryNode = lst.next();
				
				String currReadStatus = "";
				BigDecimal arrear = BigDecimal.ZERO;
				BigDecimal load = BigDecimal.ZERO;

/*
 * creating temporary variables
 */			
				String acctId = ctgeryNode.getString("ACCT_ID").trim();
				String name = ctgeryNode.getString("NAME").trim();
				String addr = ctgeryNode.getString("ADDRESS").trim();
				if(!isNull(ctgeryNode.getBigDecimal("LOAD"))){
					load = ctgeryNode.getBigDecimal("LOAD");
				}
				String ctgry = ctgeryNode.getString("LMV").trim();
				if(!isNull(ctgeryNode.getBigDecimal("ARREAR"))){
					arrear = ctgeryNode.getBigDecimal("ARREAR");
				}
				BigDecimal ageMonths = ctgeryNode.getBigDecimal("ARREAR_MONTHS");
				
				if(!StringUtilities.isBlankOrNull(ctgeryNode.getString("CURRENT_READ_STATUS")))  
					{
					currReadStatus = ctgeryNode.getString("CURRENT_READ_STATUS").trim();
					}
/* 
 * pushing the values with data element into the arrays
 */				
				
				DataElement defRoot = defList.newDataElement();
				defRoot.put(STRUCTURE.list_defaulterList.ACCT_ID2, acctId);
				defRoot.put(STRUCTURE.list_defaulterList.ADDRESS, addr);
				defRoot.put(STRUCTURE.list_defaulterList.AMOUNT, new Money(arrear));
				defRoot.put(STRUCTURE.list_defaulterList.CTXT_TYP_DESCR, ctgry);
				defRoot.put(STRUCTURE.list_defaulterList.DAYS_AGE, ""+ageMonths);
				defRoot.put(STRUCTURE.list_defaulterList.NAME, name);
				defRoot.put(STRUCTURE.list_defaulterList.STATUS, currReadStatus);
				defRoot.put(STRUCTURE.list_defaulterList.LOAD_ENHCMENT, load.toString());
			}
			prepStat = null;
			
			
			}else if(switchCase.equalsIgnoreCase("SL")) {
/*
 * UI switch condition is Load enhancement select
 */
				logger.info("***--- Start of Sanctoned Load Case---***");
			
		
			// The load limit arrives as text and is trimmed here, so a missing header field stops
			// this mode.
			String lowAmt = getInputHeader().get(STRUCTURE.HEADER.LOAD).trim();
			logger.info("***--- lowAmt value Fetched---***"+lowAmt);
			
			// The text is parsed with BigDecimal before it goes into the SQL. Non-numeric input
			// throws NumberFormatException before any query runs. With "5", loads of 5, 3.5 and 2
			// come back in that order, largest first. Rows whose LOAD is null fail the SQL
			// comparison and are left out.
			prepStat = createPreparedStatement("select ACCT_ID,NAME,ADDRESS,LOAD,LMV,ARREAR,ARREAR_MONTHS,CURRENT_READ_STATUS from CM_DEFAULTER_LIST where LOAD <= "
			+ new BigDecimal(lowAmt)+" "+"AND ACCT_ID IN (Select ACCT_ID from CI_ACCT where access_grp_cd IN (select access_grp_cd from ci_usr_acc_grp_vw where user_id = '"+getActiveContextUser().getId().getIdValue().trim()+"')) "+
			"  ORDER BY LOAD DESC");
			

/*
 * storing values into the arrays
 */
			lst = prepStat.list().iterator();
			defList = root.newList(STRUCTURE.list_defaulterList.name);
			
			while (lst.hasNext()) {
				SQLResultRow loadNode = lst.next();
				
				String currReadStatus = "";
				BigDecimal arrear = BigDecimal.ZERO;
				BigDecimal load = BigDecimal.ZERO;

/*
 * creating temporary variables to store the results				
 */
				String acctId = loadNode.getString("ACCT_ID").trim();
				String name = loadNode.getString("NAME").trim();
				String addr = loadNode.getString("ADDRESS").trim();
				if(!isNull(loadNode.getBigDecimal("LOAD"))){
					load = loadNode.getBigDecimal("LOAD");
				}
				String ctgry = loadNode.getString("LMV").trim();
				if(!isNull(loadNode.getBigDecimal("ARREAR"))){
					arrear = loadNode.getBigDecimal("ARREAR");
				}
				BigDecimal ageMonths = loadNode.getBigDecimal("ARREAR_MONTHS");
				
				if(!StringUtilities.isBlankOrNull(loadNode.getString("CURRENT_READ_STATUS")))  
					{
					currReadStatus = loadNode.getString("CURRENT_READ_STATUS").trim();
					}
/*
 * storing the values into the aray with data element
 */
				DataElement defRoot = defList.newDataElement();
				defRoot.put(STRUCTURE.list_defaulterList.ACCT_ID2, acctId);
				defRoot.put(STRUCTURE.list_defaulterList.ADDRESS, addr);
				defRoot.put(STRUCTURE.list_defaulterList.AMOUNT, new Money(arrear));
				defRoot.put(STRUCTURE.list_defaulterList.CTXT_TYP_DESCR, ctgry);
				defRoot.put(STRUCTURE.list_defaulterList.DAYS_AGE, ""+ageMonths);
				defRoot.put(STRUCTURE.list_defaulterList.NAME, name);
				defRoot.put(STRUCTURE.list_defaulterList.STATUS, currReadStatus);	
				defRoot.put(STRUCTURE.list_defaulterList.LOAD_ENHCMENT, load.toString());
			}
			prepStat = null;
			
			
			}	else if(switchCase.equalsIgnoreCase("DA")) {
				
/*
 * UI switch case - Deafulter amount tab is selected 
 */
				logger.info("***--- Start of Default Amount Case---***");
			
			// Both bounds are read as BigDecimal straight from the header and inlined into the SQL
			// text further down, rather than bound.
			BigDecimal lowAmt = getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD1);
			logger.info("***--- lowAmt value Fetched---***"+lowAmt);
			
			BigDecimal highAmt = getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD2);
			logger.info("***--- highAmt value Fetched---***"+highAmt);
			
			// The bounds are inclusive at both ends. For example, a low of 1000 and a high of 5000
			// keep arrears from 1000 to 5000, largest first. A low bound above the high bound
			// returns no rows.
			prepStat = createPreparedStatement("select ACCT_ID,NAME,ADDRESS,LOAD,LMV,ARREAR,ARREAR_MONTHS,CURRENT_READ_STATUS from CM_DEFAULTER_LIST where ARREAR <= "+highAmt
			+" AND ARREAR >= "+lowAmt+" "+"AND ACCT_ID IN (Select ACCT_ID from CI_ACCT where access_grp_cd IN (select access_grp_cd from ci_usr_acc_grp_vw where user_id = '"
			+getActiveContextUser().getId().getIdValue().trim()+"')) "+" ORDER BY ARREAR DESC");
			
			lst = prepStat.list().iterator();
			defList = root.newList(STRUCTURE.list_defaulterList.name);
			
			while (lst.hasNext()) {
				SQLResultRow defAmtNode = lst.next();
				
				String currReadStatus = "";
				BigDecimal arrear = BigDecimal.ZERO;
				BigDecimal load = BigDecimal.ZERO;

/*
 *  creating temporary variables 				
 */
				String acctId = defAmtNode.getString("ACCT_ID").trim();
				String name = defAmtNode.getString("NAME").trim();
				String addr = defAmtNode.getString("ADDRESS").trim();
				if(!isNull(defAmtNode.getBigDecimal("LOAD"))){
					load = defAmtNode.getBigDecimal("LOAD");
				}
				String ctgry = defAmtNode.getString("LMV").trim();
				if(!isNull(defAmtNode.getBigDecimal("ARREAR"))){
					arrear = defAmtNode.getBigDecimal("ARREAR");
				}
				BigDecimal ageMonths = defAmtNode.getBigDecimal("ARREAR_MONTHS");
				
				if(!StringUtilities.isBlankOrNull(defAmtNode.getString("CURRENT_READ_STATUS")))  
					{
					currReadStatus = defAmtNode.getString("CURRENT_READ_STATUS").trim();
					}
/*
 * storing it into arrays with dataelement 
 */
				DataElement defRoot = defList.newDataElement();
				defRoot.put(STRUCTURE.list_defaulterList.ACCT_ID2, acctId);
				defRoot.put(STRUCTURE.list_defaulterList.ADDRESS, addr);
				defRoot.put(STRUCTURE.list_defaulterList.AMOUNT, new Money(arrear));
				defRoot.put(STRUCTURE.list_defaulterList.CTXT_TYP_DESCR, ctgry);
				defRoot.put(STRUCTURE.list_defaulterList.DAYS_AGE, ""+ageMonths);
				defRoot.put(STRUCTURE.list_defaulterList.NAME, name);
				defRoot.put(STRUCTURE.list_defaulterList.STATUS, currReadStatus);	
				defRoot.put(STRUCTURE.list_defaulterList.LOAD_ENHCMENT, load.toString());
			}
			prepStat = null;
			
			
		}else if(switchCase.equalsIgnoreCase("AG")) {
			
/*
 * UI under aging switch case
 */
			logger.info("***--- Start of Aging Case---***");
			
			
			// The aging limit is kept as text and bound as a string, so the database itself
			// compares it with the numeric ARREAR_MONTHS column.
			String aging = getInputHeader().get(STRUCTURE.HEADER.DAYS_LBL).trim();
			logger.info("***--- aging value Fetched---***"+aging);
			
			// Keeps accounts whose arrear months are at most the given value, with the largest
			// month count first.
			prepStat = createPreparedStatement("select ACCT_ID,NAME,ADDRESS,LOAD,LMV,ARREAR,ARREAR_MONTHS,CURRENT_READ_STATUS from CM_DEFAULTER_LIST where ARREAR_MONTHS"
			+" <= :aging "+"AND ACCT_ID IN (Select ACCT_ID from CI_ACCT where access_grp_cd IN (select access_grp_cd from ci_usr_acc_grp_vw where user_id = '"+getActiveContextUser().getId().getIdValue().trim()
			+"')) "+" ORDER BY ARREAR_MONTHS DESC");
			prepStat.bindString("aging", aging.trim(), null);
			
			lst = prepStat.list().iterator();
			defList = root.newList(STRUCTURE.list_defaulterList.name);
			
			while (lst.hasNext()) {
				SQLResultRow ageNode = lst.next();
				
				String currReadStatus = "";
				BigDecimal arrear = BigDecimal.ZERO;
				BigDecimal load = BigDecimal.ZERO;

/*
 *  creating temporary variables 				
 */
				String acctId = ageNode.getString("ACCT_ID").trim();
				String name = ageNode.getString("NAME").trim();
				String addr = ageNode.getString("ADDRESS").trim();
				if(!isNull(ageNode.getBigDecimal("LOAD"))){
					load = ageNode.getBigDecimal("LOAD");
				}
				String ctgry = ageNode.getString("LMV").trim();
				if(!isNull(ageNode.getBigDecimal("ARREAR"))){
					arrear = ageNode.getBigDecimal("ARREAR");
				}
				BigDecimal ageMonths = ageNode.getBigDecimal("ARREAR_MONTHS");
				
				if(!StringUtilities.isBlankOrNull(ageNode.getString("CURRENT_READ_STATUS")))  
				{
					currReadStatus = ageNode.getString("CURRENT_READ_STATUS").trim();
					}
/*
 * storing it into arrays with dataelement 
 */				
				DataElement defRoot = defList.newDataElement();
				defRoot.put(STRUCTURE.list_defaulterList.ACCT_ID2, acctId);
				defRoot.put(STRUCTURE.list_defaulterList.ADDRESS, addr);
				defRoot.put(STRUCTURE.list_defaulterList.AMOUNT, new Money(arrear));
				defRoot.put(STRUCTURE.list_defaulterList.CTXT_TYP_DESCR, ctgry);
				defRoot.put(STRUCTURE.list_defaulterList.DAYS_AGE, ""+ageMonths);
				defRoot.put(STRUCTURE.list_defaulterList.NAME, name);
				defRoot.put(STRUCTURE.list_defaulterList.STATUS, currReadStatus);		
				defRoot.put(STRUCTURE.list_defaulterList.LOAD_ENHCMENT, load.toString());
			}
			prepStat = null;
			
			
			}else if(switchCase.equalsIgnoreCase("NA")) {
				
/*
 * UI all tab is selected for the search it builds the query based on the input from the UI
 */
				logger.info("***--- Start of All Case---***");
				
				
			// Starts with only the access-group restriction, so with no optional filters every
			// defaulter the user can see is returned. Each filter below adds its own " AND "
			// clause.
			StringBuilder query = new StringBuilder("");
			query.append("select ACCT_ID,NAME,ADDRESS,LOAD,LMV,ARREAR,ARREAR_MONTHS,CURRENT_READ_STATUS from CM_DEFAULTER_LIST WHERE ACCT_ID IN (Select "
			+"ACCT_ID from CI_ACCT where access_grp_cd IN (select access_grp_cd from ci_usr_acc_grp_vw "
			+ "where user_id = '"+getActiveContextUser().getId().getIdValue().trim()+"'))");
			
			int flag = 0;
			
			// remembered so the matching values can be bound after the statement is created
			boolean filterCategory = !isNull(getInputHeader().get(STRUCTURE.HEADER.CTXT_VAL)) && !StringUtilities.isBlankOrNull(getInputHeader().get(STRUCTURE.HEADER.CTXT_VAL));
			// A filter is active only when its header value is both non-null and non-blank. The
			// same booleans decide both the clause and its later binding, which keeps every named
			// parameter in the text matched by a bind.
			boolean filterAcct = !isNull(getInputHeader().get(STRUCTURE.HEADER.ACCT_ID)) && !StringUtilities.isBlankOrNull(getInputHeader().get(STRUCTURE.HEADER.ACCT_ID));
			boolean filterDays = !isNull(getInputHeader().get(STRUCTURE.HEADER.DAYS_LBL)) && !StringUtilities.isBlankOrNull(getInputHeader().get(STRUCTURE.HEADER.DAYS_LBL));
			boolean filterSdo = !isNull(getInputHeader().get(STRUCTURE.HEADER.SDO)) && !StringUtilities.isBlankOrNull(getInputHeader().get(STRUCTURE.HEADER.SDO));
			
			// The clauses use named parameters, so the order in which they are added has no effect
			// on binding. For example, a category "A" with SDO "7" produces "... AND LMV =
			// :category AND SDO_CODE = CONCAT('SDO', :sdo)", and only those two names are bound.
			if(filterCategory) {
				query.append(" AND ");
				query.append(" LMV = :category ");
			}
			if(filterAcct) {
				query.append(" AND ");
				query.append("  ACCT_ID = :acctId ");
			}
			// The arrear range applies only when both bounds are present and neither is zero. A
			// low of 0 with a high of 500 therefore adds no arrear filter at all.
			if(!isNull(getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD1)) 
					&& !isNull(getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD2)) 
					&& getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD1).compareTo(BigDecimal.ZERO) != 0
					&& getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD2).compareTo(BigDecimal.ZERO) != 0) {
				query.append(" AND ");
				// The range is inclusive, and both bounds are converted with toBigDecimal and
				// written into the text rather than bound.
				query.append(" ARREAR <= "+getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD2).toBigDecimal()+" AND "
				+"ARREAR >= "+getInputHeader().get(STRUCTURE.HEADER.AMOUNT_FLD1).toBigDecimal()+" ");
			}
			// The load limit is parsed the same way as in the load mode, so non-numeric text
			// throws here before the statement is created.
			if(!isNull(getInputHeader().get(STRUCTURE.HEADER.LOAD)) && !StringUtilities.isBlankOrNull(getInputHeader().get(STRUCTURE.HEADER.LOAD))) {
				query.append(" AND ");
				query.append(" LOAD <= "+new BigDecimal(getInputHeader().get(STRUCTURE.HEADER.LOAD)));
			}
			if(filterDays) {
				query.append(" AND ");
				query.append("  ARREAR_MONTHS <= :aging ");
			}
			if(filterSdo) {
				query.append(" AND ");
				query.append("  SDO_CODE = CONCAT('SDO', :sdo) ");
			}
			
			// The complete SQL is logged, including inlined values, which shows exactly which
			// filters were active.
			logger.info("***--- Query generated ---***"+query.toString());
			
			// The statement can only be created once the text is final, and the binds must come
			// after it because the parameter names exist only in that finished text.
			prepStat = createPreparedStatement(query.toString());
			if(filterCategory) {
				prepStat.bindString("category", getInputHeader().get(STRUCTURE.HEADER.CTXT_VAL).trim(), null);
			}
			if(filterAcct) {
				prepStat.bindString("acctId", getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim(), null);
			}
			if(filterDays) {
				// Unlike the other three bound values, the days value is bound without a trim.
				prepStat.bindString("aging", getInputHeader().get(STRUCTURE.HEADER.DAYS_LBL), null);
			}
			if(filterSdo) {
				prepStat.bindString("sdo", getInputHeader().get(STRUCTURE.HEADER.SDO).trim(), null);
			}
			lst = prepStat.list().iterator();
			defList = root.newList(STRUCTURE.list_defaulterList.name);
			
			while (lst.hasNext()) {
				SQLResultRow allNode = lst.next();
				
				String currReadStatus = "";
				BigDecimal arrear = BigDecimal.ZERO;
				BigDecimal load = BigDecimal.ZERO;
/*
 *  creating temporary variables 				
 */
				String acctId = allNode.getString("ACCT_ID").trim();
				String name = allNode.getString("NAME").trim();
				String addr = allNode.getString("ADDRESS").trim();
				if(!isNull(allNode.getBigDecimal("LOAD"))){
					load = allNode.getBigDecimal("LOAD");
				}
				String ctgry = allNode.getString("LMV").trim();
				if(!isNull(allNode.getBigDecimal("ARREAR"))){
					arrear = allNode.getBigDecimal("ARREAR");
				}
				BigDecimal ageMonths = allNode.getBigDecimal("ARREAR_MONTHS");
				
				if(!StringUtilities.isBlankOrNull(allNode.getString("CURRENT_READ_STATUS")))  
				{
					currReadStatus = allNode.getString("CURRENT_READ_STATUS").trim();
						
					}
/*
 * storing it into arrays with dataelement 
 */	
				
				DataElement defRoot = defList.newDataElement();
				defRoot.put(STRUCTURE.list_defaulterList.ACCT_ID2, acctId);
				defRoot.put(STRUCTURE.list_defaulterList.ADDRESS, addr);
				defRoot.put(STRUCTURE.list_defaulterList.AMOUNT, new Money(arrear));
				defRoot.put(STRUCTURE.list_defaulterList.CTXT_TYP_DESCR, ctgry);
				defRoot.put(STRUCTURE.list_defaulterList.DAYS_AGE, ""+ageMonths);
				defRoot.put(STRUCTURE.list_defaulterList.NAME, name);
				defRoot.put(STRUCTURE.list_defaulterList.STATUS, currReadStatus);
				defRoot.put(STRUCTURE.list_defaulterList.LOAD_ENHCMENT, load.toString());
			}
		}
			
			
			else if(switchCase.equalsIgnoreCase("AT")) {
				logger.info("***--- Start of Account Case---***");
				
/*
 * UI account tab is selected for search
 */				
				String acctId2 = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
				logger.info("***--- acctId2 value Fetched---***"+acctId2);
				
				// Here the user id is bound as a parameter like the account id, instead of being
				// inlined into the SQL text.
				prepStat = createPreparedStatement("select ACCT_ID,NAME,ADDRESS,LOAD,LMV,ARREAR,ARREAR_MONTHS,CURRENT_READ_STATUS"+
				" from CM_DEFAULTER_LIST where ACCT_ID = :acctId "+
				"AND ACCT_ID IN (Select ACCT_ID from CI_ACCT where access_grp_cd IN (select access_grp_cd from ci_usr_acc_grp_vw where user_id = :userId))");
				prepStat.bindString("acctId", acctId2.trim(), null);
				prepStat.bindString("userId", getActiveContextUser().getId().getIdValue().trim(), null);
				
				// An empty result takes the else branch. No defaulter list is created then, and
				// the not-found flag is set instead.
				if(prepStat.list().size() > 0) {
					
				// The result is fetched again for iteration, after the size check above.
				lst = prepStat.list().iterator();

					defList = root.newList(STRUCTURE.list_defaulterList.name);
			while (lst.hasNext()) {
				SQLResultRow acctNode = lst.next();
				
				String currReadStatus = "";
				BigDecimal load = BigDecimal.ZERO;
				BigDecimal arrear = BigDecimal.ZERO;

/*
 *  creating temporary variables 				
 */				
				String acctId = acctNode.getString("ACCT_ID").trim();
				String name = acctNode.getString("NAME").trim();
				String addr = acctNode.getString("ADDRESS").trim();
				
				if(!isNull(acctNode.getBigDecimal("LOAD"))){
					load = acctNode.getBigDecimal("LOAD");
				}
				
				String ctgry = acctNode.getString("LMV").trim();
				
				if(!isNull(acctNode.getBigDecimal("ARREAR"))){
					arrear = acctNode.getBigDecimal("ARREAR");
				}
				BigDecimal ageMonths = acctNode.getBigDecimal("ARREAR_MONTHS");
				
				if(!StringUtilities.isBlankOrNull(acctNode.getString("CURRENT_READ_STATUS")))  
				{
					currReadStatus = acctNode.getString("CURRENT_READ_STATUS").trim();
					}
/*
 * storing it into arrays with dataelement 
 */				
				DataElement defRoot = defList.newDataElement();
				defRoot.put(STRUCTURE.list_defaulterList.ACCT_ID2, acctId);
				defRoot.put(STRUCTURE.list_defaulterList.ADDRESS, addr);
				defRoot.put(STRUCTURE.list_defaulterList.AMOUNT, new Money(arrear));
				defRoot.put(STRUCTURE.list_defaulterList.CTXT_TYP_DESCR, ctgry);
				defRoot.put(STRUCTURE.list_defaulterList.DAYS_AGE, ""+ageMonths);
				defRoot.put(STRUCTURE.list_defaulterList.NAME, name);
				defRoot.put(STRUCTURE.list_defaulterList.STATUS, currReadStatus);
				defRoot.put(STRUCTURE.list_defaulterList.LOAD_ENHCMENT, load.toString());
				}
					
				}else {
					// The flag tells the UI that the account gave no row for this user. It is
					// stored in the instance field as well as in root.
					record = "F";
					root.put(STRUCTURE.CHAR_FLD1, record);
				}
				
				
			
				
			}
		
		
		// The same root instance is returned, holding the user id, the defaulter list when one was
		// built, and possibly the not-found flag.
		return root;
		
	}
	

	

}
