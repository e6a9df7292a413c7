/*
 * Checks the amount in words that retrieveWord builds from a decimal string. Whole rupees are
 * counted in thousands, lakhs and crores, and paise come from the two decimals.
 */
package com.norritec.cm.domain.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The amount in words printed on the payment receipts. */
class NumberToWordConversionTest {

	private final NumberToWordConversion conversion = new NumberToWordConversion();

	@Test
	void writesRupeesAndPaise() {
		assertEquals("Rupees One Thousand Two Hundred Fifty and Fifty Paise Only", conversion.retrieveWord("1250.50"));
		assertEquals("Rupees Eleven Only", conversion.retrieveWord("11.00"));
		// Paise alone still print "Rupees Zero" before them.
		assertEquals("Rupees Zero and Five Paise Only", conversion.retrieveWord("0.05"));
	}

	@Test
	void countsInLakhsAndCrores() {
		assertEquals("Rupees One Crore Twenty Three Lakh Forty Five Thousand Six Hundred Seventy Eight Only",
				conversion.retrieveWord("12345678"));
		// 1050000000 is 105 crore, with the crore count itself spelled in hundreds and no lakh or
		// thousand part.
		assertEquals("Rupees One Hundred Five Crore Only", conversion.retrieveWord("1050000000"));
	}
}
