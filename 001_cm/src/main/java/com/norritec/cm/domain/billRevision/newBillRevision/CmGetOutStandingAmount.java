/*
 * Computes an account's outstanding amount and returns it as text in CHAR_FLD1. read takes ACCT_ID
 * from the header, finds the account's first service agreement whose service type id is E, and
 * uses its current balance, or zero when there is none. It then adds the current amount of
 * financial transactions on the account's agreements of the listed types, summed by
 * getOtherSaAmount. The total is set to two decimal places before it is rendered.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmGetOutStandingAmount extends CmGetOutStandingAmount_Gen {
	// initialize a logger
	public static Logger logger = LoggerFactory.getLogger(CmGetOutStandingAmount.class);

	DataElement root = new DataElement();
	String account = "";
	ServiceAgreement serviceAgreement;
	/**
	 * Holds the matched agreement from the loop until its balance is read; it stays null when no
	 * agreement qualifies.
	 */
	ServiceAgreement utilitySA =  null;
	BigDecimal finalOutstandingAmount = BigDecimal.ZERO;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
	    logger.info("<<<<<<<<<<Start of the code>>>>>>>>");
		account = getInputHeader()
				.getString(CmGetOutStandingAmount_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("Account id is>>>>>>>>>"+account);

		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
			saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) new Account_Id(account).getEntity());
		Iterator saIterator = saQuery.list().iterator();
		// The loop stops at the first agreement whose service type is E, compared after trimming
		// and ignoring case, so when several exist only the one the query returns first counts.
		while (saIterator.hasNext()) {
			ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")) {
				utilitySA = serviceAgreement;
				break;
			}
		}
		logger.info("energy Sa Id >>>"+utilitySA);
		// With no E agreement the energy part is zero, and the result is just the total for the
		// other agreements.
		BigDecimal energyOutStandingAmt = utilitySA == null ? BigDecimal.ZERO : utilitySA.getCurrentBalance().getAmount();
		logger.info("Energy Oustanding amount>>>>"+energyOutStandingAmt);
		BigDecimal otherOutstandingAmt = getOtherSaAmount(new Account_Id(account));
		logger.info("other sa Oustanding amount>>>>"+otherOutstandingAmt);
		// Example: an energy balance of 1200.5 plus 300 from the other agreements gives 1500.5,
		// stored as 1500.50.
		finalOutstandingAmount = energyOutStandingAmt.add(otherOutstandingAmt).setScale(2);
		logger.info("final amount is >>>>>>>>>>>>>"+finalOutstandingAmount);
		root.put(CmGetOutStandingAmount_Gen.STRUCTURE.CHAR_FLD1, finalOutstandingAmount.toString());
	  return root;
	}

	private BigDecimal getOtherSaAmount(Account_Id accountId) {
		PreparedStatement preparedStatement = null;
		BigDecimal totalOutStading = BigDecimal.ZERO;
		// nvl turns an empty sum into 0, so the aggregate query returns one row and the loop reads
		// that value; the ZERO starting value matters only if no row comes back.
		preparedStatement = createPreparedStatement(
				" Select nvl(sum(cur_amt),0) CURAMT from cisadm.ci_ft ft, cisadm.ci_sa sa where ft.sa_id=sa.sa_Id "
						+ " and sa.acct_id=:accountId "
						+ " and sa.sa_type_cd in ('PU-LPSC','PV-LPSC','DV-LPSC','MV-LPSC','PU-TCS','PV-TCS','DV-TCS','MV-TCS','PU-PA','PV-PA','DV-PA','MV-PA')");
		preparedStatement.bindId("accountId", (StringId) accountId);
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		for (SQLResultRow row : sqlRowList) {
			totalOutStading =  row.getBigDecimal("CURAMT");
		}
		logger.info(
				"***---otstadnig amount for lpsc and tcs sa for Account " + accountId + " is ---***" + totalOutStading);
		return totalOutStading;
	}
}
