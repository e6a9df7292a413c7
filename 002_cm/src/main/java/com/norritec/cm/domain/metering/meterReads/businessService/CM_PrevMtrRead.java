/*
 * Answers a query page with one meter read ID for an account and meter configuration, using a
 * chain of SQL lookups. read first takes the newest read billed to the account on an OK or AV bill
 * basis, and replaces it with a BR2 record's read when one matches the bill's completion time. If
 * the account has no such bill but the meter has one under some other account, it uses the
 * account's service agreement start read. If the meter has no such bill at all, it uses a meter
 * install event's read. A second method maps a meter configuration to an account through its
 * service agreements.
 */
package com.norritec.cm.domain.metering.meterReads.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CM_PrevMtrRead extends CM_PrevMtrRead_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CM_SealCharPosting.class);
	/**
	 * These instance fields are set during read, so its lookup steps share them.
	 */
	String acctId = null;
	String mtrCnfgId = null;
	String finalMrId = null;
	String mrId = null;
	String mrIdBr = null;
	DateTime cmpDt = null;
	String mrcnfgId = null;
	Boolean firstBill = false;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		DataElement rootElement = new DataElement();

		// The account ID is bound into the first, BR2 and SA queries, and the meter configuration
		// into the first, fallback and install-event queries.
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		mtrCnfgId = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_ID);

		StringBuilder strQuery = new StringBuilder();

		// The inner select orders the matching reads by the segment's end read time, newest first,
		// and rownum=1 keeps only the top row. This picks one read from status 50 bill segments
		// with a blank master_bseg_id on bills whose BILBASIS is OK or AV.
		strQuery.append(" Select mr_id, COMPLETE_DTTM from (");
		strQuery.append("Select distinct mr.mr_id, rd.end_read_dttm, B.COMPLETE_DTTM from ci_bill b, ci_bseg bs, ");
		strQuery.append(" ci_bseg_read rd, ci_reg_read rdd, ci_bill_char ch, ci_mr mr  where 1=1 ");
		strQuery.append(" and mr.mtr_config_id=:L_MTR_CONFIG_ID ");
		strQuery.append(" and rdd.mr_id=mr.mr_id and rd.end_reg_read_id=rdd.reg_read_id and bs.bseg_id=rd.bseg_id and trim(bs.master_bseg_id) is null ");
		strQuery.append(" and bs.bseg_stat_flg=50 and b.bill_id=bs.bill_id and ch.char_val in ('OK','AV') and ch.char_type_cd='BILBASIS' and b.bill_id=ch.bill_id ");
		strQuery.append(" and b.acct_id=:M_ACCT_ID ");
		strQuery.append(" order by rd.end_read_dttm desc) where rownum=1 ");

		logger.info("Query:::::" + strQuery.toString());

		PreparedStatement ps = null;

		ps = createPreparedStatement((strQuery.toString()));
		ps.bindString("L_MTR_CONFIG_ID", mtrCnfgId, "MR_CONFIG_ID");
		ps.bindString("M_ACCT_ID", acctId, "ACCT_ID");

		SQLResultRow firstRow = ps.firstRow();

		if (notNull(firstRow)) {

			mrId = firstRow.getString("MR_ID").trim();
			// The bill's completion time is kept so that the next query can match a BR2 record
			// completed at that exact moment.
			cmpDt = firstRow.getDateTime("COMPLETE_DTTM");
			logger.info("cmpDt ** " + cmpDt);
			logger.info("mrId ***" + mrId);

			StringBuilder strQry = new StringBuilder();

			// Looks for a BR2 record with status 50 for this account whose completion time equals
			// the bill's. Its read, if any, takes the place of the billed read.
			strQry.append(" SELECT DISTINCT MR_ID FROM CISADM.CM_BREV BR, CM_BREV_MR MR WHERE BR_TYPE_FLG='BR2' ");
			strQry.append(" AND BR_STATUS_FLG=50 AND BR.BR_ID=MR.BR_ID ");
			strQry.append(" AND COMPLETION_DTTM=:L_COMPLETE_DTTM ");
			strQry.append(" AND ACCT_ID=:L_ACCT_ID ");

			logger.info("Query:::::" + strQry.toString());
			logger.info("acctId" + acctId);

			PreparedStatement prepStmt = null;

			prepStmt = createPreparedStatement((strQry.toString()));
			prepStmt.bindDateTime("L_COMPLETE_DTTM", cmpDt);
			prepStmt.bindString("L_ACCT_ID", acctId, "ACCT_ID");

			SQLResultRow firstRw = prepStmt.firstRow();

			if (notNull(firstRw)) {

				mrIdBr = firstRw.getString("MR_ID").trim();
				finalMrId = mrIdBr;

			} else {

				// No matching BR2 record was found, so the billed read from the first query is
				// returned.
				finalMrId = mrId;
			}

		} else {

			// No OK/AV based bill found for this account and meter configuration

			StringBuilder firstbillQuery = new StringBuilder();

			// This is the first query without the account filter, so it checks whether the meter
			// configuration has such a bill under any account.
			firstbillQuery.append(" Select mr_id from (");
			firstbillQuery.append("Select distinct mr.mr_id, rd.end_read_dttm, B.COMPLETE_DTTM from ci_bill b, ci_bseg bs, ");
			firstbillQuery.append(" ci_bseg_read rd, ci_reg_read rdd, ci_bill_char ch, ci_mr mr  where 1=1 ");
			firstbillQuery.append(" and mr.mtr_config_id=:L_MTR_CONFIG_ID ");
			firstbillQuery.append(" and rdd.mr_id=mr.mr_id and rd.end_reg_read_id=rdd.reg_read_id and bs.bseg_id=rd.bseg_id and trim(bs.master_bseg_id) is null ");
			firstbillQuery.append(" and bs.bseg_stat_flg=50 and b.bill_id=bs.bill_id and ch.char_val in ('OK','AV') and ch.char_type_cd='BILBASIS' and b.bill_id=ch.bill_id ");
			firstbillQuery.append(" order by rd.end_read_dttm desc) where rownum=1 ");


			PreparedStatement preps = null;

			preps = createPreparedStatement((firstbillQuery.toString()));
			preps.bindString("L_MTR_CONFIG_ID", mtrCnfgId, "MR_CONFIG_ID");

			SQLResultRow fstRow = preps.firstRow();

			if (notNull(fstRow)) {

				// A bill exists for the meter under another account, so the account's SA start
				// read is used rather than this read.
				mrcnfgId = fstRow.getString("MR_ID").trim();

				StringBuilder firstbillQry = new StringBuilder();

				// No ordering is given, so when the account has several SA/SP rows, the first row
				// returned decides the start read.
				firstbillQry.append(" SELECT START_MR_ID FROM CI_SA SA, CI_SA_SP SASP WHERE SA.ACCT_ID=:N_ACCT_ID AND SA.SA_ID=SASP.SA_ID ");

				PreparedStatement prepst = null;

				prepst = createPreparedStatement((firstbillQry.toString()));
				prepst.bindString("N_ACCT_ID", acctId, "ACCT_ID");

				SQLResultRow fstRw = prepst.firstRow();

				if (notNull(fstRw)) {

					finalMrId = fstRw.getString("START_MR_ID").trim();

				}

			} else {

				// NEW METER INSTALLTION OR NEW ACCTOUNT WITHOUT BILL

				firstBill = true;

				StringBuilder SpMtrHisQry = new StringBuilder();

				// Takes the read of an install event (flag I) in the meter configuration's service
				// point meter history.
				SpMtrHisQry.append(" SELECT MR_ID FROM CI_SP_MTR_EVT EVT,CI_SP_MTR_HIST HIS WHERE ");
				SpMtrHisQry.append(" HIS.MTR_CONFIG_ID=:L_MTR_CONFIG_ID ");
				SpMtrHisQry.append(" AND EVT.SP_MTR_HIST_ID=HIS.SP_MTR_HIST_ID AND EVT.SP_MTR_EVT_FLG='I' ");

				PreparedStatement prepstmt = null;

				prepstmt = createPreparedStatement((SpMtrHisQry.toString()));
				prepstmt.bindString("L_MTR_CONFIG_ID", mtrCnfgId, "MR_CONFIG_ID");

				SQLResultRow fstRws = prepstmt.firstRow();

				if (notNull(fstRws)) {

					finalMrId = fstRws.getString("MR_ID").trim();

				}
			}
		}

		// Only MR_ID is returned, and finalMrId is not assigned during this call when no branch
		// finds a read.
		rootElement.put(STRUCTURE.MR_ID, finalMrId);

		logger.info("rootElement*** " + rootElement);


		return rootElement;
	}

	/**
	 * Used to get account id from meter config id.
	 * @param mtrCnfgId
	 * @return account id.
	 */
	public String getAccountIdfromMtrCongfigId(String mtrCnfgId) {
		Account account = null;
		String ACCT_ID = null;
		StringBuffer qryBuff = new StringBuffer();
		// This entity query reaches service agreements from the meter configuration through
		// service point meter history and SA/SP links, skipping agreements in CANCELED status.
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,MeterConfiguration mtrconfig, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where mtrconfig.id=:mtrConfigId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=mtrconfig.id ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and sa.status not in (:statusFlg1) ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", (StringId) new MeterConfiguration_Id(mtrCnfgId));
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.CANCELED);
		qry.addResult("acctId", "sa.account");
		qry.addResult("startDttm", "sasp.startDateTime");
		// Sorting by SA/SP start time descending makes firstRow the most recently started link, so
		// its agreement's account wins when several match.
		qry.orderBy("startDttm", -1);

		QueryResultRow row = qry.firstRow();
		// When no row matches, the method returns null.
		if (!isNull(row)) {
			account = (Account) row.get("acctId");
			ACCT_ID = account.getId().getIdValue().toString().trim();
		}
		return ACCT_ID;
	}
}
