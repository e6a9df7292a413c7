/*
 * Stand-in for the host framework: one row of a SQL statement, by column label (without case).
 * get gives a character column as a String, a number as a com.ibm.icu.math.BigDecimal, a date as a
 * DateTime (Date for a DATE column's value with no time of day); getString gives the text as JDBC
 * gives it; the typed getters convert.
 */
package com.norritec.base.api.sql;

import com.norritec.base.api.QueryResultRow;

public interface SQLResultRow extends QueryResultRow {

	/** The value of the column at a position (from 1). */
	public Object get(int position);
}
