/*
 * Stand-in for the host framework: a row of a query's results (of SQL or of an object query with
 * several results): a SQLResultRow, which is a QueryResultRow.
 */
package com.norritec.base.support.persistence.query;

public class ResultRow extends AbstractResultRow {
}
