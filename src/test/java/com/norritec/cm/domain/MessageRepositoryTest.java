/*
 * Checks that MessageRepository.customMessage builds a ServerMessage with the Messages category
 * and custom number, keeping its five arguments as parameters in order.
 */
package com.norritec.cm.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.norritec.shared.common.ServerMessage;

class MessageRepositoryTest {

	@Test
	void aMessageCarriesItsCategoryNumberAndParameters() {
		// Five distinct values make any dropped or reordered parameter fail the list comparison.
		ServerMessage message = MessageRepository.customMessage("a", "b", "c", "d", "e");
		assertEquals(BigInteger.valueOf(Messages.MESSAGE_CATEGORY), message.getCategory());
		assertEquals(BigInteger.valueOf(Messages.CUSTOM_MESSAGE), message.getNumber());
		assertEquals(Arrays.asList("a", "b", "c", "d", "e"), message.getMessageParameters().getParameters());
	}
}
