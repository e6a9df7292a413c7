/*
 * Lists the service agreements of the input account whose status flag is in a fixed set, building
 * one SA_LIST entry per agreement. Each entry gets the agreement id and its type description in
 * the session language. It also gets current and payoff balances, taken as the sums of cur_amt and
 * tot_amt over the agreement's financial transactions. An account with no matching agreements
 * yields an empty list.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmGetSa extends CmGetSa_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmGetSa.class);

	@Override
	protected DataElement read(PageHeader paramPageHeader) throws ApplicationError {

		logger.info("Inside Read Method");
		String accId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("input Account Id : " + accId);
		// Wrapped as an Account_Id so it can be bound as an id value in the query below.
		Account_Id acctId = new Account_Id(accId);
		// The description is that of the SA's type in its own division and in the session's
		// language, so each SA appears once.
		PreparedStatement preparedStmt = createPreparedStatement("select sa.sa_id,satl.descr "
			+ "from ci_sa sa,ci_sa_type_l satl " + "where sa.acct_id = :acctId "
			+ "and sa.sa_type_cd = satl.sa_type_cd "
			+ "and sa.cis_division = satl.cis_division and satl.language_cd = :language "
			+ "and sa.sa_status_flg in ('10','20','30','40','50')");

		preparedStmt.bindId("acctId", (StringId) acctId);
		preparedStmt.bindId("language", getActiveContextLanguage().getId());

		List<SQLResultRow> saList = preparedStmt.list();
		Iterator<SQLResultRow> saListItr = saList.iterator();

		DataElement root = new DataElement();

		ItemList<DataElement> saListInst =
			root.newList(STRUCTURE.list_SA_LIST.name);
		DataElement saInfoList = null;
		// The loop runs one balance query per agreement, so the number of queries grows with the
		// number of agreements on the account.
		while (saListItr.hasNext()) {
			saInfoList = saListInst.newDataElement();

			SQLResultRow currentRow = saListItr.next();
			String saId = currentRow.getString("SA_ID");
			ServiceAgreement_Id serviceAgreementId = new ServiceAgreement_Id(saId);
			logger.info("Current Sa Id : " + serviceAgreementId.getIdValue().trim());
			String saDesc = currentRow.getString("DESCR");

			String currentAmount = null;
			String payOffBal = null;

			PreparedStatement ftQuery =
				createPreparedStatement("select sum(cur_amt) cur_amt,sum(tot_amt) tot_amt "
					+ "from ci_ft " + "where sa_id = :saId");
			ftQuery.bindId("saId", (StringId) serviceAgreementId);
			// An aggregate without GROUP BY always yields one row, but its sums are null when the
			// agreement has no transactions. In that case the balance fields are left out of the
			// entry rather than set to zero.
			SQLResultRow ftQueryRow = ftQuery.firstRow();

			if (!isNull(ftQueryRow.getMoney("CUR_AMT"))) {
				currentAmount = ftQueryRow.getString("CUR_AMT");
				// The summed amount is turned into Money with the fixed currency code INR. For
				// example, transaction amounts of 100 and -40 give CUR_BAL 60.
				saInfoList.put(STRUCTURE.list_SA_LIST.CUR_BAL,
					new Money(currentAmount, new Currency_Id("INR")));
			}
			if (!isNull(ftQueryRow.getMoney("TOT_AMT"))) {
				payOffBal = ftQueryRow.getString("TOT_AMT");
				saInfoList.put(STRUCTURE.list_SA_LIST.PAYOFF_BAL,
					new Money(payOffBal, new Currency_Id("INR")));
			}

			// The id and description are set even when both balances are absent.
			saInfoList.put(STRUCTURE.list_SA_LIST.SA_ID, (StringId) serviceAgreementId);
			saInfoList.put(STRUCTURE.list_SA_LIST.DESCR, saDesc);

		}

		return root;
	}

}
