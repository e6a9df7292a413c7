/*
 * Builds a GL account string for a financial transaction from the ad hoc value of the distribution
 * code characteristic whose type code equals the account's customer class. The setters must run
 * before invoke. invoke copies the transaction's accounting date, account and customer class into
 * fields and then calls ftGlTrans. ftGlTrans reads those fields, queries effective dates and
 * characteristics, and leaves the result in glAcct, which getGlAccount returns.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot;
import com.norritec.ccb.domain.admin.generalLedgerDistributionCode.entity.GeneralLedgerDistributionCode_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmGLAccountNonEnergy_Impl extends CmGLAccountNonEnergy_Gen
	implements
	GeneralLedgerDistributionCodeGlAccountConstructionAlgorithmSpot {

	/**
	 * Result value; it stays null until ftGlTrans finds a matching characteristic row.
	 */
	String glAcct = null;
	FinancialTransaction financialTransaction;
	/**
	 * Distribution code entity whose id is bound into every query in ftGlTrans.
	 */
	GeneralLedgerDistributionCode glDistributionId;
	BigInteger glSequenceNumber;
	String ftTypeFlag, parentId, acctId;
	Date acctDate;
	String distributionCode;
	/**
	 * A single statement field shared by each query in turn; each query is closed before the next
	 * one is created.
	 */
	PreparedStatement selectStatement;
	SQLResultRow firstRow;
	String charTypeCode, saTypeCode;
	CustomerClass custClass;
	Date effectiveDate;

	String SCharTypeCode = null;
	String charTypCode;
	String charVel;

	public String getGlAccount() {
		return glAcct;
	}

	public void setFinancialTransaction(FinancialTransaction fti) {
		financialTransaction = fti;
	}

	public void setGlDistribution(GeneralLedgerDistributionCode dst) {
		glDistributionId = dst;
	}

	public void setGlSequenceNumber(BigInteger glsn) {
		glSequenceNumber = glsn;
	}

	public void invoke() {
		// Copies transaction data into fields; financialTransaction and glDistributionId must be
		// set before this runs.
		ftTypeFlag = financialTransaction.getFinancialTransactionType().getLookupValue().fetchIdFieldValue().toString()
			.trim();
		parentId = financialTransaction.getParentId();
		acctId = financialTransaction.getServiceAgreement().getAccount().getId().getIdValue();
		// The customer class id later serves as the characteristic type code to match.
		custClass = financialTransaction.getServiceAgreement().getAccount().getId().getEntity()
			.getCustomerClass();
		acctDate = financialTransaction.getAccountingDate();
		distributionCode = glDistributionId.getId().getIdValue().trim();
		@SuppressWarnings("unused")
		List<String> charTypes = new ArrayList<String>();
		@SuppressWarnings("unused")
		String ft_Id = financialTransaction.getId().getIdValue();

		// Looks for an agreement type of the account with service type E and MASTERSA set to Y;
		// only the first row is read, and with no row saTypeCode keeps its value.
		selectStatement = createPreparedStatement(
			"select sa.SA_TYPE_CD saaType from ci_sa sa , ci_sa_type saType , ci_sa_type_char saTchar where sa.sa_type_Cd = saType.sa_type_cd  and saType.sa_type_Cd = saTchar.sa_type_cd "
				+ "and sa.acct_id = :acctId " + "and saType.svc_type_cd='E' "
				+ "and saTchar.char_type_cd = 'MASTERSA' " + "and saTchar.char_val = 'Y' ");
		selectStatement.bindId("acctId", new Account_Id(acctId));

		firstRow = selectStatement.firstRow();
		selectStatement.close();
		if (notNull(firstRow)) {
			saTypeCode = firstRow.getString("SAATYPE").trim();
		}

		// The return value is not used here because the result is already stored in glAcct.
		ftGlTrans();

	}

	public String ftGlTrans() {
		// Gets the latest effective date on or before the accounting date; with effective dates D1
		// < D2 and an accounting date between them, D1 is chosen.
		selectStatement = createPreparedStatement(
			"select EFFDT from ci_dst_code_eff where dst_id=:glDistributionId and effdt <= :acctDate order by effdt desc");
		selectStatement.bindDate("acctDate", acctDate);
		selectStatement.bindId("glDistributionId", new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue()));
		firstRow = selectStatement.firstRow();
		selectStatement.close();
		// With no effective date, glAcct keeps its current value.
		if (notNull(firstRow)) {
			effectiveDate = firstRow.getDate("EFFDT");
			// Reads the characteristic type codes configured on that effective row.
			selectStatement = createPreparedStatement(
				"select CHAR_TYPE_CD from ci_dst_cd_char where dst_id=:glDistributionId and effdt =:effectiveDate order by effdt desc");
			selectStatement.bindDate("effectiveDate", effectiveDate);
			selectStatement.bindId("glDistributionId", new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue()));
			if (selectStatement.list().size() > 0) {
				List<SQLResultRow> charTypeCodes = selectStatement.list();
				selectStatement.close();
				for (SQLResultRow sac : charTypeCodes) {
					charTypeCode = sac.getString("CHAR_TYPE_CD");
					// Compares the type code with the customer class id, both trimmed and
					// case-insensitive, so class R matches type r.
					if (charTypeCode.trim().equalsIgnoreCase(custClass.getId().getIdValue().trim())) {
						// Reads the ad hoc value for the matched type; if several rows match, the
						// last one read sets glAcct.
						selectStatement = createPreparedStatement(
							"select ADHOC_CHAR_VAL from ci_dst_cd_char where CHAR_TYPE_CD=:charTypeCode and DST_ID=:glDistributionId and EFFDT=:effectiveDate");
						selectStatement.bindDate("effectiveDate", effectiveDate);
						selectStatement.bindId("glDistributionId", new GeneralLedgerDistributionCode_Id(glDistributionId.getId().getIdValue().trim()));
						selectStatement.bindId("charTypeCode", new CharacteristicType_Id(charTypeCode.trim()));
						firstRow = selectStatement.firstRow();
						selectStatement.close();
						if (notNull(firstRow)) {
							glAcct = firstRow.getString("ADHOC_CHAR_VAL");
						}

					}
				}
			}
		}
		// Returns null if any lookup found nothing and glAcct was not set earlier.
		return glAcct;

	}
}
