package com.norritec.cm.domain.batch;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The command line that runOSCommand runs: it fails when the command writes to its error output. */
class OSCallTest {

	@Test
	void aCommandFailsWhenItWritesToItsErrorOutput(@TempDir Path dir) {
		assertTrue(new OSCall("ls " + dir).exec());
		assertFalse(new OSCall("ls " + dir.resolve("missing")).exec());
	}
}
