/*
 * Looks up the bank description and bank code tied to a deposit control, and returns them with the
 * deposit control id. read takes the deposit control id and a bank code from the input header and
 * runs one SQL query. It copies the first row, if there is one, into the instance fields before
 * building the output element.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;

/**
 * Passes Bank Account Key.
 */

public class CmGetBankAccountDisc extends CmGetBankAccountDisc_Gen {

	String depCtlId = null;
	String bankCd = null;
	String bankAcctkey = null;
	String detail = "";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		depCtlId = getInputHeader().get(CmGetBankAccountDisc_Gen.STRUCTURE.HEADER.DEP_CTL_ID);
		bankCd = getInputHeader().get(CmGetBankAccountDisc_Gen.STRUCTURE.HEADER.BANK_CD);

		DataElement dataElement = new DataElement();
		// Joins the deposit control's SDO1 characteristic value to a bank account branch id, both
		// trimmed, and then joins to the bank's description by bank code.
		String bankDiscQuery = " SELECT distinct BNKL.DESCR,BANK.BANK_CD BNKCD FROM CI_DEP_CTL_CHAR DEP,"
				+ "CI_BANK_ACCOUNT BANK " + " ,CI_BANK_L BNKL WHERE TRIM(DEP.ADHOC_CHAR_VAL)=TRIM(BANK.BRANCH_ID) "
				+ " AND TRIM(BNKL.BANK_CD)=TRIM(BANK.BANK_CD) " + " AND DEP.CHAR_TYPE_CD='SDO1' and  DEP.DEP_CTL_ID=:depCtlId";
		PreparedStatement CustDetail = createPreparedStatement(bankDiscQuery);

		CustDetail.bindString("depCtlId", depCtlId, "DEP_CTL_ID");
		SQLResultRow firstRow = CustDetail.firstRow();

		// With no matching row, detail keeps its held value (empty on a new instance) and bankCd
		// keeps the header value.
		if (notNull(firstRow)) {
			this.detail = firstRow.getString("DESCR");
			bankCd = firstRow.getString("BNKCD");
		}

		// BANK_ACCT_KEY receives the bank description text.
		dataElement.put(CmGetBankAccountDisc_Gen.STRUCTURE.BANK_ACCT_KEY, detail.trim());
		dataElement.put(CmGetBankAccountDisc_Gen.STRUCTURE.DEP_CTL_ID, depCtlId.trim());
		dataElement.put(CmGetBankAccountDisc_Gen.STRUCTURE.BANK_CD, bankCd.trim());
		
		return dataElement;

	}
}
