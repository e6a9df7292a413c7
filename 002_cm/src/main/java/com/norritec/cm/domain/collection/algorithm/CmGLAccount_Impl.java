/*
 * Works out the general ledger account string for one GL line of a financial transaction and
 * leaves it in glAcct for getGlAccount. The caller must first set the financial transaction, the
 * GL distribution code and the GL sequence number, then call invoke. For type codes PS or PX,
 * invoke reads the characteristic stored on that GL line, and ftGlTrans takes an adhoc
 * characteristic value from the distribution code. For BS or BX, ftGlAccount takes GL_ACCT from
 * the distribution code's effective row. The methods pass data through shared fields
 * (effectiveDate, charTypCode, charVel, firstRow, selectStatement), so they depend on invoke
 * running first.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmGLAccount_Impl extends CmGLAccount_Gen implements GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot {

	/**
	 * Returns glAcct as the last invoke left it; it stays null until some lookup finds a row.
	 */
	public String getGlAccount() {
		return glAcct;
	}

	ServiceAgreementType serviceAgreementType;
	FinancialTransaction financialTransaction;
	GeneralLedgerDistributionCode glDistributionId;
	BigInteger glSequenceNumber;
	PreparedStatement selectStatement;
	/**
	 * charTypCode and charVel hold the CI_FT_GL characteristic read by invoke and are read again
	 * inside ftGlTrans; charTypeCode is a separate field holding each distribution-code row in
	 * turn.
	 */
	String charVel, charTypCode, disCode;
	Date effectiveDate;
	String adhocCharValue;
	Date acctDate;
	/**
	 * Starts null and is overwritten only when a lookup returns a row, so a failed lookup keeps
	 * any earlier value.
	 */
	String glAcct = null;
	DateFormat dateFormat;
	String parentId;
	String SCharTypeCode = null;
	String charTypeCode;
	SQLResultRow firstRow;
	String ftTypeFlag;

	public void setFinancialTransaction(FinancialTransaction financialTransaction) {
		this.financialTransaction = financialTransaction;
	}

	public void setGlDistribution(GeneralLedgerDistributionCode glDistribution) {
		this.glDistributionId = glDistribution;
	}

	public void setGlSequenceNumber(BigInteger glSequenceNumber) {
		this.glSequenceNumber = glSequenceNumber;
	}

	/**
	 * Each dereference here needs setFinancialTransaction to have been called, and the later
	 * lookups need setGlDistribution and setGlSequenceNumber.
	 */
	public void invoke() {
		ftTypeFlag = financialTransaction.getFinancialTransactionType().getLookupValue().fetchIdFieldValue().toString().trim();
		parentId = financialTransaction.getParentId();
		acctDate = financialTransaction.getAccountingDate();
		List<String> paymntGlList = new ArrayList<String>();

		String ftId = financialTransaction.getId().getIdValue();

		// Type codes are compared case-insensitively after trimming; any other code leaves glAcct
		// unchanged.
		if (ftTypeFlag.equalsIgnoreCase("PS") || ftTypeFlag.equalsIgnoreCase("PX"))
		{
			// Finds the characteristic type and value recorded for this transaction's GL line,
			// keyed by transaction id and GL sequence number.
			selectStatement = createPreparedStatement("select CHAR_TYPE_CD , CHAR_VAL from CI_FT_GL where FT_ID=:ftId and GL_SEQ_NBR=:glSequenceNumber");
	
			selectStatement.bindString("ftId", ftId, ftId);
			selectStatement.bindBigInteger("glSequenceNumber", glSequenceNumber);
	
			firstRow = selectStatement.firstRow();
			selectStatement.close();
	
			// With no row, charTypCode and charVel keep whatever they held before.
			if (notNull(firstRow)) {
				charTypCode = firstRow.getString("CHAR_TYPE_CD");
				charVel = firstRow.getString("CHAR_VAL");
			}

			// Every branch calls ftGlTrans; the 'N' test that changes the outcome is repeated
			// inside ftGlTrans.
			if (getFTGLCtcCpy().getId().getIdValue().equalsIgnoreCase(charTypCode)
					&& charVel.trim().equalsIgnoreCase("Y")) {
				ftGlTrans();
			} else if (getFTGLCtcCpy().getId().getIdValue().equalsIgnoreCase(charTypCode)
					&& charVel.trim().equalsIgnoreCase("N")) {
				ftGlTrans();
			} else {
				ftGlTrans();
			}
		}
		else if (ftTypeFlag.equalsIgnoreCase("BS") || ftTypeFlag.equalsIgnoreCase("BX"))
		{
			glAcct = ftGlAccount();
		}
	}


	public String ftGlTrans() {
		// The descending order makes firstRow the latest effective date on or before the
		// accounting date: with effective rows E1 < E2 < E3 and an accounting date between E2 and
		// E3, E2 is chosen.
		selectStatement = createPreparedStatement("select EFFDT from ci_dst_code_eff where dst_id=:glDistributionId and effdt <= :acctDate order by effdt desc");
		selectStatement.bindDate("acctDate", acctDate);
		selectStatement.bindId("glDistributionId", (StringId) new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue()));
		firstRow = selectStatement.firstRow();
		selectStatement.close();
		if (notNull(firstRow)) {
			effectiveDate = firstRow.getDate("EFFDT");

			// Lists the characteristic types set on the distribution code for that effective date;
			// without an effective row the method returns glAcct untouched.
			selectStatement = createPreparedStatement("select CHAR_TYPE_CD from ci_dst_cd_char where dst_id=:glDistributionId and effdt =:effectiveDate order by effdt desc");
			selectStatement.bindDate("effectiveDate", effectiveDate);
			selectStatement.bindId("glDistributionId", (StringId) new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue()));
			if (selectStatement.list().size() > 0) 
			{
				List<SQLResultRow> s = selectStatement.list();
				selectStatement.close();
	
				for (SQLResultRow sac : s) {
					charTypeCode = sac.getString("CHAR_TYPE_CD");
	
					// When the GL line's type matches getFTGLCtcCpy and its value is 'N', the
					// target type comes from getDisCodePy; in every other case it comes from
					// getDisCodeCy.
					if (getFTGLCtcCpy().getId().getIdValue().equalsIgnoreCase(charTypCode)
							&& charVel.trim().equalsIgnoreCase("N")) {
						SCharTypeCode = getDisCodePy().getId().getIdValue();
					} else {
						SCharTypeCode = getDisCodeCy().getId().getIdValue();
					}
					// Only a row whose type equals the target reads ADHOC_CHAR_VAL. The loop keeps
					// going after a match, so a later matching row would replace glAcct.
					if (charTypeCode.equalsIgnoreCase(SCharTypeCode.toString())) {
						selectStatement = createPreparedStatement("select ADHOC_CHAR_VAL from ci_dst_cd_char where CHAR_TYPE_CD=:charTypeCode and DST_ID=:glDistributionId and EFFDT=:effectiveDate");
						selectStatement.bindDate("effectiveDate", effectiveDate);
						selectStatement.bindId("glDistributionId",(StringId) new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue().trim()));
						selectStatement.bindId("charTypeCode",(StringId) new CharacteristicType_Id(charTypeCode.trim()));
						firstRow = selectStatement.firstRow();
						selectStatement.close();
	
						if (notNull(firstRow)) {
							glAcct = firstRow.getString("ADHOC_CHAR_VAL");
	
						}
					}
				}
			}
		}
		return glAcct;
	}

	public String ftGlAccount() {
		// Picks the effective date the same way as ftGlTrans does.
		selectStatement = createPreparedStatement("select EFFDT from ci_dst_code_eff where dst_id=:glDistributionId and effdt <= :acctDate order by effdt desc");
		selectStatement.bindDate("acctDate", acctDate);
		selectStatement.bindId("glDistributionId", (StringId) new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue()));
		firstRow = selectStatement.firstRow();
		selectStatement.close();
		if (notNull(firstRow)) {
			effectiveDate = firstRow.getDate("EFFDT");
		}

		// Reads the account held on the distribution code's effective row itself rather than on a
		// characteristic.
		selectStatement = createPreparedStatement("select GL_ACCT from ci_dst_code_eff where DST_ID=:glDistributionId and EFFDT=:effectiveDate");
		selectStatement.bindDate("effectiveDate", effectiveDate);
		selectStatement.bindId("glDistributionId", (StringId) new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue()));
		firstRow = selectStatement.firstRow();
		selectStatement.close();

		if (notNull(firstRow)) {
			glAcct = firstRow.getString("GL_ACCT");

		}
		return glAcct;
	}
}
