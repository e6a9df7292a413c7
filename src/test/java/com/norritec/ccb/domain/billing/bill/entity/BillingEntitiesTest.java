/*
 * Exercises host entities for bills, bill segments, meter reads and adjustments, along with
 * project components that read or change them, on an in-memory H2 database. Each test seeds rows
 * with plain SQL through rows, then acts through an entity method or a project component. It
 * checks the result through entities or through select, which flattens result rows to strings.
 * Both helpers use the connection of the session in SessionHolder, which is closed after each
 * test.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.api.lookup.ValidateAdjustmentLookup;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.cm.domain.adjustments.CmValidateTransferAdjustment_Impl;
import com.norritec.cm.domain.businesscomponent.CMMRUpdate_Impl;
import com.norritec.cm.domain.businesscomponent.ExistingBillBusinessComp_Impl;

/**
 * The host entities of bills, meters and adjustments on the stand-in's store: rows written with
 * SQL, read back by the project's classes and through the entities.
 */
class BillingEntitiesTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:billingEntitiesTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	/**
	 * Runs each statement in order on one Statement of the current session's connection. A failing
	 * statement throws and the statements after it do not run.
	 */
	private static void rows(String... sql) throws Exception {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String line : sql) {
				statement.execute(line);
			}
		}
	}

	/**
	 * Returns one string per result row: columns are trimmed and joined by single spaces, and null
	 * is written as empty. For example, a row of C and 2024-04-30 gives "C 2024-04-30".
	 */
	private static List<String> select(String sql) throws Exception {
		List<String> values = new ArrayList<String>();
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(sql)) {
			while (result.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
					// Trimming strips any padding a fixed-width column returns, so the expected
					// strings need no trailing spaces.
					row.append(i > 1 ? " " : "").append(result.getString(i) == null ? "" : result.getString(i).trim());
				}
				values.add(row.toString());
			}
		}
		return values;
	}

	@Test
	void aBillIsReadWithItsSegmentsAndTheirCalculatedAmounts() throws Exception {
		rows("insert into CI_ACCT (ACCT_ID) values ('1000000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, BILL_DT) values ('100000000001', '1000000001', 'C', DATE '2024-03-31')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, BSEG_STAT_FLG, START_DT, END_DT) values ('200000000001', '100000000001', '50', DATE '2024-03-01', DATE '2024-03-30')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, BSEG_STAT_FLG, START_DT, END_DT) values ('200000000002', '100000000001', '60', DATE '2024-02-01', DATE '2024-02-29')",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, CALC_AMT) values ('200000000001', 1, 120.50)");
		Bill bill = new Bill_Id("100000000001").getEntity();

		// a completed bill with a frozen segment in the month: no new bill
		assertFalse(new ExistingBillBusinessComp_Impl().generateHVBillOrNot(bill.getAccount(), new Date(2024, 3, 15)));
		assertEquals("1000000001", bill.getAccount().getId().getIdValue());
		assertTrue(bill.getBillStatus().equals(BillStatusLookup.constants.COMPLETE));
		assertEquals(new Date(2024, 3, 31), bill.getBillDate());

		// Ordering by start date puts the February segment (status 60) first and the March segment
		// (status 50) second. That is why index 0 is checked as canceled and index 1 as frozen.
		Query<BillSegment> segments = Queries.createQuery("from BillSegment bs where bs.billId = :bill order by bs.startDate");
		segments.bindId("bill", bill.getId());
		List<BillSegment> list = segments.list();
		assertEquals(2, list.size());
		assertTrue(list.get(0).getBillSegmentStatus().isCanceled());
		BillSegment frozen = list.get(1);
		assertTrue(frozen.getBillSegmentStatus().isFrozen());
		// Only the frozen segment has a calculation header, and it holds 120.50.
		assertEquals(new Money("120.50"), frozen.getCalculationHeaders().iterator().next().getCalculatedAmount());
		// fetchBill leads from the segment back to the same bill entity read above.
		assertEquals(bill, frozen.fetchBill());
	}

	@Test
	void completingABillFreezesItsFreezableSegmentsWithTheirFinancialTransactions() throws Exception {
		rows("insert into CI_ACCT (ACCT_ID) values ('1000000002')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('8000000002', '1000000002', '20')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('100000000002', '1000000002', 'P')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('200000000003', '100000000002', '8000000002', '30')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('200000000004', '100000000002', '8000000002', '20')",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, CALC_AMT) values ('200000000003', 1, 40)",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, CALC_AMT) values ('200000000003', 2, 2.5)");
		// Only the bill date is set on the completion input, and the test expects it to become the
		// bill's BILL_DT.
		BillCompletionInputData input = BillCompletionInputData.Factory.newInstance();
		input.setBillDate(new Date(2024, 4, 30));

		// Of the pending bill's two segments, the one in status 30 is expected to become 50 and
		// the one in status 20 to stay 20. The first also gets one frozen BS financial transaction
		// whose amount is its two calculation amounts summed: 40 + 2.5 = 42.5.
		assertTrue(new Bill_Id("100000000002").getEntity().complete(input).getIsBillComplete().isTrue());

		assertEquals(List.of("C 2024-04-30"), select("select BILL_STAT_FLG, TO_CHAR(BILL_DT, 'YYYY-MM-DD') from CI_BILL where BILL_ID = '100000000002'"));
		assertEquals(List.of("200000000003 50", "200000000004 20"), select("select BSEG_ID, BSEG_STAT_FLG from CI_BSEG where BILL_ID = '100000000002' order by BSEG_ID"));
		assertEquals(List.of("BS 8000000002 200000000003 42.5 Y"),
				select("select FT_TYPE_FLG, SA_ID, SIBLING_ID, CUR_AMT, FREEZE_SW from CI_FT where BILL_ID = '100000000002'"));
	}

	@Test
	void theReadsOfAMeterInAMonthAreSetForBillingByTheProjectsComponent() throws Exception {
		rows("insert into CI_MTR (MTR_ID, BADGE_NBR) values ('3000000001', 'BADGE-1')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('4000000001', '3000000001', TIMESTAMP '2024-01-01 00:00:00')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, READ_SEQ, NBR_OF_DGTS_LFT) values ('5000000001', '4000000001', 1, 6)",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('600000000001', '4000000001', TIMESTAMP '2024-03-10 09:00:00', 'N')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('600000000002', '4000000001', TIMESTAMP '2024-04-10 09:00:00', 'N')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG) values ('700000000001', '600000000001', '5000000001', 1234.5, '60')");

		// The reads for badge BADGE-1 are dated March 10 and April 10. Given March 15, the
		// component is expected to set USE_ON_BILL_SW to Y only on the March read.
		new CMMRUpdate_Impl().setUseOnBillSw("BADGE-1", new Date(2024, 3, 15));

		assertEquals(List.of("600000000001 Y", "600000000002 N"), select("select MR_ID, USE_ON_BILL_SW from CI_MR order by MR_ID"));
		MeterRead read = new MeterRead_Id("600000000001").getEntity();
		assertEquals("BADGE-1", read.getMeterConfiguration().getMeter().getBadgeNumber());
		// The March read has one register read: reading 1234.5 with type code 60, which the test
		// expects to equal REGULAR. Its register has 6 digits left.
		RegisterRead registerRead = read.getRegisterReads().iterator().next();
		assertEquals("1234.5", registerRead.getRegisterReading().toString());
		assertTrue(registerRead.getReadType().equals(ReadTypeLookup.constants.REGULAR));
		assertEquals(6, registerRead.getRegister().getNumberOfDigitsLeft().intValue());
		assertEquals(1, read.getMeterConfiguration().getRegisters().size());
	}

	@Test
	void aFrozenAdjustmentHasItsFinancialTransactionAndACanceledOneItsReversal() throws Exception {
		rows("insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('8000000001', '1000000001', '20')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD, ADJ_STATUS_FLG, ADJ_AMT) values ('900000000001', '8000000001', 'XFER', '30', 100)");
		Adjustment adjustment = new Adjustment_Id("900000000001").getEntity();

		// Freezing on March 31 is expected to store status FROZEN and one frozen AD financial
		// transaction of 100. That transaction has the adjustment type XFER as its parent id and
		// March 31 as its accounting date.
		adjustment.freeze(new Date(2024, 3, 31));
		assertTrue(new Adjustment_Id("900000000001").getEntity().getAdjustmentStatus().equals(AdjustmentStatusLookup.constants.FROZEN));
		assertEquals(List.of("AD 8000000001 XFER 100 Y 2024-03-31"), select(
				"select FT_TYPE_FLG, SA_ID, PARENT_ID, CUR_AMT, FREEZE_SW, TO_CHAR(ACCOUNTING_DT, 'YYYY-MM-DD') from CI_FT where SIBLING_ID = '900000000001'"));

		// the project's transfer validation reads the adjustment's service agreement: closed is valid
		rows("update CI_SA set SA_STATUS_FLG = '60' where SA_ID = '8000000001'");
		// The validation is given the adjustment object and run through invoke, and its result is
		// read afterwards with getValidationResult.
		CmValidateTransferAdjustment_Impl validation = new CmValidateTransferAdjustment_Impl();
		validation.setAdjustment(adjustment);
		validation.invoke();
		assertEquals(ValidateAdjustmentLookup.constants.VALID, validation.getValidationResult());

		// Canceling after the freeze is expected to keep the AD transaction of 100 and add an AX
		// transaction of -100, so the two sum to zero.
		adjustment.cancel(null);
		assertTrue(new Adjustment_Id("900000000001").getEntity().getAdjustmentStatus().isCanceled());
		assertEquals(List.of("AD 100", "AX -100"), select("select FT_TYPE_FLG, CUR_AMT from CI_FT where SIBLING_ID = '900000000001' order by FT_TYPE_FLG"));
	}
}
