/*
 * Runs object queries through Queries.createQuery on the application's Account entities and the
 * spot billing header, over data that plain SQL inserts into a fresh in-memory database. The tests
 * cover binding strings, dates, ids and whole entities; joining a child to its parent through the
 * key path; named results with ordering; one entity queried under two property spellings; and a
 * filter over a child list reached from the parent entity.
 */
package com.norritec.base.support.persistence.query;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/** Object queries on the stand-in's own entities (Account and its characteristics). */
class EntityQueryTest {

	@BeforeAll
	static void database() {
		SessionHolder.closeSession();
		System.setProperty("host.db.url", "jdbc:h2:mem:EntityQueryTest");
		// Two NOIDA accounts whose set-up dates fall on either side of the cut-off that the
		// queries bind, two characteristics of account 1000000001 with different effective dates,
		// and one billing header per account with uploads on either side of the date-time bound
		// later.
		for (String sql : new String[] { "insert into CI_CIS_DIVISION (CIS_DIVISION, DESCR) values ('NOIDA', 'Noida')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-TYPE')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, SETUP_DT) values ('1000000001', 'NOIDA', DATE '2020-01-15')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, SETUP_DT) values ('1000000002', 'NOIDA', DATE '2021-01-15')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('1000000001', 'CM-TYPE', DATE '2020-01-01', 'OLD')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('1000000001', 'CM-TYPE', DATE '2022-01-01', 'NEW')",
				"insert into CM_SBM_HDR (SBM_BILL_ID, UPLOAD_DTTM, ACCT_ID) values ('B1', TIMESTAMP '2024-05-01 10:00:00', '1000000001')",
				"insert into CM_SBM_HDR (SBM_BILL_ID, UPLOAD_DTTM, ACCT_ID) values ('B2', TIMESTAMP '2024-06-01 10:00:00', '1000000002')" }) {
			// Each insert goes through the framework's own prepared statement, so the rows are
			// written through the same session the queries read from.
			Queries.createPreparedStatement(sql, "rows").executeUpdate();
		}
	}

	@AfterAll
	static void end() {
		SessionHolder.closeSession();
	}

	@Test
	void entitiesIdsAndValuesOfRealMetadata() {
		// Both accounts are in NOIDA, but only 1000000002 was set up after the bound date, so the
		// list holds exactly that one account.
		Query<Account> accounts = Queries.createQuery("from Account acct where acct.divisionId = :div and acct.setUpDate > :d", "a");
		accounts.bindStringProperty("div", null, "NOIDA");
		accounts.bindDate("d", new Date(2021, 1, 1));
		List<Account> list = accounts.list();
		assertEquals(1, list.size());
		assertEquals(new Account_Id("1000000002"), list.get(0).getId());

		// The characteristic is joined to its account through the key path ac.id.account.id and
		// also filtered through the ac.account reference; account 1000000001 was set up before the
		// bound date, so both of its characteristics qualify.
		Query<QueryResultRow> chars = Queries.createQuery("from AccountCharacteristic ac, Account acct where ac.id.account.id = acct.id "
				+ "and ac.id.characteristicType = :ct and acct.id = :acct and ac.account.setUpDate < :d", "c");
		chars.bindDate("d", new Date(2021, 1, 1));
		chars.bindId("ct", new CharacteristicType_Id("CM-TYPE"));
		chars.bindEntity("acct", new Account_Id("1000000001").getEntity());
		chars.addResult("char", "ac");
		chars.addResult("date", "ac.id.effectiveDate");
		// Ordering on the result named "date" with -1 puts the later effective date first, so
		// firstRow returns the NEW characteristic together with its date.
		chars.orderBy("date", -1);
		QueryResultRow row = chars.firstRow();
		assertEquals("NEW", ((AccountCharacteristic) row.get("char")).getCharacteristicValue());
		assertEquals(new Date(2022, 1, 1), row.get("date"));
	}

	/** The spot billing header stands in both parts under one name; each part's queries use its own property names. */
	@Test
	void theNamesOfEitherCopyOfAnEntity() {
		// Both property spellings must resolve on CmSbmHdr. The bound date-time falls between the
		// two uploads, so each spelling counts one row, header B2.
		for (String uploaded : new String[] { "uploadDttm", "uploadDateTime" }) {
			Query<Object> q = Queries.createQuery("from CmSbmHdr h where h." + uploaded + " > :d", "sbm");
			q.bindDateTime("d", DateTime.fromIso("2024-05-15-00.00.00"));
			assertEquals(1, q.listSize());
		}
	}

	@Test
	void aChildListFilter() {
		Account account = new Account_Id("1000000001").getEntity();
		// The filter text starts at where and refers to the child as this. firstRow follows the
		// descending effective date to NEW, while listSize counts both CM-TYPE rows whatever the
		// order.
		ListFilter<AccountCharacteristic> filter = account.getCharacteristics()
				.createFilter(" where this.id.characteristicType=:ct order by this.id.effectiveDate desc", "f");
		filter.bindId("ct", new CharacteristicType_Id("CM-TYPE"));
		assertEquals("NEW", filter.firstRow().getCharacteristicValue());
		assertEquals(2, filter.listSize());
	}
}
