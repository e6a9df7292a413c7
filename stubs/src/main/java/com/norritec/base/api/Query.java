/*
 * Stand-in for the host framework: an object query ("from ServiceAgreement sa where sa.account =
 * :acct"). The stand-in translates it to SQL over the entities' metadata and runs it on the
 * session's connection. Without addResult a row is the entity (several entities in "from": an
 * Object[] of them); with one addResult a row is that value; with more, a QueryResultRow.
 */
package com.norritec.base.api;

import java.util.List;

public interface Query<T> extends BindableQuery<T> {

	/** Adds a result column: a path ("sa.id", "sa.startDate", "sa"), or an aggregate ("sum(ft.currentAmount)"). */
	public void addResult(String name, String expression);

	/** Orders ascending by a result name or a path. */
	public void orderBy(String nameOrPath);

	/** Orders by a result name or a path: 1 ascending, -1 descending. */
	public void orderBy(String nameOrPath, int direction);

	public void groupBy(String nameOrPath);

	public void selectDistinct(boolean distinct);

	public void setMaxResults(long maxResults);

	public List<T> list();

	/** The values of one named result of each row. */
	public <R> List<R> list(String resultName, Class<R> type);

	/** The first row, or null when there is none. */
	public T firstRow();

	public long listSize();

	public QueryIterator<T> iterate();

	/** Deletes the rows of the (single) entity that the query selects; returns how many. */
	public int delete();
}
