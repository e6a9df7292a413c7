/*
 * Checks that a lookup value resolved by its code through LookupHelper is the matching declared
 * constant and answers its is-methods accordingly. ClassScanner.initializeLookups() registers the
 * lookups once, before any test.
 */
package com.norritec.cm.api.lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.context.ClassScanner;

class LookupTest {

	@BeforeAll
	static void start() {
		ClassScanner.initializeLookups();
	}

	@Test
	void aLookupAnswersThroughItsGenClass() {
		// The code 'KEY' resolves to the KEY constant, so isKey() is true and isIv() false.
		SbmencryptionkeyLookup key = LookupHelper.getLookupInstance(SbmencryptionkeyLookup.class, "KEY");
		assertEquals(SbmencryptionkeyLookup.constants.KEY, key);
		assertTrue(key.isKey());
		assertFalse(key.isIv());
	}

	@Test
	void aGenClassThatIsItsOwnValueComparesByCode() {
		// Code 'X' resolves to the processed value, which is not equal to the PENDING constant.
		WssStatFlgLookup processed = LookupHelper.getLookupInstance(WssStatFlgLookup.class, "X");
		assertTrue(processed.isProcessed());
		assertFalse(processed.isPending());
		assertNotEquals(WssStatFlgLookup.constants.PENDING, processed);
	}
}
