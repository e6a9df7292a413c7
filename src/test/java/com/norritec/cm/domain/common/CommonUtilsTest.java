/*
 * Checks the static CommonUtils helpers as the upload and validation code uses them. Null and
 * blank strings become values that parse. Date strings move between two patterns, and impossible
 * or wrongly shaped dates are rejected. Badge numbers pass only as upper-case letters and digits.
 */
package com.norritec.cm.domain.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.text.ParseException;

import org.junit.jupiter.api.Test;

/** The helpers the upload and validation classes call on CommonUtils. */
class CommonUtilsTest {

	@Test
	void blankValuesBecomeSafeDefaults() {
		assertEquals("", CommonUtils.CheckNull(null));
		// A non-null string comes back as given, surrounding blanks included; only null becomes
		// empty.
		assertEquals(" A1 ", CommonUtils.CheckNull(" A1 "));
		// the SBM upload feeds these straight into new BigDecimal / new BigInteger
		assertEquals(BigDecimal.ZERO, new BigDecimal(CommonUtils.CheckNullForDecimal("  ").trim()));
		// A real number passes through unchanged; only blank or null input is replaced by a zero.
		assertEquals("12.5", CommonUtils.CheckNullForDecimal("12.5"));
		assertEquals("0", CommonUtils.CheckNullForInteger(null));
	}

	@Test
	void formatBusinessDateConvertsAndRejectsBadDates() throws ParseException {
		assertEquals("31-01-2024", CommonUtils.formatBusinessDate("31/01/2024", "dd/MM/yyyy", "dd-MM-yyyy"));
		assertEquals("2024-03-05-14.07.09",
				CommonUtils.formatBusinessDate("2024-03-05 14:07:09", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd-HH.mm.ss"));
		// 31 February does not exist, so the date is not rolled into March; the call must throw.
		assertThrows(ParseException.class, () -> CommonUtils.formatBusinessDate("31/02/2024", "dd/MM/yyyy", "dd-MM-yyyy"));
		// Dashes where the source pattern has slashes also throw instead of passing through.
		assertThrows(ParseException.class, () -> CommonUtils.formatBusinessDate("31-01-2024", "dd/MM/yyyy", "dd-MM-yyyy"));
	}

	@Test
	void badgeNumbersAreDigitsAndCapitalsOnly() {
		assertTrue(CommonUtils.isAlphanumeric("MTR0042"));
		// Lower-case letters fail, so the check does not ignore case.
		assertFalse(CommonUtils.isAlphanumeric("mtr0042"));
		assertFalse(CommonUtils.isAlphanumeric("MTR-42"));
		// An empty string fails, so at least one character is needed.
		assertFalse(CommonUtils.isAlphanumeric(""));
	}
}
