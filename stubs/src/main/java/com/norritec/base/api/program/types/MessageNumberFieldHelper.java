/*
 * Stand-in for the host framework: views a message number field as a program's message number type
 * (its testers and setters for the program's messages).
 */
package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.ProgramStorage;

public class MessageNumberFieldHelper {

	public static <T extends NumberField> T createSubsystemMessageNumberField(NumberField messageNumber, Class<T> type) {
		return ProgramStorage.view(messageNumber, type);
	}
}
