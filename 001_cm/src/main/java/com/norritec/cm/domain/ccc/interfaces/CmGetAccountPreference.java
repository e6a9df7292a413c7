/*
 * Finds a person and account by phone number and returns the account id, the person's language and
 * priority characteristics, and a flag showing whether more than one match was found. When there
 * is no match, ERR_MSG is set to "FAILED" instead. The phone query's statement is closed in a
 * finally block, and each characteristic lookup closes its own statement the same way. The helpers
 * write their results into instance fields as well as returning them.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;

import java.util.ArrayList;
import java.util.List;

public class CmGetAccountPreference extends CmGetAccountPreference_Gen
{
	DataElement root = new DataElement();
	PreparedStatement preparedStatement = null;
	/**
	 * Replaced by the query result, so the initial empty list is never read.
	 */
	List<SQLResultRow> sqlRowList =  new ArrayList<SQLResultRow>();
	String phnno;
	String personId;
	String accountId;
	String langCode;
	String priority;
	String langcharVal = "";
	String charVal = "";
	/**
	 * Defaults to "N"; it becomes "Y" only when the phone query returns more than one row.
	 */
	String multiFlag = "N";
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = getAccountPreference(header);
		return root;
	}

	public DataElement getAccountPreference(PageHeader header) {
		
		phnno = this.getInputHeader().get(CmGetAccountPreference_Gen.STRUCTURE.HEADER.PHONE);
		try {
		// Matches the phone number as a suffix of the phone, with or without the country code
		StringBuilder getpersndetail = new StringBuilder();
		// LIKE '%' || :phone matches when the stored value ends with the input; for example, input
		// 5551234 matches a stored phone 0205551234, or country code 44 joined to phone 5551234.
		getpersndetail.append("select  A.PER_ID,B.ACCT_ID FROM CI_PER_PHONE A, CI_ACCT_PER B WHERE ( ((TRIM(PHONE) like '%' || :phone ");
		getpersndetail.append("OR ");
		getpersndetail.append("(TRIM(A.COUNTRY_CODE) || TRIM(A.PHONE)) like  '%' || :phone");
		// Only the LANDLINE, PPP and MOB phone types are searched, and the join to CI_ACCT_PER
		// yields one row per account, so a person on two accounts gives two rows.
		getpersndetail.append(")AND PHONE_TYPE_CD IN ('LANDLINE', 'PPP', 'MOB')))");
		getpersndetail.append("AND A.PER_ID = B.PER_ID ");
		
		preparedStatement = createPreparedStatement(getpersndetail.toString());
		preparedStatement.bindString("phone", phnno, null);
		sqlRowList = null;
		sqlRowList =  preparedStatement.list();
		if(sqlRowList.size() > 0) {
			// With one row, the loop runs exactly once and takes both ids from that row.
			if(sqlRowList.size() == 1) {
				for(SQLResultRow row : sqlRowList) {
					personId = String.valueOf(row.get("PER_ID"));
					accountId = String.valueOf(row.getString("ACCT_ID"));
					priority = checkPriorityCustomer(personId);
					langCode = checkLanguage(personId); 
				}
			}
			else {
					
					// With several rows, only the first row's person and account are used, and
					// MULTI_FLAG tells the caller the match was not unique.
					personId = preparedStatement.firstRow().getString("PER_ID");
					accountId = preparedStatement.firstRow().getString("ACCT_ID");
					priority = checkPriorityCustomer(personId);
					langCode = checkLanguage(personId);
					multiFlag = "Y";
					
			
			}
			root.put(CmGetAccountPreference_Gen.STRUCTURE.ACCT_ID,accountId);
			root.put(CmGetAccountPreference_Gen.STRUCTURE.LANGUAGE_CD,langCode);
			root.put(CmGetAccountPreference_Gen.STRUCTURE.CHAR_VAL,priority);
			root.put(CmGetAccountPreference_Gen.STRUCTURE.MULTI_FLAG,multiFlag);
		}
		else {
			// No matching row leaves the result fields unset and reports the failure only through
			// ERR_MSG.
			root.put(CmGetAccountPreference_Gen.STRUCTURE.ERR_MSG,"FAILED");
		}
	}
		finally {
			// The statement is closed on every path, including when an exception escapes the
			// query.
			if (notNull(preparedStatement))
			{
				preparedStatement.close();
			}
		}
		
		return root;
		
	}

	/**
	 * Returns the person's LANGCD characteristic value, falling back to "ENG" when the person has
	 * none; when several rows exist, the first row's value is used.
	 */
	private String checkLanguage(String perId)
	{
		StringBuilder getlanguage = new StringBuilder();
		getlanguage.append("SELECT CHAR_VAL FROM CI_PER_CHAR WHERE PER_ID = :perId AND CHAR_TYPE_CD = 'LANGCD' ");
		PreparedStatement languageStatement = createPreparedStatement(getlanguage.toString());
		try {
			languageStatement.bindString("perId", perId, null);
			if(languageStatement.list().size() > 0)
				langcharVal = languageStatement.firstRow().getString("CHAR_VAL");
			else
				langcharVal = "ENG";
		} finally {
			languageStatement.close();
		}
		return langcharVal;
	}


	/**
	 * Returns the person's PRIORITY characteristic value, or "N" when none exists; the result is
	 * also left in the charVal field.
	 */
	private String checkPriorityCustomer(String perId)
	{
		StringBuilder getpriority = new StringBuilder();
		getpriority.append("SELECT CHAR_VAL FROM CI_PER_CHAR WHERE PER_ID = :perId AND CHAR_TYPE_CD = 'PRIORITY' ");
		PreparedStatement priorityStatement = createPreparedStatement(getpriority.toString());
		try {
			priorityStatement.bindString("perId", perId, null);
			if(priorityStatement.list().size() > 0)
				charVal = priorityStatement.firstRow().getString("CHAR_VAL");
			else
				charVal = "N";
		} finally {
			priorityStatement.close();
		}
		return charVal;
	}

}
