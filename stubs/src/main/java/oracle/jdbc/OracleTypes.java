/*
 * Stand-in for the vendor JDBC driver's type codes, which the code names for an OUT parameter that
 * is a cursor. The driver is not part of this build: the cursor is the standard REF_CURSOR, which
 * the stand-in's connection (DirectConnections) answers with the routine's result rows.
 */
package oracle.jdbc;

import java.sql.Types;

public final class OracleTypes {

	public static final int CURSOR = Types.REF_CURSOR;

	private OracleTypes() {
	}
}
