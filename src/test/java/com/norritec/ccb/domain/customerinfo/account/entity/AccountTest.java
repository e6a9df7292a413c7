/*
 * Inserts one account with a division and two dated values of one characteristic, then checks
 * which value is in effect. It then adds a third dated value and changes a field through the DTO,
 * and also checks that an unknown id yields null. The URL property is set once before any session
 * opens. rows runs SQL in order on the current session's connection, and close() ends the session
 * after each test.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/** The sample host entity on the stand-in's entity store: rows read, children added, values changed (its change handler runs). */
class AccountTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:accountTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	private static void rows(String... sql) throws Exception {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String line : sql) {
				statement.execute(line);
			}
		}
	}

	@Test
	void readsAnAccountWithItsDivisionAndTheCharacteristicInEffect() throws Exception {
		// CM-TYPE has 'OLD' dated 2020-01-01 and 'LATER' dated 2099-01-01. Only the first date has
		// passed, so 'OLD' is the value in effect.
		rows("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NOIDA')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-TYPE')",
				// the account's change handler (CmAccount_CHandler) stamps this characteristic on each change
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, SETUP_DT, PROTECT_DIV_SW) values ('1234567890', 'NOIDA', DATE '2020-01-15', 'Y')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('1234567890', 'CM-TYPE', DATE '2020-01-01', 'OLD')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('1234567890', 'CM-TYPE', DATE '2099-01-01', 'LATER')");
		Account account = new Account_Id("1234567890").getEntity();

		// DATE '2020-01-15' in SETUP_DT reads back as new Date(2020, 1, 15).
		assertEquals(new Date(2020, 1, 15), account.getSetUpDate());
		assertEquals("NOIDA", account.fetchDivision().getId().getIdValue());
		assertEquals("OLD", account.getEffectiveCharacteristic(new CharacteristicType_Id("CM-TYPE").getEntity()).getCharacteristicValue());

		AccountCharacteristic_DTO added = account.getCharacteristics().newChildDTO();
		added.setCharacteristicValue("NEW");
		// Adds 'NEW' effective 2021-06-01, which is later than 2020-01-01 and already passed, so
		// it becomes the value in effect while 2099 stays ahead. Two read rows plus this one make
		// 3.
		account.getCharacteristics().add(added, new CharacteristicType_Id("CM-TYPE"), new Date(2021, 6, 1));
		assertEquals(3, account.getCharacteristics().size());
		assertEquals("NEW", account.getEffectiveCharacteristic(new CharacteristicType_Id("CM-TYPE").getEntity()).getCharacteristicValue());

		Account_DTO dto = account.getDTO();
		dto.setBillAfter(new Date(2024, 3, 1));
		// setDTO writes the changed bill-after date; the next line reads it back through a new id
		// lookup.
		account.setDTO(dto);
		assertEquals(new Date(2024, 3, 1), new Account_Id("1234567890").getEntity().getBillAfter());
		// PROTECT_DIV_SW 'Y' reads as true.
		assertEquals("Y", account.getDTO().getShouldProtectDivision().isTrue() ? "Y" : "N");
		// Only presence is asserted; the stamped value is not compared.
		assertNotNull(account.getEffectiveCharacteristic(new CharacteristicType_Id("UPDDTTM").getEntity()).getAdhocCharacteristicValue());
	}

	@Test
	void anAccountWithoutRowIsNull() {
		// With no CI_ACCT row for the id, getEntity returns null rather than throwing.
		assertNull(new Account_Id("0000000000").getEntity());
	}
}
