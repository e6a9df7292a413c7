/*
 * Fills a per-class H2 in-memory database with rows for one account and the records around it,
 * using plain SQL on the session's JDBC connection. The tests then read those rows back as
 * entities and check derived values, stop a service agreement, and add a contract term under a key
 * with an empty group. The database URL is set once as a system property, before any test asks for
 * a session. Each test reaches its session through rows or the entity lookups, and close() ends
 * that session after every test.
 */
package com.norritec.ccb.domain.customerinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

/**
 * The customer-information host entities on the stand-in's store: an account with its person,
 * premise, service point, service agreement and characteristics, inserted as rows and read back.
 */
class CustomerInformationTest {

	@BeforeAll
	static void database() {
		// Runs once, ahead of the first SessionHolder.getSession(), so the URL is in place when a
		// session opens. The name differs per test class, which gives each class its own H2
		// in-memory database.
		System.setProperty("host.db.url", "jdbc:h2:mem:customerInformationTest");
	}

	@AfterEach
	void close() {
		// Ends the session after each test, so the next test gets a new one from
		// SessionHolder.getSession().
		SessionHolder.closeSession();
	}

	/**
	 * Executes each SQL string in the given order on one Statement from the current session's
	 * connection. A failing statement throws, the rest are not run, and the statement is closed
	 * either way. The cast requires the session to be a FrameworkSession.
	 */
	private static void rows(String... sql) throws Exception {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String line : sql) {
				statement.execute(line);
			}
		}
	}

	@Test
	void readsAnAccountWithItsPersonPremiseServicePointAndServiceAgreement() throws Exception {
		// Each row names keys inserted before it: division and characteristic type first, then
		// person, premise, account and its links, service point, agreement type, agreement and its
		// links. Account and service point characteristics fill ADHOC_CHAR_VAL while the
		// agreement's fills CHAR_VAL, which is why the checks below use different getters for
		// them.
		rows("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NOIDA')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM-KNO', 'ADV')",
				"insert into CI_PER (PER_ID, CITY) values ('1111111111', 'AGRA')",
				"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('1111111111', 1, 'SHARMA,RAM', 'Y')",
				"insert into CI_PREM (PREM_ID, ADDRESS1, CITY, POSTAL) values ('2222222222', '12 MALL ROAD', 'AGRA', '282001')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, MAILING_PREM_ID, SETUP_DT) values ('3333333333', 'NOIDA', '2222222222', DATE '2020-01-15')",
				"insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('3333333333', '1111111111', 'Y')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('3333333333', 'CM-KNO', DATE '2020-01-01', 'K-9')",
				"insert into CI_SP_TYPE (SP_TYPE_CD) values ('METER')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_TYPE_CD, INSTALL_DT) values ('4444444444', '2222222222', 'METER', DATE '2020-01-20')",
				"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4444444444', 'CM-KNO', DATE '2020-01-20', 'SP-9')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('NOIDA', 'E-DOM')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CHAR_PREM_ID) "
						+ "values ('5555555555', '3333333333', 'NOIDA', 'E-DOM', '20', DATE '2020-02-01', '2222222222')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM) values ('6666666666', '5555555555', '4444444444', TIMESTAMP '2020-02-01 00:00:00')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5555555555', 'CM-KNO', DATE '2020-02-01', 'SA-9')");
		// Looked up once and passed to every getEffectiveCharacteristic call below. Its row's
		// CHAR_TYPE_FLG 'ADV' is the case that isAdhocValue() answers true for.
		CharacteristicType kno = new CharacteristicType_Id("CM-KNO").getEntity();

		Account account = new Account_Id("3333333333").getEntity();
		assertEquals("NOIDA", account.fetchDivision().getId().getIdValue());
		// The mailing premise's text joins ADDRESS1, CITY and POSTAL with ", ": '12 MALL ROAD',
		// 'AGRA' and '282001' give the expected string.
		assertEquals("12 MALL ROAD, AGRA, 282001", account.fetchMailingPremise().fetchInformation());
		// The account text is the main person's primary ENTITY_NAME, then " - ", then the account
		// id: 'SHARMA,RAM' and '3333333333'.
		assertEquals("SHARMA,RAM - 3333333333", account.fetchInformation());
		assertEquals("K-9", account.getEffectiveCharacteristic(kno).getAdhocCharacteristicValue());
		assertTrue(kno.isAdhocValue());
		// There is a single CI_ACCT_PER row, so the first person from the iterator is the one with
		// MAIN_CUST_SW 'Y'.
		AccountPerson main = account.getPersons().iterator().next();
		assertTrue(main.getIsMainCustomer().isTrue());
		assertEquals("SHARMA,RAM", main.fetchIdPerson().getPersonPrimaryName());
		assertEquals("AGRA", main.fetchIdPerson().getCity());

		ServiceAgreement sa = new ServiceAgreement_Id("5555555555").getEntity();
		// Compares ids, not entity objects.
		assertEquals(account.getId(), sa.getAccount().getId());
		// SA_STATUS_FLG '20' in the row reads as the active status.
		assertTrue(sa.getStatus().isActive());
		assertEquals("E-DOM", sa.getServiceAgreementType().getId().getSaType());
		// The agreement row's CHAR_PREM_ID and the service point's PREM_ID both hold 2222222222.
		assertEquals("2222222222", sa.getPremiseId().getIdValue());
		assertEquals("SA-9", sa.getEffectiveCharacteristic(kno).getCharacteristicValue());
		// The single CI_SA_SP row makes the first link the only one.
		ServiceAgreementServicePoint saSp = sa.getServicePoints().iterator().next();
		ServicePoint sp = saSp.getServicePoint();
		assertEquals("METER", sp.getSpType().getId().getIdValue());
		// new Date(2020, 1, 20) equals the row's DATE '2020-01-20', so the constructor's month
		// argument counts January as 1.
		assertEquals(new Date(2020, 1, 20), sp.getInstallationDate());
		assertEquals("2222222222", sp.getPremise().getId().getIdValue());
		assertEquals("SP-9", sp.getEffectiveCharacteristic(kno).getAdhocCharacteristicValue());
	}

	@Test
	void stopsAServiceAgreementOnlyWhenItsEndDateHasCome() throws Exception {
		// Only key, account, active status '20' and start date are filled; the agreement type and
		// division stay null.
		rows("insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, START_DT) values ('7777777777', '3333333333', '20', DATE '2020-02-01')");
		ServiceAgreement sa = new ServiceAgreement_Id("7777777777").getEntity();

		// Requests a stop effective 2024-05-31. The status becomes pending stop and the end date
		// is recorded, but nothing is stopped yet.
		sa.initiateStop(new Date(2024, 5, 31), null, "moved out", StopReasonLookup.constants.CUSTOMER_REQUEST, Bool.TRUE, Bool.FALSE);
		assertEquals(ServiceAgreementStatusLookup.constants.PENDING_STOP, sa.getStatus());
		assertEquals(new Date(2024, 5, 31), sa.getEndDate());

		// A date one day before the end date leaves the agreement pending stop.
		sa.activateOrTerminate(new Date(2024, 5, 30));
		assertTrue(sa.getStatus().isPendingStop());
		// On the end date itself the stop takes effect. The check after this reads the agreement
		// again by id instead of using sa, so the stopped status must show on a fresh lookup.
		sa.activateOrTerminate(new Date(2024, 5, 31));
		assertTrue(new ServiceAgreement_Id("7777777777").getEntity().getStatus().isStopped());
	}

	@Test
	void keepsAContractTermWhoseTimeOfUseGroupIsEmpty() throws Exception {
		// An agreement with only key, account and active status.
		rows("insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('8888888888', '3333333333', '20')");
		ServiceAgreement sa = new ServiceAgreement_Id("8888888888").getEntity();

		// newChildDTO gives a blank term DTO whose value is set before add. add takes the rest of
		// the key: bill factor CM-LOAD, the contract-value type, an empty time-of-use group and
		// start date 2024-04-01.
		ServiceAgreementContractTerm_DTO term = sa.getContractTerms().newChildDTO();
		term.setValue(new com.ibm.icu.math.BigDecimal("12.5"));
		sa.getContractTerms().add(term, new BillFactor_Id("CM-LOAD"), ContractTermTypeLookup.constants.CONTRACT_VALUE, "", new Date(2024, 4, 1));

		// Counts the terms of a freshly looked-up agreement, so the added term must be found
		// there: exactly one.
		assertEquals(1, new ServiceAgreement_Id("8888888888").getEntity().getContractTerms().size());
		// The term is found again by the same composite id, empty group included, and keeps its
		// value 12.5.
		assertEquals(new com.ibm.icu.math.BigDecimal("12.5"), new ServiceAgreementContractTerm_Id(sa, new BillFactor_Id("CM-LOAD"),
				ContractTermTypeLookup.constants.CONTRACT_VALUE, "", new Date(2024, 4, 1)).getEntity().getValue());
	}
}
