/*
 * Service that finds an account by phone number and returns its account id, language code and
 * priority value, plus a flag saying whether several matches were found. getAccountPreference runs
 * one query that joins person phones to account persons. It matches phones whose number, with or
 * without country code, ends with the input; no match sets ERR_MSG to FAILED. The matched person
 * id goes to checkPriorityCustomer and checkLanguage, and each of them runs its own characteristic
 * query with a default when nothing is found. Intermediate results are kept in instance fields,
 * not locals.
 */
package com.norritec.cm.domain.interfaces.ccc;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * CmGetAccountPreference
 */
public class CmGetAccountPreference  extends CmGetAccountPreference_Gen {

	DataElement root = new DataElement();
	PreparedStatement preparedStatement = null;
	List<SQLResultRow> sqlRowList = new ArrayList<SQLResultRow>();
	
	String phnno;
	String personId;
	String accountId; 
	String langCode; 
	String priority; 
	/**
	 * Last result of checkLanguage; overwritten on each call.
	 */
	String langcharVal = "";
	/**
	 * Last result of checkPriorityCustomer; overwritten on each call.
	 */
	String charVal = "";
	/**
	 * Starts as "N" and is set to "Y" only when the phone query returns more than one row.
	 */
	String multiFlag = "N";
	
	private final static Logger logger = LoggerFactory.getLogger(CmGetAccountPreference.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = getAccountPreference(header);
		return root;
	}
	
	public DataElement getAccountPreference(PageHeader header) {	   
	    logger.info(new StringBuilder("*** Start TimeStamp- getAccountPreference() ***").append(new Timestamp(System.currentTimeMillis())).toString());
	
		
		phnno = getInputHeader().get(CmGetAccountPreference_Gen.STRUCTURE.HEADER.PHONE);
		try{
			
			
			// The like '%' || :phone test is a suffix match: input 12345 matches a stored phone
			// 9912345, and also country code 99 joined to phone 12345.
			StringBuilder getpersndetail = new StringBuilder("select  A.PER_ID,B.ACCT_ID FROM CI_PER_PHONE A, CI_ACCT_PER B WHERE ( (").append("(TRIM(PHONE) like '%' || :phone ");
			getpersndetail.append("OR (TRIM(A.COUNTRY_CODE) || TRIM(A.PHONE)) like  '%' || :phone )AND PHONE_TYPE_CD IN ('LANDLINE', 'PPP', 'MOB')))");
			getpersndetail.append("AND A.PER_ID = B.PER_ID ");

			preparedStatement = createPreparedStatement(getpersndetail.toString());
			preparedStatement.bindString("phone", phnno, null);

			sqlRowList = null;
			// list loads every matching row, and its size picks the branch below.
			sqlRowList = preparedStatement.list();

			if (sqlRowList.size() > 0) {

				// Exactly one row: its person and account are used and MULTI_FLAG stays "N".
				if (sqlRowList.size() == 1) {

					for (SQLResultRow row: sqlRowList) {
						
						personId = String.valueOf(row.get("PER_ID"));
						accountId = String.valueOf(row.getString("ACCT_ID"));
						priority = checkPriorityCustomer(personId);
						langCode = checkLanguage(personId);
					}
				} else {

					// Several rows: the first row is used. The query has no ORDER BY, so the
					// database decides which row comes first.
					personId = preparedStatement.firstRow().getString("PER_ID");
					accountId = preparedStatement.firstRow().getString("ACCT_ID");
					priority = checkPriorityCustomer(personId);
					langCode = checkLanguage(personId);
					multiFlag = "Y";
				}
				root.put(CmGetAccountPreference_Gen.STRUCTURE.ACCT_ID, accountId);
				root.put(CmGetAccountPreference_Gen.STRUCTURE.LANGUAGE_CD, langCode);
				root.put(CmGetAccountPreference_Gen.STRUCTURE.CHAR_VAL, priority);
				root.put(CmGetAccountPreference_Gen.STRUCTURE.MULTI_FLAG, multiFlag);
		 

			}else {
				// On no match, only ERR_MSG is put; none of the other response fields are set.
				root.put(CmGetAccountPreference_Gen.STRUCTURE.ERR_MSG, "FAILED");
			}
		
		}
		 finally {
	            // The main statement is closed here even if a helper query throws.
	            if (notNull(preparedStatement)) {
	                preparedStatement.close();
	            }
	        }

		
		
		logger.info(new StringBuilder("*** End TimeStamp- getAccountPreference() ***").append(new Timestamp(System.currentTimeMillis())).toString());
	
		return root;
	}
	
	/**
	 * Returns the person's first LANGCD value, or "ENG" when the person has none. This uses its
	 * own statement and closes it.
	 */
	private String checkLanguage(String perId)
	{
		 logger.info(new StringBuilder("*** Start TimeStamp- checkLanguage() ***").append(new Timestamp(System.currentTimeMillis())).toString());
		 StringBuilder  getlanguage = new StringBuilder("SELECT CHAR_VAL FROM CI_PER_CHAR WHERE PER_ID = :perId").append(" AND CHAR_TYPE_CD = 'LANGCD' ");
		  
		 PreparedStatement languageStatement = createPreparedStatement(getlanguage.toString());
		 try {
			 languageStatement.bindString("perId", perId, "PER_ID");
			 
			 if ((languageStatement.list().size()) > 0)
			 {	
				 langcharVal = languageStatement.firstRow().getString("CHAR_VAL");
			 }else {
				 langcharVal = "ENG";
			 }
		 } finally {
			 languageStatement.close();
		 }
		 logger.info(new StringBuilder("*** End TimeStamp- checkLanguage() ***").append(new Timestamp(System.currentTimeMillis())).toString());
		 
		 return langcharVal; 
	}
	
	/**
	 * Returns the person's first PRIORITY value, or "N" when there is none. It uses its own
	 * statement and closes it.
	 */
	private String checkPriorityCustomer(String perId)
	{
		 logger.info(new StringBuilder("*** Start TimeStamp- checkPriorityCustomer() ***").append(new Timestamp(System.currentTimeMillis())).toString());
		 StringBuilder  getpriority = new StringBuilder("SELECT CHAR_VAL FROM CI_PER_CHAR WHERE PER_ID = :perId").append(" AND CHAR_TYPE_CD = 'PRIORITY' ");
		  
		 PreparedStatement priorityStatement = createPreparedStatement(getpriority.toString());
		 try {
			 priorityStatement.bindString("perId", perId, "PER_ID");
			 
			 if ((priorityStatement.list().size()) > 0)
			 {	
				 charVal = priorityStatement.firstRow().getString("CHAR_VAL");
			 }else {
				 charVal = "N";
			 }
		 } finally {
			 priorityStatement.close();
		 }
		 logger.info(new StringBuilder("*** End TimeStamp- checkPriorityCustomer() ***").append(new Timestamp(System.currentTimeMillis())).toString());
		 
		 return charVal; 
	}

	

}
