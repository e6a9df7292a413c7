/*
 * Checks the framework's raw SQL PreparedStatement on H2. It covers parameters bound by name
 * (including one name used twice), typed binds and getters, iteration, and the rewriting of Oracle
 * syntax: outer join marks, case as an alias, the reporting schema prefix, dates given as text and
 * date arithmetic, wm_concat, connect by, and package functions and procedures of the host
 * database. Setup creates three tables and inserts three accounts through bound parameters, so the
 * inserts test binding too; the tests then query those rows.
 */
package com.norritec.base.support.persistence.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/** Raw SQL: binding by name, the getters, and one statement per H2 rewrite. */
class PreparedStatementTest {

	@BeforeAll
	static void database() {
		SessionHolder.closeSession();
		System.setProperty("host.db.url", "jdbc:h2:mem:PreparedStatementTest");
		sql("CREATE TABLE TQ_ACCT (ACCT_ID VARCHAR2(10), CIS_DIVISION VARCHAR2(5), SETUP_DT DATE, BAL NUMBER(15,2), MAIN_SW CHAR(1), CRE_DTTM TIMESTAMP)");
		sql("CREATE TABLE TQ_PHONE (ACCT_ID VARCHAR2(10), PHONE VARCHAR2(20))");
		sql("CREATE TABLE TQ_CASE (CASE_ID VARCHAR2(10), ACCT_ID VARCHAR2(10))");
		// Each array gives id, division, set-up date, balance and main switch; the creation time
		// is the set-up day at 10:30. Accounts 1 and 2 are in D1, account 3 in D2.
		for (String[] a : new String[][] { { "1", "D1", "2024-01-15", "100.50", "Y" }, { "2", "D1", "2024-02-01", "20", "N" }, { "3", "D2", "2023-12-31", "5", "Y" } }) {
			PreparedStatement insert = Queries.createPreparedStatement(
					"INSERT INTO TQ_ACCT (ACCT_ID, CIS_DIVISION, SETUP_DT, BAL, MAIN_SW, CRE_DTTM) VALUES (:id, :div, :dt, :bal, :sw, :cre)", "insert");
			insert.bindString("id", a[0], "ACCT_ID");
			insert.bindString("div", a[1], "CIS_DIVISION");
			insert.bindDate("dt", Date.fromString(a[2]));
			insert.bindMoney("bal", new Money(a[3]));
			insert.bindBoolean("sw", Bool.valueOf("Y".equals(a[4])));
			insert.bindDateTime("cre", DateTime.fromIso(a[2] + "-10.30.00"));
			// Each insert must report exactly one row.
			assertEquals(1, insert.executeUpdate());
		}
		sql("INSERT INTO TQ_PHONE VALUES ('1', '111'), ('1', '112')");
		sql("INSERT INTO TQ_CASE VALUES ('C1', '2')");
	}

	@AfterAll
	static void end() {
		SessionHolder.closeSession();
	}

	private static void sql(String text) {
		Queries.createPreparedStatement(text, "setup").execute();
	}

	@Test
	void bindsRepeatedNamesAndConvertsTheColumns() {
		// :id occurs twice and one bind fills both places. Only account 1 matches, so under the
		// group by sum(bal) equals its own balance.
		PreparedStatement select = Queries.createPreparedStatement("select ACCT_ID, SETUP_DT, BAL, MAIN_SW, CRE_DTTM, sum(bal) from TQ_ACCT "
				+ "where CIS_DIVISION = :div and (ACCT_ID = :id or :id = 'x') and CRE_DTTM > :after group by ACCT_ID, SETUP_DT, BAL, MAIN_SW, CRE_DTTM",
				"select");
		select.bindString("div", "D1", "CIS_DIVISION");
		select.bindString("id", "1", "ACCT_ID");
		select.bindDateTime("after", DateTime.fromIso("2024-01-01-00.00.00"));
		List<SQLResultRow> rows = select.list();
		assertEquals(1, rows.size());
		SQLResultRow row = select.firstRow();
		// Column labels are looked up without regard to case: "acct_id" finds ACCT_ID, and the
		// aggregate is found under "SUM(BAL)" as an ICU BigDecimal.
		assertEquals("1", row.getString("acct_id"));
		assertEquals(Date.fromString("2024-01-15"), row.getDate("SETUP_DT"));
		assertEquals(DateTime.fromIso("2024-01-15-10.30.00"), row.getDateTime("CRE_DTTM"));
		assertEquals(new Money("100.50"), row.getMoney("BAL"));
		assertEquals(new com.ibm.icu.math.BigDecimal("100.50"), row.get("SUM(BAL)"));
		assertEquals(Bool.TRUE, row.getBoolean("MAIN_SW"));
		// getInteger on a balance of 100.50 gives 100.
		assertEquals(100, row.getInteger("BAL").intValue());
		PreparedStatement unbound = Queries.createPreparedStatement("select * from TQ_ACCT where ACCT_ID = :id", "unbound");
		// A statement with a parameter that was never bound fails when run, with
		// IllegalStateException, instead of running.
		assertThrows(IllegalStateException.class, unbound::list);
	}

	@Test
	void iteratesAndUpdates() {
		// Setting a column to itself still counts the matched rows: account 1 has two phones, so
		// 2.
		PreparedStatement update = Queries.createPreparedStatement("update TQ_PHONE set PHONE = PHONE where ACCT_ID = :id", "update");
		update.bindString("id", "1", "ACCT_ID");
		assertEquals(2, update.executeUpdate());
		// The iterator is closed by hand after reading one row, with a second row still waiting.
		QueryIterator<SQLResultRow> it = Queries.createPreparedStatement("select PHONE from TQ_PHONE order by PHONE", "it").iterate();
		assertEquals("111", it.next().getString("PHONE"));
		assertTrue(it.hasNext());
		it.close();
	}

	@Test
	void outerJoinMarks() {
		// (+) marks TQ_PHONE as the optional side: account 1 appears once per phone and account 2
		// once with no phone. Ordering by 1, 2 puts account 2 last, so the third row's PHONE is
		// null.
		List<SQLResultRow> rows = Queries.createPreparedStatement("select a.ACCT_ID, p.PHONE from TQ_ACCT a, TQ_PHONE p "
				+ "where a.ACCT_ID = p.ACCT_ID(+) and a.CIS_DIVISION = 'D1' order by 1, 2", "outer").list();
		assertEquals(3, rows.size());
		assertNull(rows.get(2).getString("PHONE"));
	}

	@Test
	void caseAsAnAliasAndTheReportingSchema() {
		// Both case as a table alias and the RPTUSER schema prefix must be accepted; TQ_CASE holds
		// C1 for account 2.
		SQLResultRow row = Queries.createPreparedStatement("select case.CASE_ID from RPTUSER.TQ_CASE case where case.ACCT_ID = '2'", "case").firstRow();
		assertEquals("C1", row.getString("CASE_ID"));
	}

	@Test
	void datesWithAFormat() {
		// Truncating both sides to the month matches only account 1, which was set up in the same
		// month as the bound date.
		PreparedStatement s = Queries.createPreparedStatement("select count(*) CNT from TQ_ACCT where trunc(SETUP_DT,'MM') = trunc(:d,'MM')", "trunc");
		s.bindDate("d", Date.fromString("2024-01-31"));
		assertEquals(1, s.firstRow().getInteger("CNT").intValue());
		// The text date is in DD-MON-YYYY form, and "> =" is written with a space; accounts 1 and
		// 2 fall on or after it and account 3 before, so the count is 2.
		assertEquals(2, Queries.createPreparedStatement("select count(*) CNT from TQ_ACCT where SETUP_DT > = '01-JAN-2024'", "text date")
				.firstRow().getInteger("CNT").intValue());
		// The text '365' is subtracted as a number of days from SYSDATE; all three set-up dates
		// are older than that, so the count is 3.
		assertEquals(3, Queries.createPreparedStatement("select count(*) CNT from TQ_ACCT where SETUP_DT < SYSDATE - '365'", "text days")
				.firstRow().getInteger("CNT").intValue());
		assertEquals(2, Queries.createPreparedStatement("select count(*) CNT from TQ_ACCT where to_date(CRE_DTTM) >= to_date('01-JAN-2024','DD-MON-YYYY')",
				"one-argument date").firstRow().getInteger("CNT").intValue());
		// Date-times given as text in the dotted ISO form bracket account 1's creation time, which
		// equals the upper bound minus one microsecond, so exactly one row counts.
		assertEquals(1, Queries.createPreparedStatement("select count(*) CNT from TQ_ACCT where CRE_DTTM > '2024-01-15-00.00.00' and CRE_DTTM < '2024-01-15-10.30.00.000001'",
				"text date-time").firstRow().getInteger("CNT").intValue());
	}

	@Test
	void wmConcatRoundAndDistinctOrderBy() {
		// wm_concat joins the values with a comma in the order the subquery gives, 111 then 112.
		assertEquals("111,112", Queries.createPreparedStatement("select wm_concat(PHONE) P from (select PHONE from TQ_PHONE order by PHONE)", "wm")
				.firstRow().getString("P"));
		PreparedStatement round = Queries.createPreparedStatement("select ROUND(:amt,2) R from dual", "round");
		// 2.345 rounded to two places gives 2.35; setScale(2) gives the result a fixed scale
		// before it is compared with the expected value.
		round.bindBigDecimal("amt", new java.math.BigDecimal("2.345"));
		assertEquals(new com.ibm.icu.math.BigDecimal("2.35"), round.firstRow().getBigDecimal("R").setScale(2));
		// distinct( ) wraps one column, and the order by uses the raw SETUP_DT rather than its
		// alias; of the D1 accounts, account 2 has the later set-up date and comes first.
		List<SQLResultRow> rows = Queries.createPreparedStatement(
				"select distinct(a.ACCT_ID),a.SETUP_DT MAX_SETUP_DT from TQ_ACCT a where a.CIS_DIVISION = 'D1' order by SETUP_DT desc", "distinct").list();
		assertEquals("2", rows.get(0).getString("ACCT_ID"));
	}

	@Test
	void connectByInADerivedTable() {
		// Rows a, b and c form a chain r1 to r4, and d stands apart. The start row is the one with
		// the largest END_ID below r5, which is c; connect by then walks back to b, whose END_ID
		// equals c's START_ID, and level <= 2 stops there. Ordered by level, c comes first and b
		// second at level 2.
		sql("CREATE TABLE TQ_READ (ID VARCHAR2(5), START_ID VARCHAR2(5), END_ID VARCHAR2(5), SP_ID VARCHAR2(5))");
		sql("INSERT INTO TQ_READ VALUES ('a', 'r1', 'r2', 'S'), ('b', 'r2', 'r3', 'S'), ('c', 'r3', 'r4', 'S'), ('d', 'r9', 'r8', 'S')");
		PreparedStatement s = Queries.createPreparedStatement("select h.ID, h.hier_level from (select distinct a.ID, connect_by_root a.END_ID, "
				+ "level hier_level from TQ_READ a where a.SP_ID = :sp connect by a.END_ID = prior a.START_ID and level <= 2 "
				+ "start with a.END_ID = (select max(END_ID) from TQ_READ x where x.SP_ID = :sp and x.END_ID < 'r5') order by level asc) h", "tree");
		s.bindString("sp", "S", "SP_ID");
		List<SQLResultRow> rows = s.list();
		assertEquals(2, rows.size());
		assertEquals("b", rows.get(1).getString("ID"));
		assertEquals(2, rows.get(1).getInteger("HIER_LEVEL").intValue());
	}

	@Test
	void routinesOfTheHostDatabase() throws Exception {
		// The package table function, called with account 1, yields a row with EXCP_FLG Y, and the
		// billing data function yields no rows; the select from dual reaches TO_NUMBER, TO_CLOB, a
		// sequence and a schema-qualified function.
		PreparedStatement check = Queries.createPreparedStatement("SELECT EXCP_FLG, EXCP_MSG FROM TABLE(CISADM.CM_APP_SERVICE.CM_CHECK_UNMETERED(:acctId)) ", "f");
		check.bindString("acctId", "1", "ACCT_ID");
		assertEquals("Y", check.firstRow().getString("EXCP_FLG"));
		assertEquals(0, Queries.createPreparedStatement("SELECT ACCT_ID from TABLE(CISADM.CM_APP_SERVICE.CM_FETCH_BILLING_DATA('CUSTOM',NULL))", "l")
				.list().size());
		SQLResultRow row = Queries.createPreparedStatement("select TO_NUMBER('12') N, TO_CLOB('x') C, SEQUENCE1.nextval S, cisadm.HR_FUN_CCB_LOAD('DT') W from dual", "s")
				.firstRow();
		assertEquals(12, row.getInteger("N").intValue());
		assertEquals("x", row.getString("C"));
		assertEquals("0", row.getString("W"));
		// the session's connection as the code gets it runs the package procedure under its qualified name
		java.sql.CallableStatement call = ((FrameworkSession) SessionHolder.getSession()).getConnection()
				.prepareCall("{ call CISADM.CM_APP_SERVICE.CM_INSERT_PAYTNDR_CHAR(?,?,?) }");
		call.setString(1, "x");
		call.setString(2, "y");
		// The third parameter is an INTEGER out parameter, and it must come back as 0.
		call.registerOutParameter(3, java.sql.Types.INTEGER);
		call.execute();
		assertEquals(0, call.getObject(3));
	}

	@Test
	void accountAmountsOfTheBillRevisionProcedure() throws Exception {
		// Account A9 has S1 (LT-DOM) with one frozen charge of 100, and S2 (LT-LPSC) with one
		// frozen charge of 7.5 and one unfrozen charge of 50.
		sql("INSERT INTO CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD) VALUES ('S1', 'A9', 'LT-DOM'), ('S2', 'A9', 'LT-LPSC')");
		sql("INSERT INTO CI_FT (FT_ID, SA_ID, CUR_AMT, FREEZE_SW) VALUES ('F1', 'S1', 100, 'Y'), ('F2', 'S2', 7.5, 'Y'), ('F3', 'S2', 50, 'N')");
		java.sql.CallableStatement call = ((FrameworkSession) SessionHolder.getSession()).getConnection().prepareCall("{ call CM_ACCT_BR_PROC(? ,?, ?) }");
		call.setString(1, "A9");
		call.registerOutParameter(2, java.sql.Types.VARCHAR);
		call.registerOutParameter(3, java.sql.Types.VARCHAR);
		call.execute();
		// The first out value, 107.50, is 100 + 7.5, the frozen charges only, with the unfrozen 50
		// left out; the second out value, 7.50, is the frozen LT-LPSC amount alone.
		assertEquals(new Money("107.50"), new Money(call.getString(2)));
		assertEquals(new Money("7.50"), new Money(call.getString(3)));
	}
}
