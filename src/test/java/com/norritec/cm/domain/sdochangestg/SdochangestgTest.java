/*
 * Checks that a Sdochangestg DTO inserted without a key takes the number after the highest
 * existing key, in an in-memory H2 database.
 */
package com.norritec.cm.domain.sdochangestg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.SessionHolder;

/** A project entity with a number key: an add without a key takes the next number. */
class SdochangestgTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:sdochangestgTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	@Test
	void anAddWithoutKeyTakesTheNextNumber() {
		Sdochangestg_DTO first = new Sdochangestg_DTO();
		// Key 41 is set explicitly, so the next add has a known highest key to follow.
		first.setId(new Sdochangestg_Id(BigInteger.valueOf(41)));
		first.setAccountId("1234567890");
		first.newEntity();
		Sdochangestg_DTO next = new Sdochangestg_DTO();
		next.setAccountId("1234567891");

		Sdochangestg added = next.newEntity();
		// 41 plus one gives 42.
		assertEquals(BigInteger.valueOf(42), added.getId().getIdValue());
		assertEquals("1234567891", added.getAccountId());
	}
}
