/*
 * Checks the arrears that CmSaUtil derives from one service agreement's financial transactions as
 * of June 30, 2024. The rows are seeded and committed once before any test. Each test reads the
 * agreement through its entity in a session that is closed after it. Against a basic call with all
 * flags false, the tests change the fourth flag, or the first flag together with a bucket age of
 * 30, and compare the amounts, dates and days aged.
 */
package com.norritec.ccb.domain.customerinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.cac.businessComp.CmSaUtil;

/**
 * The arrears of a service agreement from its financial transactions, as the code's CmSaUtil reads
 * them: credits pay the oldest debts, later arrears dates are new debits, unfrozen transactions and
 * those kept out of arrears do not count.
 */
class ArrearsTest {

	/**
	 * Every test passes this as-of date. Days aged count from each arrears date to it, so May 31
	 * is 30 days old and April 30 is 61.
	 */
	private static final Date JUNE_30 = new Date(2024, 6, 30);

	@BeforeAll
	static void rows() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:arrearsTest");
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				statement.execute("insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, CURRENCY_CD) values ('5555555555', '3333333333', '20', 'INR')");
				String ft = "insert into CI_FT (FT_ID, SA_ID, CUR_AMT, FREEZE_SW, NOT_IN_ARS_SW, ARS_DT) values ";
				statement.execute(ft + "('F1', '5555555555', 300.00, 'Y', 'N', DATE '2024-03-31')");
				statement.execute(ft + "('F2', '5555555555', 200.00, 'Y', 'N', DATE '2024-04-30')");
				statement.execute(ft + "('F3', '5555555555', 150.00, 'Y', 'N', DATE '2024-05-31')");
				// The credit of 350 pays F1's 300 in full and 50 of F2's 200, leaving 150 dated
				// April 30 beside F3's 150 dated May 31. F5 is dated after June 30.
				statement.execute(ft + "('F4', '5555555555', -350.00, 'Y', 'N', DATE '2024-06-10')");
				statement.execute(ft + "('F5', '5555555555', 80.00, 'Y', 'N', DATE '2024-07-31')");
				// F6 is not frozen and F7 is marked not in arrears, so neither amount shows in any
				// expected result.
				statement.execute(ft + "('F6', '5555555555', 999.00, 'N', 'N', DATE '2024-03-31')");
				statement.execute(ft + "('F7', '5555555555', 500.00, 'Y', 'Y', DATE '2024-03-31')");
			}
			// Committing lets the rows outlast this session, and the finally block closes the
			// session even if an insert fails.
			connection.commit();
		} finally {
			SessionHolder.closeSession();
		}
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	private static ServiceAgreement sa() {
		return new ServiceAgreement_Id("5555555555").getEntity();
	}

	@Test
	void aCreditPaysTheOldestArrearsFirst() {
		List<ArrearsInfoArrearsCollection> arrears = CmSaUtil.Factory.newInstance().getArrearsInfoOnSA(sa(), Bool.FALSE, Bool.FALSE, Bool.FALSE,
				Bool.FALSE, null, JUNE_30);

		// The buckets come newest first: May 31, then April 30, each holding 150.
		assertEquals(2, arrears.size());
		assertEquals(new Date(2024, 5, 31), arrears.get(0).getArrearsDate());
		assertEquals("150.00", arrears.get(0).getArrearsAmount().getAmount().toString());
		assertEquals(BigInteger.valueOf(30), arrears.get(0).getDaysAged());
		assertEquals(new Date(2024, 4, 30), arrears.get(1).getArrearsDate());
		assertEquals("150.00", arrears.get(1).getArrearsAmount().getAmount().toString());
		assertEquals(BigInteger.valueOf(61), arrears.get(1).getDaysAged());
	}

	@Test
	void theTotalAddsTheNewDebitsOnlyWhenAsked() {
		CmSaUtil util = CmSaUtil.Factory.newInstance();

		// With the fourth flag true, the July 31 debit of 80 is added to the 300 of arrears,
		// giving 380.
		assertEquals("380.00", util.getTotArrearAndDebtAmt(sa(), Bool.FALSE, Bool.FALSE, Bool.FALSE, Bool.TRUE, null, JUNE_30).getAmount().toString());
		assertEquals("300.00", util.getTotArrearAndDebtAmt(sa(), Bool.FALSE, Bool.FALSE, Bool.FALSE, Bool.FALSE, null, JUNE_30).getAmount().toString());
	}

	@Test
	void oldBucketsMergeAndCumulativeAmountsAddTheOlderOnes() {
		List<ArrearsInfoArrearsCollection> arrears = CmSaUtil.Factory.newInstance().getArrearsInfoOnSA(sa(), Bool.TRUE, Bool.FALSE, Bool.FALSE,
				Bool.FALSE, BigInteger.valueOf(30), JUNE_30);

		// With the first flag true and 30 days passed, the two buckets come back as one, dated May
		// 31 and holding their sum: 150 + 150 = 300.
		assertEquals(1, arrears.size());
		assertEquals(new Date(2024, 5, 31), arrears.get(0).getArrearsDate());
		assertEquals("300.00", arrears.get(0).getArrearsAmount().getAmount().toString());
	}
}
