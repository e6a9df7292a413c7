/*
 * Sets the substation and feeder codes on the service point tied to an account. read takes the
 * account id and both codes from the input header, finds a service point whose premise is the
 * account's mailing premise, and runs a prepared UPDATE on CI_SP for that service point. The
 * returned element's FLD_VAL1 is "Y" when such a service point was found and updated, and "N" when
 * the query returned no row.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmAcctFeederBs extends CmAcctFeederBs_Gen {
	/**
	 * Instance field returned by every read call, so each call overwrites FLD_VAL1 in the same
	 * element rather than building a new one.
	 */
	DataElement root = new DataElement();
	private static final Logger logger = LoggerFactory.getLogger(CmAcctFeederBs.class);
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***--- Into Read Function ---***");
		// All three header values are trimmed, so leading or trailing spaces never reach the query
		// or the update.
		String acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder("***--- acctId Fetched ---***").append(acctId).toString());
		String subStat = getInputHeader().getString(STRUCTURE.HEADER.FAC_LVL_1_CD).trim();
		String feeder = getInputHeader().getString(STRUCTURE.HEADER.FAC_LVL_2_CD).trim();
		logger.info(new StringBuilder("***--- subStat Fetched ---***").append(subStat).toString());
		logger.info(new StringBuilder("***--- feeder Fetched ---***").append(feeder).toString());
		// The account is loaded so its id can be bound as a typed StringId in the query below.
		Account acct = new Account_Id(acctId).getEntity();

		StringBuilder queryBuilder = new StringBuilder("");
		queryBuilder.append("from Account act , ServicePoint sp where  sp.premise.id = act.mailingPremiseId and act.id = :acctId");
		Query<QueryResultRow> query = createQuery(queryBuilder.toString());
		query.bindId("acctId", (StringId) acct.getId());
		query.addResult("spId", "sp.id");
		query.addResult("acctId", "act.id");
		ServicePoint_Id spId = null;
		// When several service points share the mailing premise, only the service point of the
		// first row is updated.
		if (!isNull(query.firstRow())) {
			spId = (ServicePoint_Id) (query.firstRow()).getId("spId", ServicePoint.class);
			logger.info(new StringBuilder("***--- spId Fetched ---***").append(spId.getIdValue()).toString());

			String insertQuery = new StringBuilder(" UPDATE CI_SP SET FAC_LVL_1_CD = :subStat")
					.append(" , FAC_LVL_2_CD = :feeder ").append("WHERE SP_ID = :spId")
					.toString();

			PreparedStatement spQuery = createPreparedStatement(insertQuery);
			spQuery.bindString("subStat", subStat.trim(), "FAC_LVL_1_CD");
			spQuery.bindString("feeder", feeder.trim(), "FAC_LVL_2_CD");
			spQuery.bindId("spId", (StringId) spId);
			spQuery.execute();
			logger.info("***--- Query Updated ---***");

			root.put(CmAcctFeederBs_Gen.STRUCTURE.FLD_VAL1, "Y");
			return root;
		}else {
			// "N" is returned without touching CI_SP.
			root.put(CmAcctFeederBs_Gen.STRUCTURE.FLD_VAL1, "N");
			return root;
		}
	}
}
