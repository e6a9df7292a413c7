package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A message that MessageRepository fills with its caller's values is raised with them, through the runner (the pending
 * amount error of the reconnection check is asserted with its amount in ServiceAnswerFieldsAndReportParametersTest).
 */
class MessageValuesHandedOnTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:messageValuesHandedOnTest");
	}

	/** A PAN number whose last character is a digit is refused with the number it was given. */
	@Test
	void theInvalidPanErrorCarriesTheNumber() throws Exception {
		assertEquals("1\nerror: Message 90000-99421 [ABCDE12345]\n",
				run("com.norritec.cm.domain.admin.caseType.CmvalidatePancardNumbr_Impl", "setAdhocValue=ABCDE12345"));
	}
}
